/*
 * A vertical slider whose thumb position temY and value move together. Touches set temY, clamp it,
 * convert it to a value between minValue and maxValue and report it on each down and move. On
 * release, a delayed message reports the final value through a second callback. onLayout,
 * setSeekBarValue and setEnabled turn a value back into temY, and onDraw paints the track, the
 * filled part below the thumb and the thumb from that state. A disabled bar ignores touches and
 * uses one fixed colour.
 */
package com.renrevo.xjp.coutom.coustomcontrollernew;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

public class VerticalSeekBar extends View {
    private static final String TAG = VerticalSeekBar.class.getSimpleName();
    private OnValueChangeListener onValueChangeListener;

    /**
     * The what code of the delayed move-end message; moveEndSend ignores any other code.
     */
    private static final int MOVEENDFLAG = 31500;

    private float mWidth = 60f;
    private float mHeight = 480f;
    /**
     * Thumb diameter: the thumb has radius seekBarR / 2, and its centre is kept between seekBarR /
     * 2 and getHeight() - seekBarR.
     */
    private float seekBarR;

    private float minValue;
    private float maxValue;
    private float seekBarValue;
    private float currentValue;

    private boolean isEnabled = true;
    /**
     * Thumb centre y in view coordinates; value conversions use the span getHeight() - 1.5 *
     * seekBarR between its limits.
     */
    private float temY;
    private Rect mRect;
    /**
     * The temp colours keep the attribute colours so setEnabled(true) can restore them after the
     * disabled colour.
     */
    private int tempBColor, temSColor, bColor, sColor;

