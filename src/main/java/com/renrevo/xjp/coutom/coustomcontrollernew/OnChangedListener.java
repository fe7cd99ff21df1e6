/*
 * Callbacks for a colour changing at an index and for its final value.
 */
package com.renrevo.xjp.coutom.coustomcontrollernew;

public interface OnChangedListener {
    void onColorChanged(int index, int color);
    void onColorStop(int index, int color);
}
