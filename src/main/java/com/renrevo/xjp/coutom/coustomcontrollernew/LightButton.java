/*
 * Draws a centred bitmap, an optional text label above or below it, and a rounded border that can
 * only be seen while selected, and reports taps to a listener it keeps itself. onDraw runs
 * drawImage, drawText and drawBord in that order because the border reads newWidth and newHeight
 * left by drawImage and textHeight left by drawText. onTouchEvent times each gesture and adds up
 * how far it travels, and it calls the stored listener only for a short, nearly still press.
 * Attributes read in the constructor set the starting state, and the public setters change it and
 * request a redraw.
 */
package com.renrevo.xjp.coutom.coustomcontrollernew;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class LightButton extends View {
    private static  final String TAG = LightButton.class.getSimpleName();
    private View.OnClickListener onClickListener;
    private float downX;
    private float moveX;
    private long currentMS;
    private String lightName = "";
    private Paint imgPaint = new Paint();
    private Paint textPaint = new Paint();
    private Paint rectPaint = new Paint();
    private BitmapDrawable lightImage;
    private Bitmap bitmap;
    private int borderWidth = 10;
    /**
     * Default size in pixels, used by onMeasure for sides measured in AT_MOST mode; onSizeChanged
     * overwrites both with the laid-out size, so later measures reuse the last size.
     */
    private int m_width = 200;
    private int m_height = 250;
    private float fontSize = 12;
    private boolean isShowText = true;
    private boolean selected = false;
    private PaintFlagsDrawFilter pfdf = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG);
    /**
     * Scaled image size written by drawImage and read by drawBord to size the border; both stay 0
     * until an image has been drawn.
     */
    private int newWidth = 0;
    private int newHeight = 0;
    private Context context;
    private float downY = 0.0F;
    private float moveY = 0.0F;
    private long moveTime = 0L;
    private int textColor = Color.BLACK;
    private int borderColor = Color.BLACK;
    /**
     * A value of 1 places the label above the image; any other value places it below.
     */
    private int textDirection = 0;
    /**
     * Line height of the label from drawText, reused by drawBord to stretch the border two line
     * heights toward the label; it keeps its last value while text is hidden.
     */
    private float textHeight = 0.0f;

    public LightButton(Context context) {
        this(context, null);
    }


    public LightButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LightButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        //获取属性值
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.LightButton);
        // The cast needs the lightImage attribute to be a bitmap drawable; when the attribute is
        // absent the field stays null and drawImage draws no image.
        lightImage = (BitmapDrawable) attributes.getDrawable(R.styleable.LightButton_lightImage);//拿到图片
        // May be null when the attribute is absent; drawText replaces null with an empty string.
        lightName = attributes.getString(R.styleable.LightButton_lightName);//拿到名称
        // getDimension returns pixels, so the default of 12 is 12 px with no density scaling.
        fontSize = attributes.getDimension(R.styleable.LightButton_textFontSize, 12);//拿到字体大小
        isShowText = attributes.getBoolean(R.styleable.LightButton_showText, true);//拿到是否显示字体
        selected = attributes.getBoolean(R.styleable.LightButton_selected, false);//拿到是否选择
        // The default is 10 dp converted to pixels, e.g. 20 at density 2.0; the value serves as
        // the stroke width, as the inset of the image inside the border and, doubled, as the
        // corner radius.
        borderWidth = (int) attributes.getDimension(R.styleable.LightButton_borderWidth, dp2px(10));//边框宽度
        textColor = attributes.getColor(R.styleable.LightButton_textColor, Color.BLACK);//text颜色
        borderColor = attributes.getColor(R.styleable.LightButton_borderColor, Color.BLACK);//边框颜色
        textDirection = attributes.getInt(R.styleable.LightButton_textDirection, 0);//text 位置
        //回收
        attributes.recycle();
        //笔锋的抗锯齿处理
        imgPaint.setAntiAlias(true);
        //文字的抗锯齿处理
        textPaint.setAntiAlias(true);
        //边框的笔锋
        rectPaint.setStyle(Paint.Style.STROKE);
        //边框宽度
        rectPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //给画布进行处理
        canvas.setDrawFilter(pfdf);
        //绘制图片
        drawImage(canvas);
        //绘制文字
        if (isShowText) {
            drawText(canvas);
        }
        //绘制边框
        drawBord(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //当值变化时，手动赋值
        this.m_width = w;
        this.m_height = h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // An AT_MOST side takes the stored m_width or m_height without clamping to the spec size;
        // every other combination, including UNSPECIFIED, falls through to the spec sizes.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            //设置自定义想要的大小
            setMeasuredDimension(m_width, m_height);
        } else if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.EXACTLY) {
            //设置自定义宽度的大小
            setMeasuredDimension(m_width, height);
        } else if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.AT_MOST) {
            //设置自定义高度的大小
            setMeasuredDimension(width, m_height);
        } else {
            //设置默认的大小
            setMeasuredDimension(width, height);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                currentMS = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // Each step adds its absolute distance and then moves the anchor, so the total is
                // path length rather than net displacement: 15 px right and 15 px back adds up to
                // 30, and the press no longer counts as a tap.
                moveX += Math.abs(event.getX() - downX);
                moveY += Math.abs(event.getY() - downY);
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                //得到从down到up所用的时间
                moveTime = System.currentTimeMillis() - currentMS;
                // A tap needs under 300 ms from down to up and under 20 px of travel on each axis;
                // this is the only place the listener is called.
                if (moveTime < 300 && moveX < 20 && moveY < 20) {
                    if (onClickListener != null) {
                        onClickListener.onClick(this);
                        Log.i(TAG, "点击了！！！！！！");
                    }
                }
                // Resetting on up and on cancel lets the next gesture start from zero, since
                // ACTION_DOWN does not clear the totals.
                moveY = moveX = 0.0F;
                break;
            case MotionEvent.ACTION_CANCEL:
                moveY = moveX = 0.0F;
                break;
        }
        postInvalidate();
        // Returning true for every event keeps this view as the target for the rest of the
        // gesture, so move and up events arrive.
        return true;
    }

    /*
    * 绘制图片
    * */
    private void drawImage(Canvas canvas) {
        //保存画布
        canvas.save();
        //移动画布——将画布的原点移动到控件的中心
        canvas.translate(m_width * 0.5f, m_height * 0.5f);
        // Without an image nothing is drawn, and newWidth and newHeight keep their previous
        // values, which drawBord still uses.
        if (lightImage != null) {
            //得到图片
            bitmap = lightImage.getBitmap();
            //设置缩放比例（整数比例）
            float scalef;
            //取宽、高缩放比例中较小的一个
            if (m_height / bitmap.getHeight() > m_width / bitmap.getWidth()) {
                scalef = m_width / bitmap.getWidth();
            } else {
                scalef = m_height / bitmap.getHeight();
            }
            //剪切的边框区域以及要加载的图片区域
            Rect source = null;
            Rect dest = null;
            //图片尺寸小于父控件
            if (m_height > bitmap.getHeight() && m_width > bitmap.getWidth()) {
                source = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                newWidth = (int) (bitmap.getWidth() * scalef);
                newHeight = (int) (bitmap.getHeight() * scalef);
                dest = new Rect((int) (-newWidth * 0.5f + borderWidth), (int) (-newHeight * 0.5f + borderWidth), (int) (newWidth * 0.5f - borderWidth), (int) (newHeight * 0.5f - borderWidth));
            } else {
                // Otherwise the bitmap keeps its own size, still inset by borderWidth on each
                // side, and reaches past the view where it is larger.
                source = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                newWidth = bitmap.getWidth();
                newHeight = bitmap.getHeight();
                dest = new Rect((int) (-bitmap.getWidth() * 0.5f + borderWidth), (int) (-bitmap.getHeight() * 0.5f + borderWidth), (int) (bitmap.getWidth() * 0.5f - borderWidth), (int) (bitmap.getHeight() * 0.5f - borderWidth));
            }
            //绘制图片
            canvas.drawBitmap(bitmap, source, dest, imgPaint);
        }
        //恢复画布
        canvas.restore();
    }

    /*
    * 绘制文字
    * */
    private void drawText(Canvas canvas) {
        //设置文字大小
        textPaint.setTextSize(fontSize);
        //设置画笔颜色
        textPaint.setColor(textColor);//设置文字的颜色
        //把文字置于矩形的中间
        Rect rect = new Rect();
        // A null name from the attribute or from setLightName is replaced by an empty string
        // before it is measured.
        lightName = lightName != null ? lightName : "";
        Log.w(TAG, "lightName:===" + lightName);
        int length = lightName == null ? 0 : lightName.length();
        //计算出所画文字的矩形
        textPaint.getTextBounds(lightName, 0, length, rect);
        //得到文字的高度
        textHeight = textPaint.descent() - textPaint.ascent();
        // In a tall view, if half the extra height exceeds the line height, all of it becomes the
        // label band, otherwise 50 does: a 200 x 300 view with a 14 px line height gives 100, so
        // the baseline sits at 50 for a top label or 250 for a bottom one.
        float messFloat = textHeight;
        //高大于宽的情况
        if (m_height > m_width) {
            //宽高差如果大于messFloat，就可以直接使用宽高差
            messFloat = (m_height - m_width) * 0.5f > messFloat ? m_height - m_width : 50;
        }
        //判断放在上方还是放在下方
        if (textDirection == 1) {
            // The x coordinate centres the measured text width across the whole view, in unshifted
            // coordinates because drawImage restored the canvas.
            canvas.drawText(lightName, (m_width - (rect.right - rect.left)) * 0.5f, messFloat * 0.5f, textPaint);
        } else {
            canvas.drawText(lightName, (m_width - (rect.right - rect.left)) * 0.5f, m_height - messFloat * 0.5f, textPaint);
        }
    }

    /*
    * 绘制边框
    * */
    private void drawBord(Canvas canvas) {
        //保存画布
        canvas.save();
        //移动画布——将画布的原点移动到控件的中心
        canvas.translate(m_width * 0.5f, m_height * 0.5f);
        RectF rectF = null;
        // When not selected, the border is still drawn, but in a transparent colour.
        if (selected) {
            rectPaint.setColor(borderColor);
        } else {
            rectPaint.setColor(Color.TRANSPARENT);
        }
        Log.w(TAG, "selected:" + selected);
        // The outline matches the scaled image and is extended by two line heights on the label's
        // side; the stroke is centred on this outline, so half of borderWidth lies outside it.
        if (textDirection == 1) {
            rectF = new RectF(-newWidth * 0.5f, -newHeight * 0.5f - textHeight * 2, newWidth * 0.5f, newHeight * 0.5f);
        } else {
            rectF = new RectF(-newWidth * 0.5f, -newHeight * 0.5f, newWidth * 0.5f, newHeight * 0.5f + textHeight * 2);
        }
        //绘制圆角的矩形
        canvas.drawRoundRect(rectF, borderWidth * 2, borderWidth * 2, rectPaint);
        //恢复画布
        canvas.restore();
    }

    /*
    * 外部调用添加图片
    * */
    public void setLightImage(int imgId) {
        // The resource must resolve to a BitmapDrawable, since the result is cast.
        lightImage = (BitmapDrawable) getResources().getDrawable(imgId, null);
        postInvalidate();
    }

    /*
    * 外部调用添加文字
    * */
    public void setLightName(String text) {
        this.lightName = text;
        postInvalidate();
    }

    /*
    * 外部调用设置字体大小
    * */
    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
        postInvalidate();
    }

    /*
    * 外部调用设置字体显示还是隐藏
    * */
    public void setShowText(boolean isShowText) {
        this.isShowText = isShowText;
        postInvalidate();
    }

    /*
    * 外部调用设置选择器的选择状态
    * */
    @Override
    public void setSelected(boolean selected) {
        // The field drives drawBord, while super.setSelected keeps View's own selected state in
        // step for callers of isSelected.
        this.selected = selected;
        super.setSelected(selected);
        Log.w(TAG, "setSelected:" + selected);
        postInvalidate();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private int dp2px(float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 and becomes 28.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /*
     * 让父控件不拦截事件
     * */
    private void attemptClaimDrag() {
        // The request travels up the parent chain and stops ancestors from intercepting the rest
        // of the current gesture.
        if (getParent() != null)
            getParent().requestDisallowInterceptTouchEvent(true);
    }

    /*
     * 让父控件拦截事件
     * */
    private void attemptCancelDrag() {
        // Hands interception back to the ancestors for the rest of the gesture.
        if (getParent() != null)
            getParent().requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Stored in a field without calling super, so only the tap check in onTouchEvent invokes
        // it, not performClick.
        this.onClickListener = onClickListener;
    }
}
