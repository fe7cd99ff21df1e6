/*
 * Draws a hue ring with a filled centre disc and a horizontal brightness bar beneath it, and turns
 * touches on them into colour callbacks. onSizeChanged derives the ring radius and stroke width
 * that every draw, hit test and slider position depends on, so these only hold real values after
 * layout. Drags inside the ring band set the hue on slidePoint and centerPaint. Drags on the bar
 * blend black toward that hue, store a 0–100 progress, and report the blend with progress in its
 * alpha. onDraw copies the hue into the bar gradient stops that the bar touch path later reads,
 * and setColor maps a colour back to a ring position through color2Angle.
 */
package com.renrevo.xjp.coutom.coustomcontrollernew;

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

/**
 * LED 灯圆环调白光，下部是一个调亮度的条
 */
public class RingColorPickerView extends View {
    //Log
    private static String TAG = "RingColorPickerView";
    //Paint
    private Paint colorWheelPaint;  //色环
    private Paint rectPaint;        //色条
    private Paint centerPaint;
    private Paint slidePoint;       //滑块内部
    private Paint sliderSorkePaint; //滑块边框
    //shader
    private Shader shader;          //着色器---色环
    private Shader rectShader;      //着色器---色条

    private int effWidth;           //可用宽度
    private int effHeight;          //可用高度
    private float r_shaderPaint;    //色盘半径（画笔中心点）

    private float bigCircleRadius;  //色盘半径
    private float colorWheelWidth;  //色环宽度
    /**
     * Ring slider centre, relative to the ring centre at (effWidth/2, effHeight/2.5); touch and
     * color2Angle keep it on the radius bigCircleRadius minus the stroke width.
     */
    private float mX;
    private float mY;
    /**
     * Bar slider x, relative to the horizontal centre; touch clamps it to ±(bigCircleRadius −
     * stroke width), and its position sets the blend ratio and progress in getRectColor.
     */
    private float rX;

    /**
     * Seven stops with red at both ends, so the sweep closes without a seam and a position p falls
     * in segment p*6.
     */
    private int[] mCircleColors = new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private int initColor = Color.RED;
    /**
     * Grey used for the ring, centre disc, sliders and bar while disabled.
     */
    private int notEnableColor=0xFFEEEEEE;
    /**
     * Stops 1 and 2 are overwritten with the ring colour on every draw; with no positions given
     * the three stops are spread evenly, so the gradient reaches the hue halfway along its span.
     */
    private int[] rectColors = new int[]{Color.BLACK, Color.WHITE, Color.WHITE};
    private int[] notEnableColors = new int[]{0xFFEEEEEE, 0xFFEEEEEE};

    private OnColorChangedListener onChangedListener;

    private boolean isEnable = true;//是否可用
    private boolean isShowCenterCircle = true;//是否显示中间可交互的颜色
    /**
     * Set on ACTION_DOWN; ring drags are honoured only when the gesture started inside the ring
     * band.
     */
    private boolean downInCircle = true;
    private int sacleValue=10;             //比例系数
    private float currValue=0;
    /**
     * Written by getRectColor from rX and sent as the alpha channel of both callbacks.
     */
    private int progress=0;               // 亮度值 0-100
    /**
     * Tells whether the last change came from the ring (true) or the bar (false); onStopChange
     * reports it, then it is reset to true.
     */
    private boolean isColor=true;            // true    回调触摸的正在变化的颜色
    private int ledBrightness=0;                    //亮度变换
    public RingColorPickerView(Context context) {
        this(context, null);
    }

