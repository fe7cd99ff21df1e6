/*
 * Horizontal slider drawn as a rounded gradient track with a circular thumb whose center temX is
 * kept between thumbRadius and width minus thumbRadius. The value maps linearly from that span to
 * minValue..maxValue. Down and move events set temX, recompute and clamp the value, and call
 * onValueChange; up or cancel recompute it from the last temX and call onMoveEnd. The parent is
 * asked not to intercept touches from down until up or cancel. When disabled, the track and thumb
 * turn light gray and touches go unhandled, and the thumb fill is otherwise blended from the track
 * colors at temX / width.
 */
package com.renrevo.xjp.coutom.coustomcontrollernew;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

public class ColorHorizontalSeekBar extends View {

	private static final String TAG = "ColorHorizontalSeekBar";
	private int temTrackStarColor = Color.WHITE
	;
	private int temTrackEndColor = Color.WHITE;
	private int thumbColor = Color.WHITE;
	private int startColor = Color.BLACK;
	private int endColor = Color.RED;
	private float temX;
	private float thumbRadius = 20.0f;
	/**
	 * Defaults used as the wrap_content size in onMeasure, and as the width for placing the thumb
	 * before the first layout.
	 */
	private int mWidth = 500;
	private int mHeight = 80;
	private VelocityTracker mVelocityTracker;
	/** 拖动条颜色画笔 */
	private Paint trackPaint = new Paint();
	/** 推动光标画笔 */
	private Paint thumbPaint = new Paint();
	private Paint stokeThumbPaint = new Paint();
	private Shader rectShader;
	private boolean isEnabled = true;
	/** 拖动条的最小值 */
	private float minValue;
	/** 拖动条的最大值 */
	private float maxValue;
	/** 当前值 */
	private float currentValue;
	private OnValueChangeListener onValueChangeListener;

	public ColorHorizontalSeekBar(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.ColorHorizontalSeekBar);
		startColor = a.getColor(R.styleable.ColorHorizontalSeekBar_trackStartColor, Color.BLACK);
		endColor = a.getColor(R.styleable.ColorHorizontalSeekBar_trackEndColor, Color.RED);
		isEnabled = a.getBoolean(R.styleable.ColorHorizontalSeekBar_enabled,
				true);
		thumbRadius = a.getDimension(
				R.styleable.ColorHorizontalSeekBar_thumbRadius, 40.0f);
		minValue = a.getFloat(R.styleable.ColorHorizontalSeekBar_min_Value, 0);
		maxValue = a.getFloat(R.styleable.ColorHorizontalSeekBar_max_Value,
				100f);
		currentValue = a.getFloat(R.styleable.ColorHorizontalSeekBar_currentValue, 50f);
		a.recycle();
		if (isEnabled == false) {
			temTrackStarColor = Color.rgb(240, 240, 240);
			temTrackEndColor = Color.rgb(240, 240, 240);
		} else {
			temTrackStarColor = startColor;
			temTrackEndColor = endColor;
		}
		// Ties the default height to the thumb: with the default radius of 40 the height stays 80
		// and the radius is set to 40, any smaller radius is likewise raised to 40, and a larger
		// one grows the height to twice the radius.
		if (mHeight<thumbRadius*2) {
			mHeight =(int) (thumbRadius * 2);
		} else {
			thumbRadius = mHeight *0.5f ;
		}

