/*
 * Draws a square dial with twelve two-digit labels on a ring, plus a hand from the centre that
 * follows touches. onSizeChanged derives the square side, font size, label metrics and the hand's
 * starting tip. onTouchEvent turns a touch inside a ring band into an angle, and on 15-degree
 * steps it moves the tip (mX, mY). onDraw paints the hand and the labels from that shared state.
 */
package com.renrevo.xjp.coutom.coustomcontrollernew;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class TimingSettingController extends View {
    private static final String TAG = TimingSettingController.class.getSimpleName();

    public static final int HOUR = 0;
    public static final int MINUTE = 1;

    private Typeface mTypeface;
    /**
     * Fallback size for AT_MOST in onMeasure; onSizeChanged overwrites both with the square side,
     * so later AT_MOST passes reuse the last side instead of 400.
     */
    private int width = 400;
    private int height = 400;
    private Paint paint = new Paint();
    private Paint selPaint = new Paint();
    private Paint selTextPain = new Paint();
    private float fontSize = 30;
    private float textWidth = 0;
    private float textHeight = 0;
    private int timerType;
    private float mX = 0;
    private float mY = 0;

    private float angle =0;

    public TimingSettingController(Context context) {
        this(context, null);
    }

    /**
     * Paint setup runs here after delegation returns, so it covers both the one-argument and
     * inflation paths but not a direct call to the three-argument constructor.
     */
    public TimingSettingController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        paint.setAntiAlias(true);
        selPaint.setAntiAlias(true);
        selTextPain.setAntiAlias(true);
        selPaint.setColor(Color.argb(255, 185, 31, 75));
        if (mTypeface != null) {
            paint.setTypeface(mTypeface);
        }
    }

    public TimingSettingController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        Log.w(TAG, "Measuresss=========" + widthSize + "  " + heightSize);
        // AT_MOST (wrap_content) in a dimension takes the stored default, EXACTLY takes the
        // parent's size, and every other mode pair, UNSPECIFIED included, takes the spec size.
        if (widthModel == MeasureSpec.AT_MOST && heightModel == MeasureSpec.AT_MOST) {
            setMeasuredDimension(width, height);
        } else if (widthModel == MeasureSpec.AT_MOST && heightModel == MeasureSpec.EXACTLY) {
            setMeasuredDimension(width, heightSize);
        } else if (widthModel == MeasureSpec.EXACTLY && heightModel == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, height);
        } else {
            setMeasuredDimension(widthSize, heightSize);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > h) {
            this.width = h;
            this.height = h;
        } else {
            this.height = w;
            this.width = w;
        }
        // Font scales linearly from 30px at a 400px side, so a 200px side gives 15px text.
        fontSize = (width / 400f) * 30f;
        paint.setTextSize(fontSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        textHeight = fontMetrics.bottom - fontMetrics.top;
        textWidth = getTextWidth(paint, "60");
        mX = 0;
        // Starts the hand pointing straight down at radius width / 2 - textHeight, the same radius
        // drawText puts the labels on.
        mY = width / 2f - textHeight;


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIndicator(canvas);
        drawText(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - getWidth() * 0.5f;
        float y = event.getY() - getHeight() * 0.5f;
        int action = event.getAction();



        // Accepts only touches whose distance from the centre lies between width / 2 - 2 *
        // textWidth and width / 2; other touches still redraw but leave the hand unchanged.
        if (inCircle(x, y) && outCircle(x, y)) {

            if (x == 0) {
                if (y > 0) {
                    angle = (float) (Math.PI / 2);
                } else {
                    angle = (float) (Math.PI / 2 * 3);
                }
            } else {
                if (y == 0) {
                    if (x > 0) {
                        angle = 0;
                    } else {
                        angle = (float) (Math.PI);
                    }
                } else {
                    // atan(-y / -x) equals atan(y / x), and the first three branches add an offset
                    // to reach the range up to 2*PI; x = -10, y = 10 gives atan(-1) + PI = 3*PI/4.
                    if (x < 0 && y > 0) {
                        angle = (float) ((Math.atan(-y / -x)) + Math.PI);
                    } else if (x < 0 && y < 0) {
                        angle = (float) ((Math.atan(-y / -x)) + Math.PI / 2 * 3);
                    } else if (x > 0 && y < 0) {
                        angle = (float) ((Math.atan(-y / -x)) + Math.PI * 2);
                    } else {
                        angle = (float) (Math.atan(-y / -x));
                    }
                }
            }

            // snap the indicator onto the dial only at multiples of 15 degrees
            if ((int) Math.toDegrees(angle) % 15 == 0) {
                // Degrees are truncated before the check above, so 45.9 counts as 45. The touch
                // vector is rescaled onto the label radius: with width 400 and textHeight 35, mr
                // is 165, and a touch at (100, 100) (r ≈ 141.4) puts the tip near (116.7, 116.7).
                float mr = width / 2 - textHeight;
                float r =(float) Math.sqrt(x*x+y*y);
                mY = y * mr / r;
                mX = x * mr / r;

            }
        }




        postInvalidate();
        return true;
    }

    private void drawIndicator(Canvas canvas) {

        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        selPaint.setStrokeWidth(fontSize * 0.1f);

        canvas.drawCircle(0, 0, fontSize * 0.2f, selPaint);
        canvas.drawLine(0, 0, mX, mY, selPaint);

        canvas.drawCircle(mX, mY, textWidth * 1.0f, selPaint);
        canvas.restore();


    }

    private void drawText(Canvas canvas) {
        canvas.save();
        // Shifts left by half a label and down by a quarter text height, because drawText anchors
        // at the baseline's left end; each label then sits roughly centred on its ring point.
        canvas.translate((getWidth() - textWidth) / 2f, (getHeight() + textHeight / 2f) / 2f);
        for (int i = 0; i < 12; i++) {
            String fs = String.format("%02d", i + 1);
            // Labels start at -60 degrees and step 30 degrees clockwise, so "03" sits at 0 degrees
            // (right) and "12" at 270 degrees (top).
            double radian = Math.toRadians((-60 + i * 30));
            canvas.drawText(fs, (float) Math.cos(radian) * (width / 2 - textHeight), (float) Math.sin(radian) * (width / 2 - textHeight), paint);
        }
        canvas.restore();
    }

    /**
     * True when the point lies outside the inner circle of radius width / 2 - 2 * textWidth; both
     * sides carry PI, so this equals comparing squared distances.
     */
    private boolean inCircle(float x, float y) {

        float w = width / 2 - textWidth * 2;
        float r = (x * x + y * y) *(float) Math.PI;
        float r1 = w * w *(float) Math.PI ;
        if (r > r1) {
            return true;
        } else {
            return false;
        }

    }
    private boolean outCircle(float x, float y) {
        float r = (x * x + y * y)*(float) Math.PI ;
        float r1 = width / 2 * width / 2 *(float) Math.PI ;
        if (r < r1) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Sums ceiled per-character widths, giving an integer no narrower than the glyphs; null or
     * blank text yields 0.
     */
    private int getTextWidth(Paint paint, String str) {
        int iRet = 0;
        if (str != null && str.trim().length() > 0) {
            int len = str.trim().length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }
}
