/*
 * Draws a horizontal slider as a thin track, a filled progress part and a round thumb, and maps
 * the thumb's x position linearly onto a value between minValue and maxValue. temX, the thumb
 * center, is the shared state: touch handling, setSeekBarValue and onSizeChanged write it, and
 * onDraw reads it. Touch down and move put the thumb under the finger, clamp it, convert it to a
 * value and report it through onValueChange. Up or cancel recomputes the value and, through a
 * Handler message delayed 200 ms, reports it through onMoveEnd. When disabled, the view ignores
 * touch and draws gray, keeping the configured colors for re-enabling.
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
import android.view.VelocityTracker;
import android.view.View;

import java.lang.ref.WeakReference;

public class HoriontalSeekBar extends View {
    private static final String TAG = HoriontalSeekBar.class.getSimpleName();

    /**
     * Fallback size in pixels when a dimension is wrap_content (AT_MOST).
     */
    private int mWidth = 480;
    private int mHeight = 60;
    /**
     * Thumb center x in pixels, kept between seekBarR/2 and width - seekBarR.
     */
    private float temX;

    /**
     * Thumb diameter in pixels: the circle is drawn with radius seekBarR/2, and the track is a
     * tenth of it thick.
     */
    private int seekBarR;
    private boolean isEnabled = true;
    private Paint mPaint = new Paint();
    private Paint myPaint = new Paint();
    private Paint thumBPaint = new Paint();
    private Rect mRect;
    private MyHandler myHandler;

    private float maxValue;//最大值
    private float minValue;//最小值
    private float seekBarValue;//seekbar的当前值
    private float currentValue;//记录当前值
    private OnValueChangeListener onValueChangeListener;

    private int bColor;//底部轨道颜色
    private int sColor;//进度颜色
    private int thumbColor;
    private int tempBColor;//记录底部轨道颜色
    private int temSColor;//记录进度颜色
    private int temThumbColor;//记录按钮的颜色

    private VelocityTracker mVelocityTracker;
    /**
     * The what code of the delayed message that reports the end of a drag.
     */
    private static final int MOVEENDFLAG = 20005;


    public HoriontalSeekBar(Context context) {
        this(context, null);
    }

    public HoriontalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HoriontalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HoriontalSeekBar);
        seekBarR = (int) array.getDimension(R.styleable.HoriontalSeekBar_seekBar, 20f);
        maxValue = array.getFloat(R.styleable.HoriontalSeekBar_max_Value, 100f);
        minValue = array.getFloat(R.styleable.HoriontalSeekBar_min_Value, 0f);
        seekBarValue = array.getFloat(R.styleable.HoriontalSeekBar_seekBarValue, 50f);
        tempBColor = array.getColor(R.styleable.HoriontalSeekBar_beneathColor, Color.RED);
        temThumbColor = array.getColor(R.styleable.HoriontalSeekBar_thumbColor, Color.RED);
        temSColor = array.getColor(R.styleable.HoriontalSeekBar_secondColor, Color.YELLOW);
        isEnabled = array.getBoolean(R.styleable.HoriontalSeekBar_enabled, true);
        array.recycle();
        mPaint.setAntiAlias(true);
        myPaint.setAntiAlias(true);
        thumBPaint.setAntiAlias(true);
        // The colors read from XML stay in the tem fields so that setEnabled(true) can restore
        // them.
        if (!isEnabled) {
            sColor = Color.rgb(240, 240, 240);
            bColor = Color.rgb(240, 240, 240);
            thumbColor = Color.rgb(240, 240, 240);
        } else {
            bColor = tempBColor;
            sColor = temSColor;
            thumbColor = temThumbColor;
        }
        mPaint.setColor(bColor);
        myPaint.setColor(sColor);
        thumBPaint.setColor(thumbColor);
        // The thumb starts at the left end until onSizeChanged places it from seekBarValue.
        temX = seekBarR / 2f;

        myHandler = new MyHandler(this);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!isEnabled) {
            // A view that is disabled at a size change is reset to the midpoint, for example 50
            // for the range 0..100.
            seekBarValue = (maxValue + minValue) / 2f;
        }
        // Maps the value onto the usable x span from R/2 to W-R, which is W-1.5R wide. With W=480,
        // R=20 and range 0..100, value 50 gives 50*450/100+10 = 235. A value stored before the
        // width was known gets placed here.
        temX = (seekBarValue - minValue) * (getWidth() - (seekBarR + seekBarR / 2f)) / (maxValue - minValue) + seekBarR / 2f;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Keeps the wrap_content height at least the thumb diameter so the circle fits.
        if (mHeight < seekBarR) {
            mHeight = seekBarR;
        }
        if (wSpecMode == MeasureSpec.AT_MOST && hSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mWidth, mHeight);
        } else if (wSpecMode == MeasureSpec.AT_MOST && hSpecMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(mWidth, hSpecSize);
        } else if (wSpecMode == MeasureSpec.EXACTLY && hSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(wSpecSize, mHeight);
        } else {
            setMeasuredDimension(wSpecSize, hSpecSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw order matters: the progress part covers the track, and the thumb sits on top of
        // both.
        drawTrackBeneath(canvas);
        drawTrackSecond(canvas);
        drawSeekBar(canvas);
    }

    private void drawTrackBeneath(Canvas canvas) {
        canvas.save();
        // Centers a bar seekBarR/10 thick vertically; with R=20 it is 2 px thick and spans x 10 to
        // W-10.
        canvas.translate(0, (getHeight() - seekBarR * 0.1f) / 2);
        canvas.drawRect(seekBarR / 2f, 0, getWidth() - seekBarR / 2f, seekBarR * 0.1f, mPaint);
        canvas.restore();
    }

    private void drawTrackSecond(Canvas canvas) {
        canvas.save();
        canvas.translate(0, (getHeight() - seekBarR * 0.1f) / 2);
        // The progress part runs from the left end of the track to the thumb center.
        canvas.drawRect(seekBarR / 2f, 0, temX, seekBarR * 0.1f, myPaint);
        canvas.restore();
    }

    private void drawSeekBar(Canvas canvas) {
        canvas.save();
        canvas.translate(0, getHeight() / 2f);
        canvas.drawCircle(temX, 0, seekBarR / 2f, thumBPaint);
        mRect = canvas.getClipBounds();
        canvas.restore();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled leaves the gesture to the parent.
        if (!isEnabled) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Stops parents such as scroll containers from taking over the gesture;
                // attempCancelDrag undoes this on up or cancel.
                attemptClaimDrag();
                mVelocityTracker = VelocityTracker.obtain();
                temX = event.getX();
                // The clamp keeps the thumb center within R/2..W-R, the same ends the value
                // mapping uses.
                if (temX < seekBarR / 2f) {
                    temX = seekBarR / 2f;
                } else if (temX > getWidth() - seekBarR) {
                    temX = getWidth() - seekBarR;
                }

                // This is the inverse of the mapping in onSizeChanged: x=235 with W=480 and R=20
                // gives 0 + 100/450*225 = 50. The clamps catch float rounding past either end.
                currentValue = minValue + (maxValue - minValue) / (getWidth() - (seekBarR + seekBarR / 2f)) * (temX - seekBarR / 2f);
                if (currentValue < minValue) {
                    currentValue = minValue;
                }
                if (currentValue > maxValue) {
                    currentValue = maxValue;
                }

                if(onValueChangeListener!=null) {
                    onValueChangeListener.onValueChange(this, currentValue);
                }

            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                attempCancelDrag();
                // Recomputes the value from the last thumb position without calling onValueChange;
                // the final value reaches the listener through onMoveEnd 200 ms later.
                currentValue = minValue + (maxValue - minValue) / (getWidth() - (seekBarR + seekBarR / 2f)) * (temX - seekBarR / 2f);
                if (currentValue < minValue) {
                    currentValue = minValue;
                }
                if (currentValue > maxValue) {
                    currentValue = maxValue;
                }
                myHandler.sendEmptyMessageDelayed(MOVEENDFLAG, 200);
                Log.e(TAG, "======================" + currentValue);
                break;
            case MotionEvent.ACTION_MOVE:

                // The same clamp as on touch down, so dragging past either end pins the thumb
                // there.
                temX = event.getX();
               if(temX < seekBarR / 2f){
                   temX = seekBarR/2f;
               }else if(temX > getWidth() - seekBarR){
                   temX = getWidth() - seekBarR;
               }else{
                   temX = event.getX();
               }
                currentValue = minValue + (maxValue - minValue) / (getWidth() - (seekBarR + seekBarR / 2f)) * (temX - seekBarR / 2f);
                if (currentValue < minValue) {
                    currentValue = minValue;
                }
                if (currentValue > maxValue) {
                    currentValue = maxValue;
                }

                if(onValueChangeListener!=null) {
                    onValueChangeListener.onValueChange(this, currentValue);
                }

                break;
            default:
                break;
        }
        // This runs for every action, so getSeekBarValue follows the finger. Returning true keeps
        // the rest of the gesture coming to this view.
        seekBarValue = currentValue;
        this.postInvalidate();
        return true;

    }

    @Override
    public void setEnabled(boolean enabled) {
        // onTouchEvent reads this flag; the paints switch between light gray and the saved colors.
        isEnabled = enabled;
        if (!isEnabled) {
            bColor = Color.rgb(237, 237, 237);
            sColor = Color.rgb(237, 237, 237);
            thumbColor = Color.rgb(237, 237, 237);
        } else {
            bColor = tempBColor;
            sColor = temSColor;
            thumbColor = temThumbColor;
        }
        mPaint.setColor(bColor);
        myPaint.setColor(sColor);
        thumBPaint.setColor(thumbColor);
        this.postInvalidate();
    }

    /**
     * 设置SeekBar的Value
     *
     * @param seekBarValue
     */
    public void setSeekBarValue(float seekBarValue) {
        this.seekBarValue = seekBarValue;
        this.currentValue = seekBarValue;
        // Uses the same mapping as onSizeChanged. Before layout getWidth() is 0, but onSizeChanged
        // later repositions the thumb from the stored value.
        temX = (seekBarValue - minValue) * (getWidth() - (seekBarR + seekBarR / 2f)) / (maxValue - minValue) + seekBarR / 2f;
        this.postInvalidate();
    }

    public float getSeekBarValue() {
        return seekBarValue;
    }

    /**
     * 设置监听事件
     *
     * @param onValueChangeListener
     */
    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }


    /**
     * 不允许上层布局进行拦截事件
     */
    private void attemptClaimDrag() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * 允许用拦截事件
     */
    private void attempCancelDrag() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    private class MyHandler extends Handler {

        /**
         * A weak reference, so a pending delayed message does not hold the view.
         */
        private WeakReference<HoriontalSeekBar> horiontalSeekBar;

        /**
         * Built without a Looper, so the handler runs messages on the thread that created the
         * view.
         */
        public MyHandler(HoriontalSeekBar horiontalSeekBar) {
            this.horiontalSeekBar = new WeakReference<HoriontalSeekBar>(horiontalSeekBar);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            horiontalSeekBar.get().moveEndMsg(msg);
        }
    }

    /**
     * Reports currentValue as it is when the message runs, and only when a listener is registered.
     */
    private void moveEndMsg(Message msg){
        if (onValueChangeListener != null) {
            if(msg.what == MOVEENDFLAG) {
                onValueChangeListener.onMoveEnd(this, currentValue);
                Log.e(TAG, "delay100======================" + currentValue);
            }
        }
    }

    public void setSeekBar(int seekBarR) {
        // Only redraws: temX keeps its old position until the next touch, value set or size
        // change.
        this.seekBarR = seekBarR;
        invalidate();
    }

    public void setBeneathColor(int bColor) {
        // Changes only the current paint; setEnabled(true) brings back the color read from XML.
        this.bColor = bColor;
        mPaint.setColor(bColor);
        invalidate();
    }

    public void setSecondColor(int sColor) {
        // As with the track color, the saved progress color is unchanged, so re-enabling restores
        // the XML value.
        this.sColor = sColor;
        myPaint.setColor(sColor);
        invalidate();
    }

    public void setThumbColor(int thumbColor){
        this.thumbColor = thumbColor;
        // Also stored as the saved thumb color, so it survives a disable and re-enable cycle.
        temThumbColor = thumbColor;
        thumBPaint.setColor(thumbColor);
        this.mPaint.setColor(bColor);
        this.postInvalidate();
    }

}
