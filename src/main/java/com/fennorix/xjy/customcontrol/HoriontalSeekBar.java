/*
 * Horizontal slider view with a thin background track, a filled track from the left end to the
 * thumb, and a round thumb on top. Attributes set the thumb diameter, range, start value, colours
 * and enabled state. Touch positions are clamped to the thumb's travel and mapped linearly to a
 * value between minValue and maxValue. Listeners get onValueChange on each down and move, and
 * onMoveEnd on up or cancel, which is when seekBarValue is committed. temX holds the thumb centre
 * and is what the draw pass reads.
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
import android.view.ViewParent;

public class HoriontalSeekBar extends View {
    private boolean isEnabled = true;
    /**
     * seekBarR is the thumb diameter, not a radius; half of it is both the inset of the track's
     * left end and the thumb's leftmost centre.
     */
    private float seekBarR, maxValue, minValue, seekBarValue; //seekBarR为滑块直径
    private float mWidth; //整个控件的宽度
    private float mHeight; //整个控件的高度
    /**
     * Thumb centre in view pixels; written by touch handling, setSeekBarValue and onSizeChanged,
     * and read by both drawTrackSecond and drawSeekBar.
     */
    private float temX; // 临时记录seekBar中心点的X坐标
    /**
     * Enabled colours are kept here so setEnabled(true) can restore them after the grey disabled
     * colour has been applied.
     */
    private int tempBColor, temSColor; //xml定义的背景色和前景色
    private int bColor;
    /**
     * mPaint draws the background track; myPaint draws the filled track and the thumb.
     */
    private Paint mPaint = new Paint(); //画笔
    private float currentValue; //当前值
    private OnValueChangeListener onValueChangeListener;

    private Rect mRect; //用于获得构件的左、上、右、下的坐标
    private int sColor;
    private Paint myPaint = new Paint();


    public HoriontalSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Attributes come from the VerticalSeekBar styleable; the defaults are a 20px diameter, a
        // range of 0 to 100 and a start value of 50.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerticalSeekBar);

        //自定义属性
        seekBarR = ta.getDimension(R.styleable.VerticalSeekBar_seekBar, 20);
        maxValue = ta.getFloat(R.styleable.VerticalSeekBar_max_Value, 100);
        minValue = ta.getFloat(R.styleable.VerticalSeekBar_min_Value, 0);
        seekBarValue = ta.getFloat(R.styleable.VerticalSeekBar_seekBarValue, 50);
        tempBColor = ta.getColor(R.styleable.VerticalSeekBar_beneathColor, Color.BLACK);
        temSColor = ta.getColor(R.styleable.VerticalSeekBar_secondColor, Color.YELLOW);
        isEnabled = ta.getBoolean(R.styleable.VerticalSeekBar_enabled, true);
        ta.recycle();

        mPaint.setAntiAlias(true);
        myPaint.setAntiAlias(true);

        // When disabled, both layers are painted the same light grey, so the filled part looks the
        // same as the rest of the track.
        if (!isEnabled) {
            bColor = sColor = 0XFFF0F0F0;
        } else {
            bColor = tempBColor;
            sColor = temSColor;
        }
        mPaint.setColor(bColor);
        myPaint.setColor(sColor);

        //滑块中心的初始X坐标
        temX = seekBarR / 2;
    }

    public HoriontalSeekBar(Context context) {
        this(context, null);
    }

    public HoriontalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HoriontalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w > 0 && h > 0) {
            //获得控件高度和宽度
            mWidth = w;
            mHeight = h;
        }
        else {
            mHeight = seekBarR;
        }
        // Maps seekBarValue to a thumb centre over a usable width of mWidth - 1.5 × seekBarR,
        // starting at seekBarR / 2. With width 320, diameter 20 and range 0 to 100, value 50 gives
        // 50 × 290 / 100 + 10 = 155. Because this runs after each resize, a value set before
        // layout still ends up in the right place.
        temX = (seekBarValue - minValue) * (mWidth - (seekBarR + seekBarR / 2)) / (maxValue - minValue) + seekBarR / 2;
        super.onSizeChanged(w, h, oldw, oldh);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With an AT_MOST height spec the view is exactly one thumb diameter tall; other modes
        // keep the height measured by the superclass.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            setMeasuredDimension(getMeasuredWidth(), (int) seekBarR);
        } else {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画底层背景
        drawTrackBeneath(canvas);
        //画第二层背景
        drawTrackSecond(canvas);
        drawSeekBar(canvas);
    }


    /**
     * 重写一下触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false while disabled so the touch is not consumed; otherwise it returns true for
        // every action so the rest of the gesture keeps arriving here.
        if (!isEnabled) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //1.告诉父控件不要拦截
                attemptClaimDrag();
                //2.变化x轴坐标，最大和最小的值
                temX = event.getX();
                // The thumb centre is kept between seekBarR / 2 and mWidth - seekBarR, and at the
                // right limit the mapping below gives exactly maxValue. With width 320 and
                // diameter 20, a touch at x = 5 moves to 10 (value 0), and one at x = 310 moves to
                // 300 (value 100 × 290 / 290 = 100).
                if (temX < seekBarR / 2) {
                    temX = seekBarR / 2;
                } else if (temX > mWidth - seekBarR) {
                    temX = mWidth - seekBarR;
                }
                //3.改变要显示的值
                currentValue = minValue + (maxValue - minValue) / (mWidth - (seekBarR + seekBarR / 2)) * (temX - seekBarR / 2);
                if (currentValue < minValue) {
                    currentValue = minValue;
                }
                if (currentValue > maxValue) {
                    currentValue = maxValue;
                }
                // During a drag only the listener sees the live value; seekBarValue and
                // getSeekBarValue keep the previous value until the gesture ends.
                if (onValueChangeListener != null) {
                    onValueChangeListener.onValueChange(this, currentValue);
                }
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                //1.变化x轴坐标，最大和最小的值
                temX = event.getX();
                if (temX < seekBarR / 2) {
                    temX = seekBarR / 2;
                } else if (temX > mWidth - seekBarR) {
                    temX = mWidth - seekBarR;
                } else {
                    temX = event.getX();
                }
                //2.改变要显示的值
                currentValue = minValue + (maxValue - minValue) / (mWidth - (seekBarR + seekBarR / 2)) * (temX - seekBarR / 2);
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

            case MotionEvent.ACTION_CANCEL:
            // Cancel is handled like up, so an interrupted drag still releases the parent and
            // commits the last position.
            case MotionEvent.ACTION_UP:
                //1.告诉父控件不再拦截
                attempCancelDrag();
                //2,改变要显示的值
                currentValue = minValue + (maxValue - minValue) / (mWidth - (seekBarR + seekBarR / 2)) * (temX - seekBarR / 2);
                if (currentValue < minValue) {
                    currentValue = minValue;
                }
                if (currentValue > maxValue) {
                    currentValue = maxValue;
                }
                // This is the only place a touch commits a value: it reuses the last clamped temX,
                // stores it as seekBarValue and reports it through onMoveEnd.
                seekBarValue = currentValue;
                if (onValueChangeListener != null) {
                    onValueChangeListener.onMoveEnd(this, currentValue);
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }


    @Override
    public void setEnabled(boolean enabled) {
        // Stores the flag that onTouchEvent checks, then switches both paints between grey and the
        // saved colours and redraws.
        isEnabled = enabled;
        if (!enabled) {
            bColor = sColor = 0XFFF0F0F0;
        } else {
            bColor = tempBColor;
            sColor = temSColor;
        }
        mPaint.setColor(bColor);
        myPaint.setColor(sColor);
        invalidate();
    }


    /**
     * 画底部bar
     */
    private void drawTrackBeneath(Canvas canvas) {
        canvas.save();
        // Centres a strip one tenth of the thumb diameter thick; with diameter 20 the track is 2px
        // tall and runs from seekBarR / 2 to mWidth - seekBarR / 2.
        canvas.translate(0, (getHeight() - seekBarR * 0.1f) / 2);
        canvas.drawRect(seekBarR / 2, 0, mWidth - seekBarR / 2, seekBarR * 0.1f, mPaint);
        canvas.restore();
    }

    /**
     * 画第二个bar(从起点到滑块的部分)
     */
    private void drawTrackSecond(Canvas canvas) {
        canvas.save();
        canvas.translate(0, (getHeight() - seekBarR * 0.1f) / 2);
        // The filled part runs from the track's left end to the thumb centre, so it grows with
        // temX.
        canvas.drawRect(seekBarR / 2, 0, temX, seekBarR * 0.1f, myPaint);
        canvas.restore();
    }

    /**
     * 绘制进程指示激
     */
    private void drawSeekBar(Canvas canvas) {
        canvas.save();
        canvas.translate(0, getHeight() / 2f);
        // The thumb is drawn last so it sits over both tracks; its radius is half of seekBarR.
        canvas.drawCircle(temX, 0, seekBarR / 2, myPaint);

        //supply mRect 裁切区域(来自画布的裁切区域)
        mRect = canvas.getClipBounds();
        canvas.restore();
    }


    /**
     * 外部调用该函数可改变seekBarValue值，同时滑块位置也会改变
     *
     * @param updateSeekBarValue 新的值
     */
    public void setSeekBarValue(float updateSeekBarValue) {
        seekBarValue = updateSeekBarValue;
        // Uses the same mapping as onSizeChanged. The value is not clamped to the range, and
        // postInvalidate allows calls from a thread other than the UI thread.
        temX = (seekBarValue - minValue) * (mWidth - (seekBarR + seekBarR / 2)) / (maxValue - minValue) + seekBarR / 2;
        postInvalidate();
    }

    /**
     * Asks the ancestors not to intercept later events, so a scrolling parent cannot take over a
     * horizontal drag; attempCancelDrag reverses this on up or cancel.
     */
    private void attemptClaimDrag() {
        ViewParent viewParent = getParent();
        if (viewParent != null) {
            viewParent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void attempCancelDrag() {
        ViewParent viewParent = getParent();
        if (viewParent != null) {
            viewParent.requestDisallowInterceptTouchEvent(false);
        }
    }

    /**
     * Returns the last committed value: the start attribute, a setSeekBarValue argument, or the
     * value at the end of a drag.
     */
    public float getSeekBarValue() {
        return seekBarValue;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    public void setOnValueChangeListener(OnValueChangeListener changeListener) {
        this.onValueChangeListener = changeListener;
    }


}
