/*
 * Draws a rotary knob with a ring of ticks and turns it as the user drags around its center. Each
 * touch move becomes an angle delta that rotates the knob within 0..effectiveAngle degrees. That
 * angle is mapped linearly to currentValue and reported to the listener. onDraw must call
 * drawScale before drawKnob, because the knob is drawn in the transform drawScale leaves on the
 * canvas.
 */
package com.fennorix.xjy.customcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VolumeKnob extends View {
	/**
	 * 旋钮最大值
	 */
	private float maxValue = 100;
	/**
	 * 旋钮最小值
	 */
	private float minValue = 0;
	/**
	 * 旋钮默认值
	 */
	private float defaultValue = 50;
	/**
	 * 扇形填充
	 */
	private Paint fillPaint;
	/**
	 * 画线画笔
	 */
	private Paint paint;
	/**
	 * 填充
	 */
	private Paint paintColor;
	/**
	 * 刻度数
	 */
	private int numberScale = 15;
	/**
	 * 控件宽度
	 */
	private int mWidth;
	/**
	 * 控件高度
	 */
	private int mHeight;

	/**
	 * 半径(绘制尺寸)
	 */
	private float radius = 100.0f;
	/** 当前刻度 */
	private int currentScale = 0;

	/**
	 * 初始间距
	 */
	private float angleOne;
	/**
	 * 旋转角度
	 */
	private float rotateAngle = 0;
	/**
	 * 有效角度
	 */
	private float effectiveAngle = 280.0f;
	/** 当前角度 */
	private float currentAngle;

	private OnValueChangeListener onValueChangeListener;
	private SweepGradient sg;

	private float currentValue;

	public VolumeKnob(Context context) {
		this(context, null);
	}

	public VolumeKnob(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VolumeKnob(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr);
	}

	private void init(Context context, AttributeSet attrs, int defStyleAttr) {
		paint = new Paint();
		fillPaint = new Paint();
		paintColor = new Paint();
		paintColor.setAntiAlias(true);// 抗锯齿
		paintColor.setColor(Color.GREEN);// 设置颜色
		paintColor.setStrokeWidth(4);// 设置画笔的宽度

		paint.setAntiAlias(true);
		paint.setStrokeWidth(4);
		paint.setStyle(Style.STROKE);

		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.volumeKnob, defStyleAttr, 0);
		maxValue = ta.getFloat(R.styleable.volumeKnob_maxValue, 100f);
		minValue = ta.getFloat(R.styleable.volumeKnob_minValue, 0);
		defaultValue = ta.getFloat(R.styleable.volumeKnob_defaultValue, 50f);
		numberScale = ta.getInt(R.styleable.volumeKnob_numberScale, 15);
		radius = ta.getFloat(R.styleable.volumeKnob_radius, 100);
		effectiveAngle = ta.getFloat(R.styleable.volumeKnob_effectiveAngle,
				280.0f);
		// Spacing that puts the first and last ticks effectiveAngle apart, e.g. 280 / (15 - 1) =
		// 20 degrees; numberScale must be at least 2.
		angleOne = effectiveAngle / (numberScale - 1);
		currentValue = defaultValue;
		ta.recycle();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w > 0 && h > 0) {
			mHeight = h;
			mWidth = w;
		}
		int size1 = Math.min(w, h);
		if (this.radius > size1 / 2)
			this.radius = size1 / 2;
		// Whatever the attribute held, the radius always ends as half the shorter side in whole
		// pixels, e.g. a 300x200 view gives 100.
		this.radius = size1 / 2;
		int[] mColors = { Color.WHITE, 0xffe1e0e1, 0xff808080, 0xffe1e0e1,
				Color.WHITE };
		sg = new SweepGradient(0, 0, mColors, new float[] {
				0.0F, 0.25F, 0.5F, 0.75F, 1.0f });
		fillPaint.setShader(sg);
		fillPaint.setStyle(Style.FILL_AND_STROKE);
		fillPaint.setColor(Color.BLACK);

		// Only on the first layout (old size 0x0) is the angle set from the default, e.g. 280 *
		// (50 - 0) / (100 - 0) = 140 degrees; later resizes keep the turned angle.
		if (oldw == 0 && oldh == 0)
			rotateAngle = effectiveAngle * (defaultValue - minValue) / (maxValue - minValue);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawScale(canvas);
		drawKnob(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			currentAngle = calcAngle(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			float angle = calcAngle(event.getX(), event.getY());
			float w = angle - currentAngle;
			// calcAngle jumps by about 360 across the positive x axis, so such a delta is
			// unwrapped, e.g. moving from 350 to 5 degrees gives -345 + 360 = 15.
			if (w < -effectiveAngle) {
				w += 360;
			} else if (w > effectiveAngle) {
				w -= 360;
			}
			IncreaseAngle(w);
			currentAngle = angle;
			if (onValueChangeListener != null) {
				onValueChangeListener.onValueChange(this, currentValue);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			if (onValueChangeListener != null) {
				onValueChangeListener.onValueChange(this, currentValue);
			}
			break;
		}
		return true;
	}

	/**
	 * 绘制刻度
	 * 
	 * @param canvas
	 */
	private void drawScale(Canvas canvas) {
		// The saved state stays on the stack, so the center translation and the rotation below
		// carry over to drawKnob.
		canvas.save();
		canvas.translate(mWidth / 2, mHeight / 2);
		// Rotates to the first tick: the unused 80 degrees of a 280 sweep are split around the
		// bottom, giving 40 + 90 = 130 degrees clockwise.
		canvas.rotate((360 - effectiveAngle) / 2 + 90.0f);
		for (int i = 0; i < numberScale; i++) {
			if (i % 5 == 0) {
				canvas.drawLine((float) (radius - radius * 0.08), 0,
						(float) (radius - radius * 0.01), 0, paint);
			} else {
				canvas.drawLine((float) (radius - radius * 0.06), 0,
						(float) (radius - radius * 0.03), 0, paint);
			}
			canvas.rotate(angleOne);
		}
		// The loop turned numberScale times angleOne; this brings the net turn to the start angle
		// plus 360, so rotateAngle 0 in drawKnob points at the first tick and effectiveAngle at
		// the last.
		canvas.rotate(360 - effectiveAngle - angleOne);
	}

	private void drawKnob(Canvas canvas) {
		canvas.save();
		canvas.rotate(rotateAngle);
		canvas.drawCircle(0, 0, (float) (radius - radius * 0.1), fillPaint);
		canvas.drawCircle(0, 0, (float) (radius - radius * 0.1), paint);
		canvas.drawLine((float) (radius - radius * 0.2), 0,
				(float) (radius - radius * 0.1), 0, paint);
		canvas.restore();
	}

	/**
	 * Angle of the touch around the center in degrees, clockwise on screen since y grows downward,
	 * from 0 up to 360 when x is not 0; on the vertical axis it is 90 below and -90 otherwise.
	 */
	private float calcAngle(float x, float y) {
		x = x - mWidth / 2;
		y = y - mHeight / 2;
		double radians;
		if (x != 0) {
			float tan = Math.abs(y / x);
			if (x > 0) {
				if (y >= 0) {
					radians = Math.atan(tan);
				} else {
					radians = Math.PI * 2 - Math.atan(tan);
				}
			} else {
				if (y >= 0) {
					radians = Math.PI - Math.atan(tan);
				} else {
					radians = Math.PI + Math.atan(tan);
				}
			}
		} else {
			if (y > 0) {
				radians = Math.PI / 2;
			} else {
				radians = -Math.PI / 2;
			}
		}
		return (float) (radians * 180 / Math.PI);
	}

	/**
	 * 刷新当前值
	 * 
	 * @param w
	 */
	private void IncreaseAngle(float w) {
		// Clamps, rounds to whole degrees and maps linearly, truncating the step: with 0..100 over
		// 280 degrees, 141 degrees gives 50.36, stored as 50.
		this.rotateAngle += w;
		if (this.rotateAngle < 0) {
			this.rotateAngle = 0;
		} else if (this.rotateAngle > this.effectiveAngle) {
			this.rotateAngle = this.effectiveAngle;
		}
		rotateAngle = Math.round(rotateAngle);
		currentValue = minValue + (int) ((maxValue - minValue) / effectiveAngle * rotateAngle);
	}

	/**
	 * 值改变监听
	 * 
	 * @param onValueChangeListener
	 */
	public void setOnValueChangeListener(
			OnValueChangeListener onValueChangeListener) {
		this.onValueChangeListener = onValueChangeListener;
	}
}
