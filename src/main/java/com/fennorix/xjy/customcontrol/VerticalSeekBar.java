/*
 * A vertical slider draws a thin full-length track, a second track colored from the thumb down to
 * the bottom, and a round thumb centered at temY. Value and thumb position convert through one
 * linear mapping: maxValue sits at y = seekBarR/2 and minValue at y = height − seekBarR.
 * onSizeChanged and setSeekBarValue go from value to position, while touch goes from position to
 * value. Listeners get onValueChange on down and move and onMoveEnd on up or cancel, and only at
 * that point is the stored value updated.
 */
package com.fennorix.xjy.customcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VerticalSeekBar extends View {

    private Paint mPaint, myPaint;
    private Rect mRect;

    private boolean isEnabled = true;
    private float mWidth;
    private float mHeight;
    private float maxValue;
    private float minValue;
    private float currentValue;//当前变化的值
    /**
     * Used as the thumb's diameter when drawn; it also sets the track end margins and the track
     * width, which is 10% of it.
     */
    private float seekBarR;//拖动球的直径
    private float seekBarValue;//输入的度数

    /**
     * The configured colors are kept here so setEnabled can restore them after a gray disabled
     * state.
     */
    private int tempBColor;//临时颜色
    private int temSColor;

    private int sColor;//第二条轨迹颜色
    private int bColor;//第一条轨迹颜色
    /**
     * Y of the thumb center and of the second track's top, in view pixels.
     */
    private float temY;//第二条轨迹矩形框值

    private OnValueChangeListener onValueChangeListener;//变化监听

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalSeekBar);
        seekBarR = a.getDimension(R.styleable.VerticalSeekBar_seekBar, 13f);
        maxValue = a.getFloat(R.styleable.VerticalSeekBar_max_Value, 100f);
        minValue = a.getFloat(R.styleable.VerticalSeekBar_min_Value, 0f);
        seekBarValue = a.getFloat(R.styleable.VerticalSeekBar_seekBarValue, 50f);

        tempBColor = a.getColor(R.styleable.VerticalSeekBar_beneathColor, Color.BLACK);
        temSColor = a.getColor(R.styleable.VerticalSeekBar_secondColor, Color.YELLOW);
        isEnabled = a.getBoolean(R.styleable.VerticalSeekBar_enabled, true);
        a.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        myPaint = new Paint();
        myPaint.setAntiAlias(true);

        if (!isEnabled) {
            this.sColor = 0xFFF0F0F0;
            this.bColor = 0xFFF0F0F0;
        } else {
            this.bColor = tempBColor;
            this.sColor = temSColor;
        }
        mPaint.setColor(bColor);
        myPaint.setColor(sColor);

        // The thumb sits at the top until onSizeChanged knows the height.
        this.temY = seekBarR / 2;

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // On a zero size the width falls back to the thumb diameter and the height keeps its
        // previous value.
        if (w > 0 && h > 0) {
            this.mWidth = w;
            this.mHeight = h;
        } else {
            this.mWidth = seekBarR;
        }
        // Height 200, seekBarR 20, range 0..100, value 50: 50 × (200 − 30) / 100 + 10 = 95.
        // Recomputing here places a value set before layout. Needs maxValue ≠ minValue and a
        // height above 1.5 × seekBarR.
        this.temY = (maxValue - seekBarValue) * (mHeight - (seekBarR / 2 + seekBarR)) / (maxValue - minValue) + seekBarR / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Under wrap_content the width shrinks to the thumb diameter; the measured height is kept.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            setMeasuredDimension((int) seekBarR, getMeasuredHeight());
        } else {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制底部轨迹
        drawTrackBeneath(canvas);

        //绘制滑动第二条轨迹
        drawTrackSecond(canvas);

        //绘制滑动球
        drawSeekBar(canvas);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled) {
            // Returning false declines the gesture, so the move and up events that follow also
            // skip this view.
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                attempClaimDrag();//让父元素不要拦截事件。
                temY = event.getY();
                // Clamps to the same ends the value mapping uses: seekBarR/2 at the top, mHeight −
                // seekBarR at the bottom.
                if (temY < seekBarR / 2) {
                    temY = seekBarR / 2;
                } else if (temY > mHeight - seekBarR) {
                    temY = mHeight - seekBarR;
                }
                // Inverse of the onSizeChanged mapping: y = 95 there gives 100 − 100/170 × 85 =
                // 50. The range clamps that follow catch rounding at the ends.
                currentValue = maxValue - (maxValue - minValue) / (mHeight - (seekBarR / 2 + seekBarR)) * (temY - seekBarR / 2);
                if (currentValue < minValue) {
                    currentValue = minValue;
                }
                if (currentValue > maxValue) {
                    currentValue = maxValue;
                }
                // seekBarValue stays unchanged while dragging, so getSeekBarValue returns the old
                // value until the finger lifts.
                if (onValueChangeListener != null) {
                    onValueChangeListener.onValueChange(this, currentValue);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                temY = event.getY();
                if (temY < seekBarR / 2) {
                    temY = seekBarR / 2;
                } else if (temY > mHeight - seekBarR) {
                    temY = mHeight - seekBarR;
                } else {
                    temY = event.getY();
                }
                currentValue = maxValue - (maxValue - minValue) / (mHeight - (seekBarR / 2 + seekBarR)) * (temY - seekBarR / 2);
                if (currentValue < minValue) {
                    currentValue = minValue;
                }
                if (currentValue > maxValue) {
                    currentValue = maxValue;
                }
                if (onValueChangeListener != null) {
                    onValueChangeListener.onValueChange(this, currentValue);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lets ancestors intercept touches again once the gesture ends.
                attempCancelDrag();
                // The up event's own y is not read; the value comes from the last position set by
                // down or move.
                currentValue = maxValue - (maxValue - minValue) / (mHeight - (seekBarR / 2 + seekBarR)) * (temY - seekBarR / 2);
                if (currentValue < minValue) {
                    currentValue = minValue;
                }
                if (currentValue > maxValue) {
                    currentValue = maxValue;
                }
                seekBarValue = currentValue;
                if (onValueChangeListener != null) {
                    onValueChangeListener.onMoveEnd(this, currentValue);
                }
                invalidate();
                break;

        }

        return true;
    }

    /**
     * 绘制底部轨迹
     *
     * @param canvas Canvas
     */
    private void drawTrackBeneath(Canvas canvas) {
        canvas.save();
        // Centers the track, 10% of seekBarR wide, e.g. 2 px for seekBarR 20; it runs between
        // half-thumb margins at both ends.
        canvas.translate((getWidth() - seekBarR * 0.1f) / 2, 0);
        canvas.drawRect(0, seekBarR / 2, seekBarR * 0.1f, mHeight - seekBarR / 2, mPaint);
        canvas.restore();
    }

    /**
     * 绘制滑动第二条轨迹
     *
     * @param canvas Canvas
     */
    private void drawTrackSecond(Canvas canvas) {
        canvas.save();
        canvas.translate((getWidth() - seekBarR * 0.1f) / 2, 0);
        // Fills from the thumb down to the track's bottom, marking the part below the thumb.
        canvas.drawRect(0, temY, seekBarR * 0.1f, mHeight - seekBarR / 2, myPaint);
        canvas.restore();
    }

    /**
     * 绘制滑动球
     *
     * @param canvas Canvas
     */
    private void drawSeekBar(Canvas canvas){
        canvas.save();
        canvas.translate(getWidth() / 2f, 0);
        canvas.drawCircle(0,temY,seekBarR/2f,myPaint);
        mRect = canvas.getClipBounds();//获取视图范围
        canvas.restore();
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        // Only the paint colors change; temY and the value are kept.
        this.isEnabled = isEnabled;
        if (!isEnabled) {
            this.sColor = 0xFFF0F0F0;
            this.bColor = 0xFFF0F0F0;
        } else {
            this.bColor = tempBColor;
            this.sColor = temSColor;
        }
        mPaint.setColor(bColor);
        myPaint.setColor(sColor);
        invalidate();
    }

    public void setSeekBarValue(float value) {
        this.seekBarValue = value;
        // This is the onSizeChanged mapping again; before layout mHeight is zero, so onSizeChanged
        // repositions the thumb later. No listener is called.
        this.temY = (maxValue - value) * (mHeight - (seekBarR / 2 + seekBarR)) / (maxValue - minValue) + seekBarR / 2;
        postInvalidate();
    }

    private void attempClaimDrag() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void attempCancelDrag() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    public float getSeekBarValue() {
        return seekBarValue;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

}
