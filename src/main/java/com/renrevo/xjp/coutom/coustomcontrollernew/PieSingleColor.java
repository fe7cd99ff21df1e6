/*
 * Draws a four-sector colour picker and reports which sector the user touches. onMeasure derives
 * the circle's centre and radius, pieDraw fills the sectors, outlines the selected one and places
 * a check-mark bitmap in it, and onTouchEvent maps a touch inside the circle to a sector index.
 * That index goes to the listener together with the matching trueColors entry. selectIndex is the
 * shared state: the XML attribute, setSelectIndex and touches write it, and drawing reads it.
 */
package com.renrevo.xjp.coutom.coustomcontrollernew;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class PieSingleColor extends View {
    private static final String TAG = PieSingleColor.class.getSimpleName();

    private float radius;
    private float x, y;
    private Paint cPaint, pPaint, lPint, selectPaint, bgPaint;
    private Paint bitPaint;
    private RectF rectF, rectBg;
    private Shader shader;
    private boolean isEnable = true;
    private OnPieSingleColorListener onPieSingleColorListener;
    private Rect srcRectf, desRectf;
    private Bitmap rightBitmap;
    private int selectIndex = -1;
    private float temX, temY;
    /**
     * Display colours by sector index; entry 2 also fills every sector while the view is disabled.
     */
    private int[] colors = new int[]{
            0xFF00C4FF, 0xFF06FF00, 0xFFF5F5F5, 0xFFFF0045
    };
    /**
     * Colours passed to the listener, in the same sector order as colors.
     */
    private int[] trueColors = new int[]{
            Color.BLUE, Color.GREEN, Color.WHITE, Color.RED
    };
    private int[][] bgs = new int[][]{
            {0x80F5F5F5, 0x8000C4FF, 0x80F5F5F5},
            {0x80F5F5F5, 0x8006FF00, 0x80F5F5F5},
            {0x80F5F5F5, 0x80F5F5F5, 0x80F5F5F5},
            {0x80F5F5F5, 0x80FF0045, 0x80F5F5F5}};

    public PieSingleColor(Context context) {
        this(context, null);
    }

    public PieSingleColor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieSingleColor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PieSingleColor);
        isEnable = attributes.getBoolean(R.styleable.PieSingleColor_enabled, true);
        // The attribute default of 0 replaces the field's -1, so sector 0 starts selected unless
        // the layout says otherwise; -1 means no selection.
        selectIndex = attributes.getInt(R.styleable.PieSingleColor_selecteIndex, 0);
        attributes.recycle();
        init();
    }

    private void init() {
        cPaint = new Paint();
        pPaint = new Paint();
        lPint = new Paint();
        selectPaint = new Paint();
        //设置bitmap
        bitPaint = new Paint();
        rectF = new RectF();
        rectBg = new RectF();
        cPaint.setAntiAlias(true);
        pPaint.setAntiAlias(true);
        lPint.setAntiAlias(true);
        cPaint.setColor(Color.RED);
        lPint.setColor(Color.WHITE);
        cPaint.setStyle(Paint.Style.FILL);
        pPaint.setStyle(Paint.Style.FILL);
        lPint.setStrokeWidth(16);
        lPint.setStyle(Paint.Style.STROKE);
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setColor(Color.BLACK);
        selectPaint.setStrokeWidth(16);
        selectPaint.setAntiAlias(true);
        bgPaint = new Paint();
        //初始化bitmap
        rightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.yes_b);
        srcRectf = new Rect(0, 0, rightBitmap.getWidth(), rightBitmap.getHeight());
        // x and y are still 0 when init runs, so desRectf sits at the origin with the bitmap's
        // size, and pieDraw positions it by translating the canvas.
        desRectf = new Rect((int) x, (int) y, (int) (x + rightBitmap.getWidth()), (int) (y + rightBitmap.getHeight()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The radius is the smaller side divided by 2.5: a 500 x 400 view gets radius 160 centred
        // at (250, 200), so rectF spans 90 to 410 across and 40 to 360 down.
        radius = Math.min(getMeasuredWidth(), getMeasuredHeight()) / 2.5f;
        x = getMeasuredWidth() / 2.0f;
        y = getMeasuredHeight() / 2.0f;
        rectF.left = x - radius;
        rectF.right = x + radius;
        rectF.top = y - radius;
        rectF.bottom = y + radius;

        rectBg.left = x - radius - 50;
        rectBg.right = x + radius + 50;
        rectBg.top = y - radius - 50;
        rectBg.bottom = y + radius + 50;

        Log.w(TAG, "=========================" + (rectF.right - rectF.left) + "   " + (rectF.bottom - rectF.top));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        pieDraw(canvas);
    }

    private void pieDraw(Canvas canvas) {
        // Angles run clockwise from the positive x axis because canvas y grows downward, so sector
        // 0 is bottom-right, 1 bottom-left, 2 top-left and 3 top-right, matching the quadrant test
        // in onTouchEvent.
        for (int i = 0; i < 4; i++) {
            if (isEnable) {
                pPaint.setColor(colors[i]);
            } else {
                pPaint.setColor(colors[2]);
            }
            canvas.drawArc(rectF, i * 90, 90, true, pPaint);
            // Stroking each sector with the 16 px white paint after filling it draws the
            // separating lines.
            canvas.drawArc(rectF, i * 90, 90, true, lPint);
        }
        if (isEnable && selectIndex != -1) {
            // The black outline is drawn after all sectors so that the white strokes of its
            // neighbours do not cover it.
            canvas.drawArc(rectF, selectIndex * 90, 90, true, selectPaint);
            canvas.save();
            // Each case moves the origin a quarter radius from the centre into the selected
            // quadrant, taking off the bitmap's width or height on the left or upper side.
            switch (selectIndex) {
                case 0:
                    canvas.translate(x + radius / 4, y + radius / 4);
                    break;
                case 1:
                    canvas.translate(x - radius / 4 - rightBitmap.getWidth(), y + radius / 4);
                    break;
                case 2:
                    canvas.translate(x - radius / 4 - rightBitmap.getWidth(), y - radius / 4 - rightBitmap.getHeight());
                    break;
                case 3:
                    canvas.translate(x + radius / 4, y - radius / 4 - rightBitmap.getHeight());
                    break;
            }
            canvas.drawBitmap(rightBitmap, srcRectf, desRectf, bitPaint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view still consumes the event but changes nothing.
        if (!isEnable) {
            return true;
        }
        // Coordinates become offsets from the view centre, the point that onMeasure uses for the
        // circle.
        temX = event.getX() - getWidth() * 0.5f;
        temY = event.getY() - getHeight() * 0.5f;
        // Touches outside the circle are consumed without changing the selection or redrawing, so
        // an up outside it sends no second callback.
        if (!inCircle(temX, temY)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Points exactly on an axis fail every strict comparison and end up as sector 3.
                if (temX > 0 && temY > 0) {
                    selectIndex = 0;
                } else if (temX < 0 && temY > 0) {
                    selectIndex = 1;
                } else if (temX < 0 && temY < 0) {
                    selectIndex = 2;
                } else {
                    selectIndex = 3;
                }
                if (onPieSingleColorListener != null) {
                    onPieSingleColorListener.onSingleColorChange(selectIndex, trueColors[selectIndex]);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An up or cancel inside the circle reports the same sector again, so a tap
                // usually reaches the listener twice; ACTION_MOVE changes nothing.
                if (onPieSingleColorListener != null && selectIndex != -1) {
                    onPieSingleColorListener.onSingleColorChange(selectIndex, trueColors[selectIndex]);
                }
                break;
        }
        postInvalidate();
        return true;
    }


    //设置是否可用
    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
        postInvalidate();
    }

    //选择的位置
    public void setSelectIndex(int index) {
        // Expects -1 for no selection or 0 to 3, the sector indices used by pieDraw and the touch
        // mapping.
        this.selectIndex = index;
        postInvalidate();
    }

    //点击的点是否在圆内
    private boolean inCircle(float x, float y) {
        // Both sides carry the factor π, so this is x² + y² < radius²: with radius 160, the offset
        // (100, 120) gives 24400 < 25600 and lies inside.
        return (float) (radius * Math.PI * radius) > (float) ((x * x + y * y) * Math.PI);
    }

    //得到用户选择到的哪一个
    public int getSelectIndex() {
        return this.selectIndex;
    }

    //得到监听的回调用以改变颜色
    public void setOnPieSingleColorListener(OnPieSingleColorListener onPieSingleColorListener) {
        this.onPieSingleColorListener = onPieSingleColorListener;
    }
}
