/*
 * Callback pair for value controls: live updates while dragging, then the final value.
 */
package com.fennorix.xjy.customcontrol;

import android.view.View;

public interface OnValueChangeListener {
    //当前值改变的过程中被回调
    void onValueChange(View view, float value);
    //改变结束后被回调
    void onMoveEnd(View view, float value);
}
