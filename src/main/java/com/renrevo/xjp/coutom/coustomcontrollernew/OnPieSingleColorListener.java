/*
 * Callback receiving a sector index and its colour; PieSingleColor calls it on touch.
 */
package com.renrevo.xjp.coutom.coustomcontrollernew;

public interface OnPieSingleColorListener {
    void onSingleColorChange(int index,int color);
}
