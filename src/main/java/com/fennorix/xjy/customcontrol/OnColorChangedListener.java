/*
 * Callback pair for colour changes: one while changing, one when changing stops.
 */
package com.fennorix.xjy.customcontrol;

public interface OnColorChangedListener {
    //当颜色发生改变时
    void onColorChange(int color);

    void onStopChange(int color);
}