    public RingColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //可以在XML里面直接指定色环是否可用---xml自定义属性：isEnable
    public RingColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RingColorPickerView);
        isEnable = a.getBoolean(R.styleable.RingColorPickerView_isEnable, true);
        sacleValue=a.getInteger(R.styleable.RingColorPickerView_sacleValue,10);
        ledBrightness=a.getInteger(R.styleable.RingColorPickerView_ledBrightness,100);
        // The TypedArray must be recycled after reading; default ledBrightness is 100 and default
        // sacleValue is 10.
        a.recycle();

        init();
    }

    private void init() {
        colorWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//色环
        colorWheelPaint.setStyle(Paint.Style.STROKE);

        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//选择的颜色
        slidePoint=new Paint(Paint.ANTI_ALIAS_FLAG);//滑块内部
        rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//渐变色条
        sliderSorkePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//滑块边框
        sliderSorkePaint.setStyle(Paint.Style.STROKE);
        sliderSorkePaint.setColor(Color.WHITE);
        sliderSorkePaint.setStrokeWidth(4.0f);

        slidePoint.setColor(initColor);//初始化为红色特别处理
        centerPaint.setColor(initColor);//初始化为红色特别处理
        // Both stops get the same grey, so the disabled gradients are flat.
        notEnableColors[0]=notEnableColors[1]=notEnableColor;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMod=MeasureSpec.getMode(heightMeasureSpec);
        int heightSize=MeasureSpec.getSize(heightMeasureSpec);
        // For wrap_content (AT_MOST) the view uses 500 px on that side; EXACTLY and UNSPECIFIED
        // keep the size super.onMeasure chose.
        if (widthMode == MeasureSpec.AT_MOST && heightMod== MeasureSpec.AT_MOST) {

            setMeasuredDimension(500, 500);
        } else if (widthMode == MeasureSpec.AT_MOST) {

            setMeasuredDimension(500, heightSize);
        } else if (heightMod== MeasureSpec.AT_MOST) {

            setMeasuredDimension(widthSize, 500);
        }
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.w(TAG,"W==========="+w+"  h="+h+" H:"+getHeight()+"  W:"+getWidth());


        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();

        effWidth = getWidth() - paddingLeft - paddingRight;  //可用宽度
        effHeight = getHeight() - paddingTop - paddingBottom;//可用高度
        // Radius is 45% of the shorter of width and height minus the bar area; e.g. 1000×1000 with
        // no padding: effHeight/10 is integer 100, ×1.4 = 140, min(1000, 860) × 0.45 = 387, giving
        // a stroke width of 32.25.
        bigCircleRadius = (int) (Math.min(effWidth,effHeight-effHeight/10*1.4f) * 0.5f * 0.9f);//取短边
        colorWheelWidth=bigCircleRadius/12f;
        r_shaderPaint = bigCircleRadius- colorWheelWidth*0.5f;

        colorWheelPaint.setStrokeWidth(colorWheelWidth);
        // Puts the ring slider at angle 0, to the right of centre, where the sweep starts at red.
        mX = bigCircleRadius- colorWheelPaint.getStrokeWidth();
        mY = 0;
        rX=(bigCircleRadius)/2f- colorWheelPaint.getStrokeWidth();
        // A setColor call before layout ran with a zero radius and left the slider at the centre,
        // so the position is recomputed here with real sizes.
        color2Angle(changeColor);
    }
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar is drawn before both sliders so they paint over it, and rectangularEdge must run
        // before a bar drag so getRectColor sees the current hue in rectColors.
        drawRingColor(canvas);
        rectangularEdge(canvas);
        drawRoundSlider(canvas);
        horizontalSlider(canvas);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view still consumes the whole gesture but changes nothing.
        if (!isEnable) return true;

        // Shifts the touch into ring-centred coordinates, the same centre drawRingColor translates
        // to.
        float x_event=event.getX()-effWidth*0.5f;
        float y_event=event.getY()-effHeight/2.5f ;
        // Both tests together accept an annulus; with R = 387 and stroke 32.25 that runs from 258
        // px to about 435 px from the centre.
        boolean isInCircle=inCircleEff(x_event,y_event);//在色盘环的可接触
        boolean isOutCircle=outCircleEff(x_event,y_event);//在色盘外的可接触
        // The bar is drawn at effHeight/10*9, about effHeight/2 below the ring centre, which is
        // the band inRect checks.
        boolean isInRect=inRect(x_event,y_event);//在矩形内的可接触


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(isInCircle&&isOutCircle){
                    downInCircle=true;
                }else{
                    downInCircle=false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (downInCircle&&isInCircle&&isOutCircle) {//在色盘环的可接触
                    // With screen y pointing down, atan2 grows clockwise from 3 o'clock, the same
                    // way SweepGradient lays out its colours, so unit equals the gradient
                    // position; a touch straight below centre gives π/2, unit 0.25 and colour
                    // 0xFF80FF00.
                    float radian = (float) Math.atan2(y_event, x_event);//返回是弧度    扇形的弧度
                    //计算角度  -pi~pi
                    float unit = (float) (radian / (2 * Math.PI));//主要确定颜色所处的大致区域位置
                    // Upper-half angles are negative and wrap into [0.5, 1).
                    if (unit < 0) {
                        unit += 1;
                    }
                    slidePoint.setColor(getOvalColor(mCircleColors, unit));
                    centerPaint.setColor(getOvalColor(mCircleColors, unit));

                    //计算距离
                    float r = (float) Math.sqrt(x_event * x_event + y_event * y_event);
                    //计算实际角度下,应该在色环(不是色盘哦)的位置坐标
                    mX = (bigCircleRadius - colorWheelPaint.getStrokeWidth()) * x_event / r;
                    // Projects the touch onto the slider radius; r is never zero here because
                    // inCircleEff rejected points within 2R/3 of the centre.
                    mY = (bigCircleRadius - colorWheelPaint.getStrokeWidth()) * y_event / r;
                    Log.i(TAG,"Move========================mX:"+mX+"  mY:"+mY);
                    // A new hue moves the bar slider to its right end, full brightness.
                    rX=(bigCircleRadius)- colorWheelPaint.getStrokeWidth();//重置亮度条位置
                    isColor=true;
                    if (onChangedListener != null) {
                        onChangedListener.onColorChange(isColor,slidePoint.getColor());
                    }
                } else if (isInRect) {//在矩形内的可接触

                    // 边界处理
                    if(x_event<-bigCircleRadius+ colorWheelPaint.getStrokeWidth()){
                        rX=-bigCircleRadius+ colorWheelPaint.getStrokeWidth();
                    }else if(x_event>bigCircleRadius- colorWheelPaint.getStrokeWidth()){
                        rX= bigCircleRadius- colorWheelPaint.getStrokeWidth();
                    }else{
                        rX=x_event;
                    }
                    // getRectColor also sets progress, and blends from rectColors as last filled
                    // by rectangularEdge.
                    centerPaint.setColor(getRectColor(rectColors, rX));
                    //亮度计算
                    currValue=(sacleValue/(effWidth*0.5f- colorWheelPaint.getStrokeWidth()))*rX+sacleValue;
                    currValue=0.5F*currValue;

                    // Only RGB is kept so that progress can replace the alpha in the callback.
                    int ldbgtValueR = centerPaint.getColor() >> 16 & 0xFF;
                    int ldbgtValueG = centerPaint.getColor() >> 8 & 0xFF;
                    int ldbgtValueB = centerPaint.getColor() & 0xFF;
                    isColor=false;
                    if (onChangedListener != null) {
                        onChangedListener.onColorChange(isColor,Color.argb(progress,ldbgtValueR,ldbgtValueG,ldbgtValueB));
                    }

                }
                Log.w(TAG, "rx==" + rX + "  effWidth:" + effWidth / 2.0f);
                postInvalidate();
                // Moves return here and skip the shared invalidate at the end.
                return true;
            // UP falls through into CANCEL, so both end the gesture the same way.
            case MotionEvent.ACTION_UP:

            case MotionEvent.ACTION_CANCEL:
                int ldbgtValueR = centerPaint.getColor() >> 16 & 0xFF;
                int ldbgtValueG = centerPaint.getColor() >> 8 & 0xFF;
                int ldbgtValueB = centerPaint.getColor() & 0xFF;
                if(onChangedListener!=null){
                    // Reports whether the last move was on the ring or the bar, with the current
                    // centre colour and progress as alpha.
                    onChangedListener.onStopChange(isColor,Color.argb(progress,ldbgtValueR,ldbgtValueG,ldbgtValueB));
                }

                // After a bar drag this stores the blended colour, not the pure hue;
                // setIsEnable(true) restores the paints from it.
                changeColor = centerPaint.getColor();
                isColor=true;
                break;
        }
        postInvalidate();//界面刷新
        return true;
    }

    /**
     * 绘制色盘色环
     * @param canvas
     */
    private void drawRingColor(Canvas canvas) {
        canvas.save();
        canvas.translate(effWidth * 0.5f, effHeight / 2.5f);
        if (isEnable) {
            // Rebuilt on each draw so an enable toggle shows on the next frame.
            shader = new SweepGradient(0, 0, mCircleColors, null);//扫描效果
        } else {
            shader = new SweepGradient(0, 0, notEnableColors, null);
        }

        colorWheelPaint.setShader(shader);
        // The stroke is centred on r, so the ring spans r ± stroke/2 and the slider sits on its
        // middle line.
        float r = bigCircleRadius - colorWheelPaint.getStrokeWidth();
        RectF rectF = new RectF(-r, -r, r, r);
        //整个色环
        canvas.drawOval(rectF, colorWheelPaint);
        if (isShowCenterCircle) {
            //设置背景色
            if (!isEnable) {
                // Disabling overwrites centerPaint here; only setIsEnable(true) puts a colour
                // back.
                centerPaint.setColor(notEnableColor);
            }
            // The centre disc has half the ring radius and shows the current colour.
            canvas.drawCircle(0, 0, bigCircleRadius / 2, centerPaint);//中心圆
        }
        canvas.restore();

    }

    /**
     * 绘制色盘滑块
     * @param canvas
     */
    private void drawRoundSlider(Canvas canvas) {
        canvas.save();

        canvas.translate(effWidth / 2, effHeight / 2.5f);
        if (!isEnable) {
            slidePoint.setColor(notEnableColor);
        }
        // Slider radius is 1.4 stroke widths; the white outline is one pixel larger.
        canvas.drawCircle(mX, mY, colorWheelPaint.getStrokeWidth() * 1.4f, slidePoint);//X, Y,半径,样式
        canvas.drawCircle(mX, mY, colorWheelPaint.getStrokeWidth() * 1.4f + 1, sliderSorkePaint);//X, Y,半径,样式

        canvas.restore();
    }

    /**
     * 绘制亮度条滑块
     * @param canvas
     */
    private void horizontalSlider(Canvas canvas){
        canvas.save();

        // effHeight/10 is integer division, so the bar sits at roughly 90% of the height.
        canvas.translate(effWidth * 0.5f,  effHeight/10 *9);

        // The bar slider is filled with the current blended colour.
        canvas.drawCircle(rX,0, colorWheelPaint.getStrokeWidth(), centerPaint);//X, Y,半径,样式
        canvas.drawCircle(rX,0, colorWheelPaint.getStrokeWidth() + 1, sliderSorkePaint);//X, Y,半径,样式

        canvas.restore();
    }
    /**
     * 绘制长方形条
     * @param canvas
     */
    private void rectangularEdge(Canvas canvas) {
        canvas.save();
        canvas.translate(effWidth * 0.5f,  effHeight/10 *9);
        // getRectColor reads rectColors[0] (black) and rectColors[1] during bar drags, so the
        // blend follows the hue drawn in the last frame.
        rectColors[1]=slidePoint.getColor();  //设置色条颜色渐变
        rectColors[2]=slidePoint.getColor();

        if (!isEnable) {
            // The gradient spans x from paddingLeft − R to R − paddingRight and mirrors beyond
            // that range.
            rectShader=new LinearGradient(paddingLeft-bigCircleRadius,paddingTop,bigCircleRadius-paddingRight,paddingTop+colorWheelPaint.getStrokeWidth()/3,notEnableColors, null, Shader.TileMode.MIRROR);
        } else {
            rectShader=new LinearGradient(paddingLeft-bigCircleRadius,paddingTop,bigCircleRadius-paddingRight,paddingTop+colorWheelPaint.getStrokeWidth()/3,rectColors, null, Shader.TileMode.MIRROR);
        }
        Log.w(TAG,"mOve="+paddingLeft+"  "+bigCircleRadius);

        rectPaint.setShader(rectShader);
        // The bar is inset by one stroke width at each end and is a third of a stroke tall, with
        // its top at paddingTop in bar-centred coordinates.
        canvas.drawRect(paddingLeft-bigCircleRadius+ colorWheelPaint.getStrokeWidth(),paddingTop,bigCircleRadius-paddingRight-colorWheelPaint.getStrokeWidth(),paddingTop+colorWheelPaint.getStrokeWidth()/3,rectPaint);
        canvas.restore();
    }
    /**
     * 外圆之外无效区间
     *
     * @return boolean
     */
    private boolean outCircleEff(float x_event,float y_event) {
        boolean isEnable = true;
        // π appears on both sides and cancels, so the result is true exactly when d² < (R + 2w)(R
        // + 3w).
        if ((Math.PI * ((bigCircleRadius) + 2 * colorWheelPaint.getStrokeWidth()))
                * ((bigCircleRadius) + 3 * colorWheelPaint.getStrokeWidth()) <= Math.PI
                * (x_event*x_event + y_event*y_event)){
            isEnable = false;
        }
        return isEnable;
    }

    /**
     * 内圆之内无效区间
     *
     * @return boolean
     */
    private boolean inCircleEff(float x_event,float y_event) {
        boolean isEnable = true;
        // Returns false within R − 4w of the centre; since w = R/12, that is 2R/3, e.g. 258 px for
        // R = 387.
        if (Math.PI * (x_event*x_event+y_event*y_event)
                <= Math.PI * (bigCircleRadius - colorWheelPaint.getStrokeWidth() * 4)
                * (bigCircleRadius - colorWheelPaint.getStrokeWidth() * 4)) {
            isEnable = false;
        }
        return isEnable;
    }

    /**
     * 矩形之内区间
     * @return
     */
    private boolean inRect(float x_event, float y_event) {
        boolean isEnable = true;

        // Accepts x in [−R, R) and y within three stroke widths of the bar band, measured from the
        // ring centre.
        if (!(x_event >=-bigCircleRadius &&x_event <bigCircleRadius && y_event>paddingTop+ effHeight/2-colorWheelPaint.getStrokeWidth()*3
                &&y_event<paddingTop+ effHeight/2+colorWheelPaint.getStrokeWidth()/3+colorWheelPaint.getStrokeWidth()*3)) {
            isEnable = false;
        }

        return isEnable;
    }

    /**
     * @param colors 颜色数组
     * @param p      百分比
     * @return int 颜色
     */
    private int getOvalColor(int[] colors, float p) {
        // Out-of-range positions clamp to the first or last stop.
        if (p <= 0.0f) {
            return colors[0];
        }
        if (p >= 1.0f) {
            return colors[colors.length - 1];
        }
        Log.e(TAG, "unit===============" + p);
        // Example: p = 0.25 gives unit 1.5, so i = 1 (yellow → green) with fraction 0.5, giving
        // 0xFF80FF00.
        float unit = p * (colors.length - 1);
        int i = (int) unit;
        float chromaticity = unit - i;//色度的差值

        int Start_Color = colors[i];
        int End_Color = colors[i + 1];
        Log.e(TAG, "p===============" + chromaticity);
        int R = ave(Color.red(Start_Color), Color.red(End_Color), chromaticity);
        int G = ave(Color.green(Start_Color), Color.green(End_Color), chromaticity);
        int B = ave(Color.blue(Start_Color), Color.blue(End_Color), chromaticity);
        // Alpha is forced opaque regardless of the stops.
        return Color.argb(255, R, G, B);
    }

    /**
     * @param colors 颜色数组
     * @param p      百分比
     * @return int 颜色
     */
    private int getRectColor(int[] colors, float p) {

        int Start_Color = colors[0];
        int End_Color = colors[1];
        // The ratio comes from the rX field: −(R−w) → 0, 0 → 0.5, R−w → 1; e.g. rX = 0 with red
        // blends to 0xFF800000.
        float chromaticity = (rX+(bigCircleRadius-colorWheelPaint.getStrokeWidth()))/(bigCircleRadius-colorWheelPaint.getStrokeWidth())*0.5f;//亮度的比例
        float temp=chromaticity*100;
        // Truncated, so progress runs from 0 to 100.
        progress=(int)temp;
        Log.w(TAG,"p=====rx:"+rX+"   bigCircleRadius:"+(bigCircleRadius-colorWheelPaint.getStrokeWidth())+"    effWidth-bigCircleRadius:"+(effWidth-bigCircleRadius)/2.0f+"=="+temp);
        // A stays 255 whenever both stops are opaque.
        int A = ave(Color.alpha(Start_Color), Color.alpha(End_Color), chromaticity);
        int R = ave(Color.red(Start_Color), Color.red(End_Color), chromaticity);
        int G = ave(Color.green(Start_Color), Color.green(End_Color), chromaticity);
        int B = ave(Color.blue(Start_Color), Color.blue(End_Color), chromaticity);

        return Color.argb(A,R,G,B);
    }

    /**
     * 根据radio比率计算代表的中间色
     *
     * @return
     */
    private int ave(int s, int d, float p) {
        // Math.round rounds halves up: ave(0, 255, 0.5) = 128 and ave(255, 0, 0.5) = 128.
        return s + Math.round(p * (d - s));
    }


    /**
     * Zero means no colour has been stored yet; set by setColor and at the end of each gesture.
     */
    private int changeColor = 0;//当前选择的颜色
    public void setColor(int color) {
        changeColor = color;
        // Only the ring slider position changes here; the paints keep their current colours.
        color2Angle(color);
    }

    /**
     * (查表法)
     * 将颜色值转换成角度值
     *
     * @param color 颜色值
     */
    private void color2Angle(int color) {
        // Same radius the ring and slider are drawn on; it is zero before layout, which places the
        // slider at the centre.
        float sweep = bigCircleRadius - colorWheelPaint.getStrokeWidth();
        int oRed = color >> 16 & 0xFF;
        int oGreen = color >> 8 & 0xFF;
        int oBlue = color & 0xFF;
        int c = 0;
        // Picks the ring segment from which channels are non-zero: red+green → 0 or 1, red+blue →
        // 4 or 5, green+blue → 2 or 3, one channel alone → its own stop; black leaves c = 0.
        if(oRed!=0&&oGreen!=0){
            if(oGreen==255){
                c=1;
            }else{
                c=0;
            }
        }else if(oRed!=0&&oBlue!=0){
            if(oRed==255){
                c=5;
            }else{
                c=4;
            }
        }else if(oGreen!=0&&oBlue!=0){
            if(oBlue==255){
                c=3;
            }else{
                c=2;
            }
        }else if(oRed!=0&&oGreen==0&&oBlue==0){
            c=0;
        }else if(oRed==0&&oGreen!=0&&oBlue==0){
            c=2;
        }else if(oRed==0&&oGreen==0&&oBlue!=0){
            c=4;
        }

        int sRed = Color.red(mCircleColors[c]);
        int sGreen = Color.green(mCircleColors[c]);
        int sBlue = Color.blue(mCircleColors[c]);

        int eRed = Color.red(mCircleColors[c + 1]);
        int eGreen = Color.green(mCircleColors[c + 1]);
        int eBlue = Color.blue(mCircleColors[c + 1]);
        float p = 0;

        Log.w(TAG,"c========="+c);
        // The fraction comes from the first channel strictly between 0 and 255 that changes over
        // the segment; if there is none, p stays 0 and the slider lands on the segment start, so
        // white maps to yellow.
        if(oRed>0&&oRed<255&&eRed!=sRed){
            p = (float) (oRed - sRed) / (eRed - sRed);
            Log.w(TAG, "oRed:" + oRed +" sRed:"+sRed+" eRed:"+eRed);
        }else if(oGreen>0&&oGreen<255&&eGreen!=sGreen){
            p = (float) (oGreen - sGreen) / (eGreen - sGreen);
            Log.w(TAG, "oGreen:" + oGreen+" sGreen:"+sGreen+" eGreen:"+eGreen );
        }else if(oBlue>0&&oBlue<255&&eBlue!=sBlue){
            Log.w(TAG,"oBlue:"+oBlue+" sBlue:"+sBlue+" eBlue:"+eBlue);
            p = (float) (oBlue - sBlue) / (eBlue - sBlue);
        }

        // Round trip: 0xFF80FF00 gives c = 1, p = (128 − 255)/(0 − 255) ≈ 0.498, unit ≈ 0.25,
        // about π/2, straight below the centre.
        float unit = (p + c) / (mCircleColors.length - 1);
        float radian = (float) ((unit) * 2 * Math.PI);
        mX = (float) (Math.cos(radian) * sweep);
        mY = (float) (Math.sin(radian) * sweep);
        Log.w(TAG, "color2Angle==x:" + mX + " y:" + mY + "===p:" + p+"=====c:"+c+"======unit:"+unit+" angle:"+radian);
        postInvalidate();
    }

    /**
     * (计算法)
     * 将颜色值转换成角度值
     *
     * @param color 颜色值
     */
    private void color2Angle2(int color) {
        //获取RGB的三个颜色色彩分量
        int oRed = color >> 16 & 0xFF;
        int oGreen = color >> 8 & 0xFF;
        int oBlue = color & 0xFF;

        //获取最大值和最小值
        Math.max(Math.max(oRed, oGreen), oBlue);
        int min = Math.min(Math.min(oRed, oGreen), oBlue);

        float angle = 0;
        //纯红、纯绿时角度保持为0
        if ((oRed == 0 || oGreen != 0 || oBlue != 0) && (oRed != 0 || oGreen == 0 || oBlue != 0)) {
            if (oRed == 0 && oGreen == 0 && oBlue != 0) {
                angle = (float) Math.PI;
            } else {
                if (min == oRed) {
                    oRed = oBlue;
                    oBlue = oGreen;
                } else if (min == oGreen) {
                    angle = (float) Math.PI;
                } else if (min == oBlue) {
                    oBlue = oRed;
                    oRed = oGreen;
                } else {
                    oRed = 0;
                    oBlue = 0;
                }
                angle += (int) angle + (float) oRed / oBlue;
            }
        }

        Log.w(TAG, "Angle===========================" + angle * (180 / Math.PI));
    }

    public void setOnColorChangedListener(OnColorChangedListener  li) {
        onChangedListener=li;
    }

    /**
     * 是否可用
     *
     * @param isEnable
     */
    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
        if (isEnable) {//恢复颜色值
            // Paints are restored only if a colour was stored.
            if (changeColor != 0) {
                slidePoint.setColor(changeColor);
                centerPaint.setColor(changeColor);
            }
            // Sets the bar slider to effWidth/2 minus one stroke width, to the right of the
            // centre.
            rX = effWidth/2- colorWheelPaint.getStrokeWidth();
        } else {
            slidePoint.setColor(notEnableColor);
            centerPaint.setColor(notEnableColor);
        }
        postInvalidate();
    }


    /**
     * 设置比例系数
     * @param sacleValue
     */
    public  void setSacleValue(int sacleValue){
        // Feeds only the currValue calculation in bar drags.
        this.sacleValue=sacleValue;
    }

    /**
     * 设置亮度值
     * @param ledBrightness
     */
    public void setLedBrightness(int ledBrightness) {
        this.ledBrightness = ledBrightness;
        // Simplifies to R·(ledBrightness/5 − 1): 0 puts the slider at −R, 5 at the centre and 10
        // at +R; before layout R is 0, so rX is 0.
        rX=2.0f*(bigCircleRadius)*0.01f*(ledBrightness*10)-(bigCircleRadius);//重置亮度条位置
        Log.w(TAG,"Brightness0=============="+"rx:"+rX);
        postInvalidate();
    }
}
