/*
 * Button that paints its own rounded background. The color of the last ColorDrawable background
 * fills it with a black 2dp border while enabled, and a light gray fill and border replace both
 * while disabled. Touch handling bypasses the stock click path: while enabled, it calls the
 * listener from setOnColorBtListener as soon as a finger goes down.
 */
package com.renrevo.xjp.coutom.coustomcontrollernew;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

public class ColorButton extends Button {

	private Drawable background;
	private boolean enabled =true;
	private GradientDrawable gradientDrawable;
	
	/**按钮颜色***/
	private int color = 0Xfff0f0f0;
	private View.OnClickListener onClickListener;
	private int tempColor = Color.WHITE;

	
	public ColorButton(Context context) {
		this(context, null);
	}

	public ColorButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ColorButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.ColorButton);
		background = a.getDrawable(R.styleable.ColorButton_background);
		enabled = a.getBoolean(R.styleable.ColorButton_enabled,true);
		a.recycle();
		setParentBackground();
		Log.w("AAA","Custome========="+enabled+"=========="+background);
		
	
	}
       
	@Override
	public void setBackground(Drawable background) {
		this.background=background;
		setParentBackground();
		Log.w("AAA","background===================");
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled=enabled;
		super.setEnabled(enabled);
		setParentBackground();
		if (this.enabled==true&&onClickListener!=null) {
			setOnColorBtListener(onClickListener);
		}
	}

	/**
	 * The GradientDrawable is reused. A background that is not a ColorDrawable leaves the last
	 * fill color, white at first, in place. The disabled branch never overwrites tempColor, so
	 * enabling restores it.
	 */
	private void setParentBackground() {
		if (gradientDrawable==null) {
			gradientDrawable = new GradientDrawable();
		}
		if (background instanceof ColorDrawable) {
			tempColor = ((ColorDrawable)background).getColor();
			
		}
		if(enabled==true){
			color = tempColor;
			gradientDrawable.setStroke(dp2px(2), Color.BLACK);
		}else {
			color = 0Xfff0f0f0;
			gradientDrawable.setStroke(dp2px(2), 0Xfff0f0f0);
		}
		gradientDrawable.setColor(color);
		gradientDrawable.setCornerRadius(dp2px(5));
		super.setBackground(gradientDrawable);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// super.onTouchEvent is never called, so listeners set with setOnClickListener and the
		// pressed state do not react to touches, and every event is consumed.
		if (enabled==true) {
			if (event.getAction()==MotionEvent.ACTION_DOWN&&onClickListener!=null) {
				onClickListener.onClick(this);
			}
		}else {
			return true;
		}
		return true;
	}

	/**
	 * Rounds to the nearest pixel, e.g. at density 2.0, 5dp gives 10.5, truncated to 10.
	 */
	private int dp2px(int dpVal) {
		return (int) (Resources.getSystem().getDisplayMetrics().density
				* dpVal + 0.5);
	}


	public void setOnColorBtListener(OnClickListener onClickListener) {
		// A null listener is ignored, keeping the previous one.
		if (onClickListener!=null) {
			this.onClickListener = onClickListener;
		}
	}
}