    private Paint mPaint = new Paint();
    private Paint myPaint = new Paint();


    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerticalSeekBar);
        seekBarR = ta.getDimension(R.styleable.VerticalSeekBar_seekBarR, 30f);
        maxValue = ta.getFloat(R.styleable.VerticalSeekBar_max_Value, 10f);
        minValue = ta.getFloat(R.styleable.VerticalSeekBar_min_Value, 0f);
        seekBarValue = ta.getFloat(R.styleable.VerticalSeekBar_seekBarValue, 5f);
        tempBColor = ta.getColor(R.styleable.VerticalSeekBar_beneathColor, Color.BLACK);
        temSColor = ta.getColor(R.styleable.VerticalSeekBar_secondColor, Color.RED);
        isEnabled = ta.getBoolean(R.styleable.VerticalSeekBar_enabled, true);
        ta.recycle();
        mPaint.setAntiAlias(true);
        myPaint.setAntiAlias(true);
        if (!isEnabled) {
            sColor = Color.rgb(237, 237, 237);
            bColor = Color.rgb(237, 237, 237);
        } else {
            bColor = tempBColor;
            sColor = temSColor;
        }
        Log.e(TAG, "Color===" + bColor + "   " + sColor);
        mPaint.setColor(bColor);
        myPaint.setColor(sColor);
        // Provisional position until onLayout knows the height.
        temY = seekBarR / 2;
        myHandler = new MyHandler(this);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Keeps the wrap_content width at least the thumb diameter so the thumb is not clipped
        // sideways.
        if (mWidth < seekBarR) {
            mWidth = seekBarR;
        }
        if (widthModel == MeasureSpec.AT_MOST && heightModel == MeasureSpec.AT_MOST) {
            setMeasuredDimension((int) mWidth, (int) mHeight);
        } else if (widthModel == MeasureSpec.AT_MOST && heightModel == MeasureSpec.EXACTLY) {
            setMeasuredDimension((int) mWidth, heightSize);
        } else if (widthModel == MeasureSpec.EXACTLY && heightModel == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, (int) mHeight);
        } else {
            setMeasuredDimension(widthSize, heightSize);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Value to position: with height 480 and seekBarR 30 the span is 435, so value 5 in 0..10
        // gives 5 * 435 / 10 + 15 = 232.5. maxValue must differ from minValue, since their
        // difference is a divisor.
        if (!isEnabled) {
            temY = getHeight() / 2f;
        } else {
            temY = (maxValue - seekBarValue) * (getHeight() - (seekBarR / 2 + seekBarR)) / (maxValue - minValue) + seekBarR / 2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTrackBeneath(canvas);
        drawTrackSecond(canvas);
        drawSeekBar(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled bar's touches go to other views.
        if (!isEnabled) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from intercepting the drag; released on up or cancel.
                attempClaimDrag();
                temY = event.getY();
                if (temY < (seekBarR / 2)) {
                    temY = seekBarR / 2;
                } else if (temY > (getHeight() - seekBarR)) {
                    temY = getHeight() - seekBarR;
                }
                // Position to value, the inverse of onLayout: with the numbers there, temY 15
                // gives 10, 450 gives 0 and 232.5 gives 5; the result is clamped to the range
                // again.
                currentValue = maxValue - ((maxValue - minValue) / (getHeight() - (seekBarR / 2 + seekBarR)) * (temY - seekBarR / 2));
                if (currentValue < minValue) {
                    currentValue = minValue;
                }
                if (currentValue > maxValue) {
                    currentValue = maxValue;
                }
                if (null != onValueChangeListener) {
                    onValueChangeListener.onValueChange(this, currentValue);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                temY = event.getY();
                if (temY < seekBarR / 2) {
                    temY = seekBarR / 2;
                } else if (temY > getHeight() - seekBarR) {
                    temY = getHeight() - seekBarR;
                } else {
                    temY = event.getY();
                }
                currentValue = maxValue - ((maxValue - minValue) / (getHeight() - (seekBarR / 2 + seekBarR)) * (temY - seekBarR / 2));

                if (currentValue < minValue) {
                    currentValue = minValue;
                }
                if (currentValue > maxValue) {
                    currentValue = maxValue;
                }
                if (null != onValueChangeListener) {
                    onValueChangeListener.onValueChange(this, currentValue);
                }
                invalidate();


                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                attempCancelDrag();
                // Uses the last temY from down or move, not the up event's y.
                currentValue = maxValue - ((maxValue - minValue) / (getHeight() - (seekBarR / 2 + seekBarR)) * (temY - seekBarR / 2));
                if (currentValue < minValue) {
                    currentValue = minValue;
                }
                if (currentValue > maxValue) {
                    currentValue = maxValue;
                }
                if (null != myHandler) {
                    // onMoveEnd fires about 200 ms later on the handler's thread with currentValue
                    // as it stands then.
                    myHandler.sendEmptyMessageDelayed(MOVEENDFLAG, 200);
                }

                invalidate();

                break;
        }
        // Runs for every action, so seekBarValue follows the drag; unhandled actions reuse
        // currentValue unchanged.
        seekBarValue = currentValue;
        return true;
    }

    /**
     * 画底层的整条轨道
     *
     * @param canvas Canvas
     */
    private void drawTrackBeneath(Canvas canvas) {
        canvas.save();
        // A bar seekBarR * 0.1 wide, centred horizontally, starting seekBarR / 2 from the top; its
        // height getHeight() - seekBarR ends seekBarR / 2 above the bottom.
        canvas.translate((getWidth() - seekBarR * 0.1f) / 2f, seekBarR / 2);
        canvas.drawRect(0, 0, seekBarR * 0.1f, getHeight() - seekBarR, mPaint);
        canvas.restore();
    }

    /**
     * 画小圆点下方的移动轨道
     *
     * @param canvas
     */
    private void drawTrackSecond(Canvas canvas) {
        canvas.save();
        canvas.translate((getWidth() - seekBarR * 0.1f) / 2f, seekBarR / 2);
        // In this shifted origin, temY puts the segment's top seekBarR / 2 below the thumb centre,
        // at the thumb's lower edge.
        canvas.drawRect(0, temY, seekBarR * 0.1f, getHeight() - seekBarR, myPaint);
        canvas.restore();
    }

    /**
     * 画小圆点
     *
     * @param canvas
     */
    private void drawSeekBar(Canvas canvas) {
        canvas.save();
        // Centres only horizontally, so temY is used unshifted as the thumb centre.
        canvas.translate(getWidth() / 2f, 0);
        canvas.drawCircle(0, temY, seekBarR / 2, myPaint);
        mRect = canvas.getClipBounds();
        canvas.restore();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Recomputes temY from the stored value in either state, so re-enabling moves the thumb
        // back from the centre onLayout set for a disabled bar.
        temY = (maxValue - seekBarValue) * (getHeight() - (seekBarR / 2 + seekBarR)) / (maxValue - minValue) + seekBarR / 2;
        this.isEnabled = enabled;
        if (!isEnabled) {
            sColor = Color.rgb(237, 237, 237);
            bColor = Color.rgb(237, 237, 237);
        } else {
            bColor = tempBColor;
            sColor = temSColor;
        }
        mPaint.setColor(bColor);
        myPaint.setColor(sColor);
        invalidate();
    }

    /**
     * Stores the value without clamping or a listener call; before layout, onLayout recomputes
     * temY from it anyway.
     */
    public void setSeekBarValue(float seekBarValue) {
        this.seekBarValue = seekBarValue;
        currentValue = seekBarValue;
        temY = (maxValue - this.seekBarValue) * (getHeight() - (seekBarR / 2 + seekBarR)) / (maxValue - minValue) + seekBarR / 2;
        invalidate();
    }

    private MyHandler myHandler;

    /**
     * Forwards each message to moveEndSend through a WeakReference; built in the constructor, it
     * posts to the looper of the thread that created the view.
     */
    private class MyHandler extends Handler {

        private WeakReference<VerticalSeekBar> vBar;

        public MyHandler(VerticalSeekBar vs) {
            vBar = new WeakReference<VerticalSeekBar>(vs);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            vBar.get().moveEndSend(msg);
        }
    }

    private void moveEndSend(Message mg) {
        if (null != onValueChangeListener) {
            if (mg.what == MOVEENDFLAG) {
                onValueChangeListener.onMoveEnd(this, currentValue);
            }
        }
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

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }
}
