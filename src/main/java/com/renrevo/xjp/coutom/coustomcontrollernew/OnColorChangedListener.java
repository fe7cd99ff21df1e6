/*
 * Callbacks for a colour change and its end, each with a flag.
 */
package com.renrevo.xjp.coutom.coustomcontrollernew;

public interface OnColorChangedListener {
    void onColorChange(boolean isColor,int color);
    void onStopChange(boolean isColor,int color);
}