		stokeThumbPaint.setColor(Color.WHITE);
		stokeThumbPaint.setStrokeWidth(dp2px(1));
		stokeThumbPaint.setStyle(Style.STROKE);
		stokeThumbPaint.setAntiAlias(true);
	}

	public ColorHorizontalSeekBar(Context context) {
		this(context, null);
	}

	public ColorHorizontalSeekBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		mWidth = w;
		mHeight = h;
		// Places the thumb for the current value, e.g. width 500, radius 40 and value 50 of 0..100
		// give 40 + 0.5 * 420 = 250.
		temX = thumbRadius + (currentValue - minValue) / (maxValue - minValue) * (w - 2 * thumbRadius);
		if (temX<thumbRadius) {
			temX = thumbRadius;
		} else if(temX>w-thumbRadius) {
			temX = w-thumbRadius;
		}
		
		thumbPaint.setColor(getRectColor(temX / w));
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthModel = MeasureSpec.getMode(widthMeasureSpec);
		int heightModel = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		// A wrap_content side uses mWidth or mHeight; exact and unspecified sides take the spec
		// size, which can be 0 when unspecified.
		if (widthModel == MeasureSpec.AT_MOST
				&& heightModel == MeasureSpec.AT_MOST) {
			setMeasuredDimension(mWidth, mHeight);
		} else if (widthModel == MeasureSpec.AT_MOST
				&& heightModel == MeasureSpec.EXACTLY) {
			setMeasuredDimension(mWidth, heightSize);
		} else if (widthModel == MeasureSpec.EXACTLY
				&& heightModel == MeasureSpec.AT_MOST) {
			setMeasuredDimension(widthSize, mHeight);
		} else {
			setMeasuredDimension(widthSize, heightSize);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false lets the parent handle touches while the bar is disabled.
		if (isEnabled == false) {
			return false;
		}
		Log.w(TAG, "x=======" +event.getX());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			attemptClaimDrag();
			mVelocityTracker = VelocityTracker.obtain();
			temX = event.getX();
			if (temX < thumbRadius) {
				temX = thumbRadius;
			} else if (temX > getWidth() - thumbRadius) {
				temX = getWidth() - thumbRadius;
			}

			// Inverse of the placement in onSizeChanged: with width 500 and radius 40, a touch at
			// x 250 gives 0 + 100 / 420 * 210 = 50; the clamps below keep the value inside
			// minValue..maxValue.
			currentValue = minValue
					+ (maxValue - minValue)
					/ (getWidth() - (thumbRadius+thumbRadius))
					* (temX - thumbRadius);
			if (currentValue < minValue) {
				currentValue = minValue;
			}
			if (currentValue > maxValue) {
				currentValue = maxValue;
			}
			if (onValueChangeListener != null) {
				onValueChangeListener.onValueChange(this, currentValue);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			temX = event.getX();
			if (temX < thumbRadius) {
				temX =	thumbRadius;
			} else if (temX > getWidth() - thumbRadius) {
				temX = getWidth() - thumbRadius;
			} else {
				temX = event.getX();
			}
			currentValue = minValue
					+ (maxValue - minValue)
					/ (getWidth() - (thumbRadius+thumbRadius))
					* (temX - thumbRadius);
			if (currentValue < minValue) {
				currentValue = minValue;
			}
			if (currentValue > maxValue) {
				currentValue = maxValue;
			}
			if (onValueChangeListener != null) {
				onValueChangeListener.onValueChange(this, currentValue);
			}
			thumbPaint.setColor(getRectColor(temX));
			postInvalidate();
			return true;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// Up and cancel both release the parent's interception lock and report the final value
			// through onMoveEnd rather than onValueChange.
			attempCancelDrag();
			currentValue = minValue
					+ (maxValue - minValue)
					/ (getWidth() - (thumbRadius+thumbRadius))
					* (temX - thumbRadius);
			if (currentValue < minValue) {
				currentValue = minValue;
			}
			if (currentValue > maxValue) {
				currentValue = maxValue;
			}
			if (onValueChangeListener != null) {
				onValueChangeListener.onMoveEnd(this, currentValue);
			}
			Log.e(TAG, "======================" + currentValue);
			break;
		default:
			postInvalidate();
			return true;
		}
		postInvalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawTrack(canvas);
		drawThumb(canvas);
	}

	private void drawThumb(Canvas canvas) {
		canvas.save();
		canvas.translate(0, mHeight * 0.5f);
		// The fill is inset by 1dp under the white 1dp ring drawn next.
		canvas.drawCircle(temX, 0, thumbRadius-dp2px(1), thumbPaint);
		canvas.drawCircle(temX, 0, thumbRadius, stokeThumbPaint);
		canvas.restore();
	}

	private void drawTrack(Canvas canvas) {
		canvas.save();
		canvas.translate(0, mHeight * 0.5f);
		// The gradient spans the whole width while the track runs from thumbRadius to width minus
		// thumbRadius; getRectColor also uses temX / mWidth, so the thumb fill matches the track
		// color under it.
		rectShader = new LinearGradient(0, 0, mWidth, 0,
				temTrackStarColor, temTrackEndColor,
				TileMode.MIRROR);
		trackPaint.setShader(rectShader);
		// The track is a quarter of the view height thick, and a corner radius of half that
		// thickness gives fully round ends.
		canvas.drawRoundRect(new RectF(thumbRadius, -mHeight * 0.125f, mWidth
				- thumbRadius, mHeight * 0.125f), mHeight * 0.125f, mHeight
				* 0.125f, trackPaint);
		canvas.restore();
	}

	/**
	 * 按当前滑块位置获取渐变颜色（参数未使用）
	 */
	private int getRectColor(float temX) {
		int rA, gA, bA, rB, gB, bB;
		rA = Color.red(temTrackStarColor);
		gA = Color.green(temTrackStarColor);
		bA = Color.blue(temTrackStarColor);

		rB = Color.red(temTrackEndColor);
		gB = Color.green(temTrackEndColor);
		bB = Color.blue(temTrackEndColor);
		float bili = this.temX / mWidth;
		return Color.argb(
				ave(Color.alpha(temTrackStarColor),
						Color.alpha(temTrackEndColor), bili),
				ave(rA, rB, bili), ave(gA, gB, bili), ave(bA, bB, bili));
	}

	private int ave(int s, int e, float fraction) {
		// Linear blend rounded to nearest, e.g. from 0 to 255 at 0.5 gives 0 + round(127.5) = 128.
		return s + Math.round(fraction * (e - s));
	}

	private void attemptClaimDrag() {
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	private void attempCancelDrag() {
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(false);
		}
	}

	/**
	 * The value is not clamped, and before the first layout mWidth is the default 500;
	 * onSizeChanged recomputes the thumb position from currentValue once the real size is known.
	 */
	public void setCurrentValue(float currentValue) {
		this.currentValue = currentValue;
		temX = thumbRadius + (currentValue - minValue) / (maxValue - minValue) * (mWidth - 2 * thumbRadius);
		thumbPaint.setColor(getRectColor(temX));
		postInvalidate();
	}

	/**
	 * This and setMinValue only request a redraw; temX is not recomputed, so the thumb follows the
	 * new range on the next setCurrentValue, layout or touch.
	 */
	public void setMaxValue(float maxValue) {
		this.maxValue = maxValue;
		postInvalidate();
	}

	public void setMinValue(float minValue) {
		this.minValue = minValue;
		postInvalidate();
	}

	public void setTrackStartColor(int color) {
		// While disabled the given color is not stored, so enabling restores the earlier
		// startColor; setTrackEndColor does the same for the end color.
		if (isEnabled == true) {
			startColor = color;
			temTrackStarColor = color;
		} else {
			temTrackStarColor = Color.rgb(240, 240, 240);
		}
		thumbPaint.setColor(getRectColor(temX));
		postInvalidate();
	}

	public void setTrackEndColor(int color) {
		if (isEnabled == true) {
			endColor = color;
			temTrackEndColor = color;
		} else {
			temTrackEndColor = Color.rgb(240, 240, 240);
		}
		thumbPaint.setColor(getRectColor(temX));
		postInvalidate();
	}

	@Override
	public void setEnabled(boolean enabled) {
		isEnabled = enabled;
		// Disabled paints the whole track and thumb light gray; enabling restores the stored
		// colors and blends the thumb color again.
		if (isEnabled == false) {
			temTrackStarColor = Color.rgb(240, 240, 240);
			temTrackEndColor = Color.rgb(240, 240, 240);
			thumbPaint.setColor(Color.rgb(240, 240, 240));
		} else {
			temTrackStarColor = startColor;
			temTrackEndColor = endColor;
			thumbPaint.setColor(getRectColor(temX));
		}
		postInvalidate();
	}

	private int dp2px(int dpVal) {
		return (int) (getResources().getDisplayMetrics().density * dpVal + 0.5f);
	}

	public void setOnValueChangeListener(
			OnValueChangeListener onValueChangeListener) {
		this.onValueChangeListener = onValueChangeListener;
	}

	public void setThumbRadius(float thumbRadius) {
		// No redraw or clamping happens here; the new radius is used by the next draw, layout or
		// touch.
		this.thumbRadius = thumbRadius;
	}
}
