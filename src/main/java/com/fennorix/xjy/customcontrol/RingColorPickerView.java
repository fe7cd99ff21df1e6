/*
 * Draws a hue ring with a drag ball, a filled center circle showing the picked color, and below
 * them a horizontal bar with its own drag ball that blends from a fixed stop to the ring's hue.
 * onSizeChanged derives every radius and bar edge from the view size. onDraw paints in a canvas
 * moved to (width/2, height/3), and onTouchEvent shifts touches into that same origin before
 * testing them against the ring, the center and the bar. Dragging on the ring sets the hue, and
 * dragging on the bar mixes that hue with the fixed stop; the listener hears each change and a
 * final stop event. setEnabled switches between a gray look and the live colors.
 */
package com.fennorix.xjy.customcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class RingColorPickerView extends View {
    private static String TAG = "RingColorPickerView";

    private OnColorChangedListener mListener;

    private int mHeight;
    private int mWidth;

    private Paint pickPaint, pickFillPaint;
    private Paint mPaint;// 圆环
    private Paint mCenterPaint;//内圆
    private float centerRadius;
    /**
     * mX and mY are relative to the ring center, the translated origin; rX uses the same x axis as
     * the bar.
     */
    private float mX, mY, rX;//圆环颜色选取拖动球的圆心坐标，矩形颜色选取拖动球的圆心X坐标
    private float r;//圆半径
    private float rectLeft, rectTop, rectRight, rectBottom;//渐变色矩形框位置

    /**
     * Index 1 is the bar's right-end stop; onDraw copies the center color into it while a gesture
     * that began on the ring is active.
     */
    private int[] mRectColors = new int[2];//渐变色
    private Paint mLinePaint, mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Shader rectShader;

    private boolean highlightCenter, highlightCenterLittle;//内圆点击时，圆变化效果
    /**
     * Record where the current gesture began; starting true lets the bar's end stop follow the
     * center color before any touch.
     */
    private boolean downInCircle = true, downInRect;//是否点在色环上，是否点在矩形框

    private int mInitialColor = Color.RED;//初始颜色  args 0xaarrggbb

    private int[] mCircleColors1 = new int[]{0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0, 0xFFF0F0F0};
    private int[] mCircleColors2 = new int[]{0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFF0000};
    /**
     * Both sweep gradients are centered at (0,0), where onDraw puts the ring center after
     * translating; the colored one has seven stops whose first and last match, so the hue wraps
     * without a seam.
     */
    private Shader s1 = new SweepGradient(0, 0, mCircleColors1, null), s2 = new SweepGradient(0, 0, mCircleColors2, null);//s1灰色色环(未激活状态) s2颜色彩虹色环(激活状态)
    private boolean isEnabled;


    public RingColorPickerView(Context context) {
        this(context, null);
    }

    public RingColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RingColorPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The enabled attribute (default true) is read before init so init can choose the gray or
        // the live paints.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RingColorPickerView);
        this.isEnabled = a.getBoolean(R.styleable.RingColorPickerView_enabled, true);
        a.recycle();
        init();
    }

    /**
     * The ring stroke width set here is replaced in onSizeChanged once the width is known.
     */
    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        pickPaint = new Paint();
        pickPaint.setAntiAlias(true);
        pickPaint.setStrokeWidth(5);
        pickPaint.setStyle(Paint.Style.STROKE);
        pickPaint.setColor(0xFFF0F0F0);
        pickFillPaint = new Paint();
        pickFillPaint.setAntiAlias(true);
        if (!isEnabled) {
            pickFillPaint.setColor(0xFFF0F0F0);
        } else {
            pickFillPaint.setColor(Color.RED);
        }
        pickFillPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(25); //圆环粗度
        mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (!isEnabled) {
            mCenterPaint.setColor(0xFFF0F0F0);
            mPaint.setShader(s1);
            mRectColors = new int[]{0xFFF0F0F0, 0xFFF0F0F0};
        } else {
            mCenterPaint.setColor(mInitialColor);
            mPaint.setShader(s2);
            mRectColors = new int[]{0xFF4C4C4C, mInitialColor};
        }
        mCenterPaint.setStrokeWidth(5);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(Color.parseColor("#72A1D1"));
        mLinePaint.setStrokeWidth(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // onTouchEvent subtracts these same offsets, so drawing and hit tests share one coordinate
        // space.
        canvas.translate(mWidth / 2, mHeight / 3);
        canvas.drawCircle(0, 0, centerRadius, mCenterPaint);
        // The highlight outline reuses the center paint as a stroke with a new alpha; the color is
        // saved first and style and color are restored after, so later fills are unchanged.
        if (highlightCenter || highlightCenterLittle) {
            int c = mCenterPaint.getColor();
            mCenterPaint.setStyle(Paint.Style.STROKE);
            if (highlightCenter) {
                mCenterPaint.setAlpha(0xFF);
            } else if (highlightCenterLittle) {
                mCenterPaint.setAlpha(0x90);
            }
            canvas.drawCircle(0, 0, centerRadius + mCenterPaint.getStrokeWidth(), mCenterPaint);
            mCenterPaint.setStyle(Paint.Style.FILL);
            mCenterPaint.setColor(c);
        }
        canvas.drawOval(new RectF(-r, -r, r, r), mPaint);// 画出圆环

        //绘画颜色选取拖动球
        canvas.drawCircle(mX, mY, (float) (mWidth * 0.035), pickPaint);//画圆外圈
        canvas.drawCircle(mX, mY, (float) ((mWidth * 0.035) - 2), pickFillPaint);//画圆内圈

        // During a bar drag this is skipped, so the center color can mix toward the bar's stop
        // without the bar itself changing.
        if (downInCircle) {
            mRectColors[1] = mCenterPaint.getColor();
        }

        rectShader = new LinearGradient(rectLeft, 0, rectRight, 0, mRectColors, null, LinearGradient.TileMode.MIRROR);// 一个材质,打造出一个线性梯度沿著一条线。
        mRectPaint.setShader(rectShader);
        // The visible bar is a 10 px strip centered in rectTop..rectBottom; its ball spans the
        // full bar height and is filled with the center color.
        canvas.drawRect(rectLeft, rectTop + (rectBottom - rectTop - 10) / 2, rectRight, rectTop + (rectBottom - rectTop - 10) / 2 + 10, mRectPaint);
        canvas.drawCircle(rX, rectTop + (rectBottom - rectTop) / 2, (rectBottom - rectTop) / 2, pickPaint);
        canvas.drawCircle(rX, rectTop + (rectBottom - rectTop) / 2, (rectBottom - rectTop) / 2 - 2, mCenterPaint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
        mHeight = h;
        // For a 1000 px width: stroke 17.4, r = 350 − 17.4 = 332.6, centerRadius = (332.6 − 8.7) ×
        // 0.6 ≈ 194.3.
        mPaint.setStrokeWidth(mWidth * 0.0174f);
        Log.e("Ring", "Ring==========" + mWidth + "   h:" + mHeight);
        r = (mWidth / 2) * 0.7f - mPaint.getStrokeWidth() * 1.0f;
        centerRadius = (r - mPaint.getStrokeWidth() / 2) * 0.6f;
        // The ball starts on the positive x axis, at unit 0 of the angle mapping in onTouchEvent.
        mY = 0;
        mX = r;
        // The bar spans the ring's outer diameter with rectLeft equal to −rectRight;
        // interpRectColor relies on that symmetry.
        rectLeft = -r - mPaint.getStrokeWidth() * 0.5f;
        rectTop = r + mPaint.getStrokeWidth() * 0.5f + mLinePaint.getStrokeMiter() * 0.5f + mHeight * 0.15f;
        rectRight = r + mPaint.getStrokeWidth() * 0.5f;
        rectBottom = rectTop + mHeight * 0.05f;
        // The bar ball starts 20 px in from the right end, next to the stop that holds the hue.
        rX = rectRight - 20;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, touches are still consumed but change nothing.
        if (!isEnabled) return true;
        float x = event.getX() - mWidth / 2;
        float y = event.getY() - mHeight / 3;

        boolean inCircle = inColorCircle(x, y, r + mPaint.getStrokeWidth() / 2, r - mPaint.getStrokeWidth() / 2);
        boolean inCenter = inCenter(x, y, centerRadius);
        boolean inRect = inRect(x, y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // No break follows, so the down event also runs the move handling and a single tap
                // already picks a color.
                downInCircle = inCircle;
                downInRect = inRect;
                highlightCenter = inCenter;
            case MotionEvent.ACTION_MOVE:
                attempClaimDrag();//让父元素不要拦截事件。
                // Each area reacts only if the gesture started on it and is still on it, so
                // sliding from ring to bar or back changes nothing.
                if (downInCircle && inCircle) {
                    // atan2 yields −π..π with screen y pointing down; dividing by 2π and adding 1
                    // to negatives maps it into 0..1, e.g. a touch straight below the center gives
                    // π/2, unit 0.25.
                    float angle = (float) Math.atan2(y, x);
                    float unit = (float) (angle / (2 * Math.PI));
                    if (unit < 0) {
                        unit += 1;
                    }
                    mCenterPaint.setColor(interpCircleColor(mCircleColors2, unit));
                    pickFillPaint.setColor(interpCircleColor(mCircleColors2, unit));
                    // The touch vector is scaled to length r, so the ball stays on the drawn ring
                    // wherever in the wide hit band the finger is.
                    double a = Math.sqrt(x * x + y * y);
                    mX = (float) (x * (r / a));
                    mY = (float) (y * (r / a));
                    // A new hue sends the bar ball back near the right end, whose stop takes this
                    // hue on the next draw.
                    rX = rectRight - 20;
                    postInvalidate();
                } else if (downInRect && inRect) {
                    mCenterPaint.setColor(interpRectColor(mRectColors, x));
                    rX = x;
                }
                // The highlight is full while the finger stays on the center after starting there,
                // dims once it slides off, and is full again if it returns; a gesture that began
                // elsewhere never highlights.
                if ((highlightCenter && inCenter)) {
                    highlightCenter = true;
                    highlightCenterLittle = false;
                } else if ((highlightCenterLittle && inCenter)) {
                    highlightCenter = true;
                    highlightCenterLittle = false;
                } else if (highlightCenter || highlightCenterLittle) {
                    highlightCenter = false;
                    highlightCenterLittle = true;
                } else {
                    highlightCenter = false;
                    highlightCenterLittle = false;
                }
                if (mListener != null) {
                    mListener.onColorChange(mCenterPaint.getColor());
                }
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                // Clearing the flags stops onDraw from copying the center color into the bar's end
                // stop until the next ring gesture.
                if (mListener != null) {
                    mListener.onStopChange(mCenterPaint.getColor());
                }
                if (downInCircle) {
                    downInCircle = false;
                }
                if (downInRect) {
                    downInRect = false;
                }
                if (highlightCenter) {
                    highlightCenter = false;
                }
                if (highlightCenterLittle) {
                    highlightCenterLittle = false;
                }
                invalidate();
                break;
        }

        return true;
    }

    //根据颜色值获得颜色分量值,从而获得混合后的颜色
    private int interpCircleColor(int colors[], float unit) {
        // Out-of-range units return the end stops, which also keeps i + 1 inside the array below.
        if (unit <= 0) {
            return colors[0];
        }
        if (unit >= 1) {
            return colors[colors.length - 1];
        }
        // With seven stops and unit 0.25, p = 1.5, so i = 1 and each channel lies halfway between
        // colors[1] and colors[2].
        float p = unit * (colors.length - 1);
        int i = (int) p;
        p -= i;
        int c0 = colors[i];
        int c1 = colors[i + 1];
        int a = ave(Color.alpha(c0), Color.alpha(c1), p);
        int r = ave(Color.red(c0), Color.red(c1), p);
        int g = ave(Color.green(c0), Color.green(c1), p);
        int b = ave(Color.blue(c0), Color.blue(c1), p);
        return Color.argb(a, r, g, b);
    }

    private int interpRectColor(int colors[], float x) {
        int a, r, g, b, c0, c1;
        float p;
        c0 = colors[0];
        c1 = colors[1];
        // Maps x from rectLeft to rectRight onto 0..1; x = 0 gives 0.5. x is not clamped here;
        // inRect keeps touch values on the bar.
        p = (x + rectRight) / (2 * rectRight);
        a = ave(Color.alpha(c0), Color.alpha(c1), p);
        r = ave(Color.red(c0), Color.red(c1), p);
        g = ave(Color.green(c0), Color.green(c1), p);
        b = ave(Color.blue(c0), Color.blue(c1), p);
        return Color.argb(a, r, g, b);
    }

    private int ave(int s, int d, float p) {
        // For example s = 0, d = 255, p = 0.5 gives 0 + round(127.5) = 128.
        return s + Math.round(p * (d - s));
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void attempClaimDrag() {
        if (getParent() != null) {
            // Keeps ancestors such as a scrolling container from taking over the rest of this
            // gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    public int getmInitialColor() {
        return mInitialColor;
    }

    /**
     * Only stores the value and requests no redraw; init has already run in the constructor.
     */
    public void setInitialColor(int mInitialColor) {
        this.mInitialColor = mInitialColor;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (!enabled) {
            // Disabling grays the ball, center, ring and bar but keeps both ball positions.
            pickFillPaint.setColor(0xFFF0F0F0);
            mCenterPaint.setColor(0xFFF0F0F0);
            mPaint.setShader(s1);
            mRectColors = new int[]{0xFFF0F0F0, 0xFFF0F0F0};
            rectShader = new LinearGradient(rectLeft, 0, rectRight, 0, mRectColors, null, LinearGradient.TileMode.MIRROR);// 一个材质,打造出一个线性梯度沿著一条线。
            mRectPaint.setShader(rectShader);
        } else {
            pickFillPaint.setColor(Color.RED);
            mCenterPaint.setColor(mInitialColor);
            mPaint.setShader(s2);
            // Re-enabling recomputes the hue from where the ring ball was left, with the same
            // angle mapping as onTouchEvent, rebuilds the bar from it and takes the center color
            // from the bar ball's rX, so the earlier selection returns.
            float angle = (float) Math.atan2(mY, mX);
            float unit = (float) (angle / (2 * Math.PI));
            if (unit < 0) {
                unit += 1;
            }
            mCenterPaint.setColor(interpCircleColor(mCircleColors2, unit));
            pickFillPaint.setColor(interpCircleColor(mCircleColors2, unit));
            mRectColors = new int[]{0xFF4C4C4C, mCenterPaint.getColor()};
            mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mRectPaint.setStrokeWidth(5);
            rectShader = new LinearGradient(rectLeft, 0, rectRight, 0, mRectColors, null, LinearGradient.TileMode.MIRROR);// 一个材质,打造出一个线性梯度沿著一条线。
            mRectPaint.setShader(rectShader);
            mCenterPaint.setColor(interpRectColor(mRectColors, rX));
        }
        mRectPaint.setStrokeWidth(5);
        isEnabled = enabled;
        postInvalidate();


    }

    private boolean inCenter(float x, float y, float r) {
        // The π factors cancel, so this is x² + y² < r².
        return (x * x + y * y) * Math.PI < r * Math.PI * r;
    }

    private boolean inColorCircle(float x, float y, float outRadius, float inRadius) {
        // π cancels here too. The band reaches 10.4% of width past the outer edge and 6.9% inside
        // the inner edge; at width 1000 that is about 254.9 to 445.3 px, outside the center's
        // 194.3.
        double outCircle = Math.PI * (outRadius + 0.104 * mWidth) * (outRadius + 0.104 * mWidth);
        double inCircle = Math.PI * (inRadius - 0.069 * mWidth) * (inRadius - 0.069 * mWidth);
        double fingerCircle = Math.PI * (x * x + y * y);
        return fingerCircle < outCircle && fingerCircle > inCircle;
    }

    private boolean inRect(float x, float y) {
        // The bar also accepts touches up to 1.8% of the height above and below it.
        return x <= rectRight && x >= rectLeft && y <= rectBottom + mHeight * 0.018 && y >= rectTop - mHeight * 0.018;
    }

    public void setOnColorChangeListener(OnColorChangedListener listener) {
        this.mListener = listener;
    }
}
