/*
 * A LinearLayout that claims every touch gesture at its start, so its children receive none of
 * them.
 */
package com.renrevo.xjp.coutom.coustomcontrollernew;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class PlayerLayout extends LinearLayout {
    public PlayerLayout(Context context) {
        this(context,null);
    }

    public PlayerLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PlayerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public PlayerLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isInter = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Intercepting on ACTION_DOWN makes the layout the gesture's target; children
                // cannot prevent it, because the disallow-intercept flag is cleared at each down.
                isInter = true;
                break;
        }
        return isInter;
    }
}
