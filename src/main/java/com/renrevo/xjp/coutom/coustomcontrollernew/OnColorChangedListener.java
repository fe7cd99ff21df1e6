package com.renrevo.xjp.coutom.coustomcontrollernew;

public interface OnColorChangedListener {
    void onColorChange(boolean isFromUser,int color);
    void onStopChange(boolean isFromUser,int color);
}
