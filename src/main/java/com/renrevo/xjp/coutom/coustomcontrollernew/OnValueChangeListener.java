/*
 * Callbacks reporting a view's angle while it changes and when touch ends.
 */
package com.renrevo.xjp.coutom.coustomcontrollernew;

import android.view.View;

public interface OnValueChangeListener {
    //当角度发生改变的时候回调
    void onValueChange(View view,float angle);
    //当触摸结束的时候回调
    void onMoveEnd(View view,float angle);
}
