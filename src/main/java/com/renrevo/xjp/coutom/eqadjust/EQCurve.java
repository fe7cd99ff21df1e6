/*
 * Draws an equalizer frequency-response view made of a log-frequency grid, the summed gain curve
 * and frequency labels along the bottom. Band frequencies, gains and Q values come from XML
 * integer arrays or the public setters. Each change runs calcDb, which takes a flat base response
 * from the native library and adds each band's response to it sample by sample in xs/ys. ys stays
 * null until onSizeChanged or a setter runs calcDb, and onDraw reads it. Grid, curve and labels
 * are each drawn shifted right by gainTextWidth, which leaves a left margin.
 */
package com.renrevo.xjp.coutom.eqadjust;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.utils.ULog;

import java.util.ArrayList;
import java.util.List;

/**
 * EQ 曲线绘制
 */

public class EQCurve extends View {
    private static final String TAG = "EQCurve";

    static {
        // Runs once when the class initializes, so the native methods below are bound before any
        // instance can call them.
        System.loadLibrary("EqAdjust-lib");
    }

    /**
     * Sample frequencies of the response, taken from row 0 of the native result for the flat base
     * filter.
     */
    private float[] xs;
    /**
     * Summed gain per sample in dB: the base response plus every band's row 1, built in place by
     * calcDb.
     */
    private float[] ys;
    /**
     * Scratch row holding one band's gains while calcDb adds it into ys.
     */
    private float[] ys1;

    //数据是否已经初始化了
    private boolean isInitFlag = false;

    //曲线的width
    private int cureWidth;

    //增益对应文字的的高宽值
    private int textHeight = dp2px(20);
    //私有paint数据
    private Paint paint = new Paint(), paint1 = new Paint(), paintBoxLine = new Paint(), textPaint = new Paint();
    //属性
    private int cureStrokeWidth = 0, color = Color.WHITE, boxLineColor = 0xffc0c0c0;
    private float boxLine = 0;
    /**
     * These initial values are replaced in the constructor by the attribute values, whose defaults
     * are 200 and 20.
     */
    private int minFrequency = 10, maxFrequency = 20000;

    //外部传入需要绘制的数据
    private float[] frequencys;
    private float[] qValues;
    private float[] dbs;


    //增益文字的宽度
    private float gainTextWidth = dp2px(20);
    private float gainTextHeigh = dp2px(10);

    /**
     * Grid and label frequencies; an XML array set through frequencyLines replaces this default.
     */
    private int [] freqArray  = new int []{20,30,50,70,90,120,150,200};
    /**
     * Raw integer resource arrays; Q is stored in tenths and scaled by 0.1 when copied.
     */
    private int [] temFrequencys = new int[0];
    private int [] temQvalue = new int[0];
    private int [] temDbs = new int[0];
    //水平线条数
    private int hovLines = 3;

    /**
     * 频率/增益Map点
     */
    private List<PointF> pointFS = new ArrayList<>();

    public EQCurve(Context context) {
        this(context, null);
    }

    public EQCurve(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EQCurve(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }


    public EQCurve(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // All reads from this TypedArray must happen before the recycle call further down.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EQCurve);
        hovLines = array.getInt(R.styleable.EQCurve_horizontalLines,3);
        int arrayId = array.getResourceId(R.styleable.EQCurve_frequencyLines, 0);
        if(arrayId!=0){
            freqArray = array.getResources().getIntArray(arrayId);
        }
        int frequencysId = array.getResourceId(R.styleable.EQCurve_frequencys, 0);
        if(frequencysId!=0){
            temFrequencys = array.getResources().getIntArray(frequencysId);
        }
        int qValuesId = array.getResourceId(R.styleable.EQCurve_qValues, 0);
        if(qValuesId!=0){
            temQvalue = array.getResources().getIntArray(qValuesId);
        }
        int dbValuesId = array.getResourceId(R.styleable.EQCurve_dbValues, 0);
        if(dbValuesId!=0){
            temDbs = array.getResources().getIntArray(dbValuesId);
        }
        frequencys = new float[temFrequencys.length];
        qValues = new float[temQvalue.length];
        dbs = new float[temDbs.length];
        // Copies only as many bands as the shortest of the three arrays. Any trailing entries of
        // longer arrays stay 0 in their float copy.
        for(int i=0;i<frequencys.length&&i<qValues.length&&i<dbs.length;i++){
            frequencys[i] = temFrequencys[i];
            // The resource stores Q in tenths, so an entry of 42 becomes a Q of 4.2.
            qValues[i] = temQvalue[i]*0.1f;
            dbs[i] = temDbs[i];
            ULog.e(TAG,"f="+temFrequencys[i]+" q="+qValues[i]+"  db="+dbs[i]+"  "+(temQvalue[i]*0.1f));
        }

        cureStrokeWidth = (int) array.getDimension(R.styleable.EQCurve_cureWidth, dp2px(4));
        // The default here is 4 raw pixels, unlike the curve width, whose default goes through
        // dp2px.
        boxLine = array.getDimension(R.styleable.EQCurve_boxLineWidth, 4);
        color = array.getColor(R.styleable.EQCurve_cureColor, Color.GREEN);
        boxLineColor = array.getColor(R.styleable.EQCurve_boxLineColor, boxLineColor);
        maxFrequency = array.getInt(R.styleable.EQCurve_maxFrequency, 200);
        minFrequency = array.getInt(R.styleable.EQCurve_minFrequency, 20);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(cureStrokeWidth);
        paint1.setStyle(Paint.Style.STROKE);
        // The AND caps the alpha byte at 0x30 and keeps the RGB, so an opaque green becomes a
        // faint green for the fill strokes.
        paint1.setColor(color & 0x30ffffff);

        paintBoxLine.setStyle(Paint.Style.STROKE);
        paintBoxLine.setStrokeWidth(boxLine);
        paintBoxLine.setColor(boxLineColor);

        paint.setColor(color);
        paint.setAntiAlias(true);
        paint1.setAntiAlias(true);
        paintBoxLine.setAntiAlias(true);
        array.recycle();

        //设置文字大小
        textPaint.setTextSize(dp2px(10));
        //计算增益中文字的宽度
        gainTextWidth = textPaint.measureText("-12");
        // Line height of the label font, taken as descent minus the negative ascent.
        gainTextHeigh = textPaint.descent() - textPaint.ascent();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Log.w(TAG, "onMeasure=============" + MeasureSpec.getSize(widthMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The curve gets the full width minus the left margin reserved for gain text as wide as
        // "-12".
        cureWidth = (int) (w - gainTextWidth);
        Log.w(TAG, "onSizeChanged=============" + cureWidth+"=="+w+"   "+gainTextWidth);
        // cureWidth must be set first, because initCureData passes it to the native initData
        // before computing the curve.
        initCureData();
    }

    /**
     * Keeps the caller's array by reference, recomputes the response and requests a redraw, which
     * postInvalidate allows from any thread.
     */
    public void setFrequencys(float[] frequencys) {
        this.frequencys = frequencys;
        calcDb();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画刻度横线与竖线
        drawPLine(canvas);
        //画曲线
        drawCure(canvas);
        //绘制底部的频率文字
        drawText(canvas);
    }

    private final Path mPath = new Path();

    /**
     * Catmull-Rom 插值 ，估计曲线，使用带状图
     *
     * @param points (x,y)点集.
     * @return 由插值点连成的 Path
     */
    private Path catmullRom(List<PointF> points) {
        // A non-null empty list still fails on the get(0) call that follows.
        if (points == null) return null;
        final int sz = points.size();

        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);

        for (int i = 0; i < sz - 1; i++) {
            // Takes about ten float steps of 0.1 per segment from points[i] toward points[i+1].
            // The indices are clamped at both ends, so the first and last segments reuse their end
            // point as the missing neighbour.
            for (float j = 0; j < 1; j += 0.1) {
                PointF point = interpolatedPosition(points.get(Math.max(0, i - 1)), points.get(i),
                        points.get(Math.min(i + 1, sz - 1)),
                        points.get(Math.min(i + 2, sz - 1)), j);
                path.lineTo(point.x, point.y);
            }
        }

        return path;
    }

    /**
     * 将参数转成点，方便调用catmullRom画
     */
    private void attrPoint2ListPoint() {
        float h = getHeight();
        float w = cureWidth;
        //x轴的比例，对数
        double max = Math.log10(20000);
        double min = Math.log10(30);
        float scaleX = (float) (w / (max - min));
        //计算出曲线
        calcDb();
        if (pointFS.size() == 0) {
            for (int i = 0; i < ys.length; i++) {
                //初始点都放在中线上
                PointF pointF = new PointF();
                pointF.y =  h *0.5f;
                // Maps frequency to x on a log axis from 30 Hz to 20 kHz. For example, 300 Hz lies
                // one decade above 30, so it sits at gainTextWidth plus w/2.82.
                pointF.x = (float) (gainTextWidth+scaleX * (Math.log10(xs[i]) - Math.log10(30)));
                pointFS.add(pointF);
            }
        } else {
            for (int i = 0; i < ys.length; i++) {
                //起始点 最大增益值 与 最小增益之间的比例 ，ys都是增益值 我们按照 36 db大小偏移
                float y = (0 - ys[i]) / 36f * h + 0.5f * h;
                pointFS.get(i).y = y;
                pointFS.get(i).x = (float) (scaleX * (Math.log10(xs[i]) - Math.log10(30)));
            }
        }
    }

    /**
     * Catmull-Rom weights with tension 0.5. At bias 0 they are (0, 1, 0, 0), which returns p1. At
     * bias 1 they are (0, 0, 1, 0), which returns p2, so each segment runs from p1 to p2.
     */
    private PointF interpolatedPosition(PointF p0, PointF p1, PointF p2, PointF p3, float bias) {
        float t0 = -.5f * bias * bias * bias + bias * bias - .5f * bias;
        float t1 = 1.5f * bias * bias * bias + -2.5f * bias * bias + 1.0f;
        float t2 = -1.5f * bias * bias * bias + 2.0f * bias * bias + .5f * bias;
        float t3 = .5f * bias * bias * bias - .5f * bias * bias;
        float x = p0.x * t0 + p1.x * t1 + p2.x * t2 + p3.x * t3;
        float y = p0.y * t0 + p1.y * t1 + p2.y * t2 + p3.y * t3;
        return new PointF(x, y);
    }

    /**
     * 用插值曲线画
     */
    private void curveDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(gainTextWidth, 0);
        attrPoint2ListPoint();
        Path path = catmullRom(pointFS);
        if (path != null) {
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    /**
     * 画增益的曲线
     *
     * @param canvas
     */
    private void drawCure(Canvas canvas) {

        //除开两边文字增益后的h与w
        float h = getHeight() - textHeight - dp2px(2);
        // The log scale values computed below are not used for x. The curve advances one pixel per
        // sample index instead.
        float w = cureWidth;
        //x轴的比例，对数
        double max = Math.log10(maxFrequency);
        double min = Math.log10(minFrequency);
        float scaleX = (float) (w / (max - min));
        //一个横线代表的增益值
        float valueY = h / 24f;
        //画曲线
        canvas.save();
        // Moving the origin to mid-height puts 0 dB at the center. Positive gains then get
        // negative y and draw upward.
        canvas.translate(gainTextWidth,0.5f*h);
        for (int i = 0; i < ys.length - 1; i++) {
            //起始点 最大增益值 与 最小增益之间的比例 ，ys都是增益值 我们按照 24 db大小偏移
            float y1 = (0 - ys[i]) * valueY;
            float y2 = (0 - ys[i + 1]) * valueY;
            // Faint stroke from the zero line to the curve height at the next sample, which gives
            // a shaded band under the curve.
            canvas.drawLine(i, 0, i + 1, y1, paint1);
            canvas.drawLine(i, y1, i + 1, y2, paint);
        }
        canvas.restore();
    }

    /**
     * 绘制底部的频率文字
     */
    private void drawText(Canvas canvas) {
        // The text baseline sits half a text-row above the bottom edge.
        int h = (int) (getHeight() - textHeight * 0.5f);
        int w = cureWidth;
        //文字颜色
        textPaint.setColor(boxLineColor);
        // Pixels per decade between the first and last grid frequency. With the default 20 to 200
        // Hz that is exactly one decade, so this equals w.
        float maxF = (float) (w / (Math.log10(freqArray[freqArray.length-1]) - Math.log10(freqArray[0])));
        canvas.save();
        canvas.translate(gainTextWidth,0);
        for (int i = 0; i < freqArray.length; i++) {
            // Labels even indices plus the last. With the default eight frequencies that gives 20,
            // 50, 90, 150 and 200.
            if (i % 2 == 0 || i == 0 || i == freqArray.length - 1) {
                String text = "";
                // Exact multiples of 1000 print in kilo form, so 2000 becomes "2K".
                if (freqArray[i] % 1000 == 0) {
                    text = "" + freqArray[i] / 1000 + "K";

                } else {
                    text = "" + freqArray[i];
                }
                float widthText = textPaint.measureText(text);
                //计算该频率 x轴的位置
                float x = 0;
                if (i == freqArray.length - 1) {//最后一个字体
                    // Right-aligns the last label so it ends at the curve's right edge instead of
                    // running past it.
                    x = (float) (maxF * (Math.log10(freqArray[i]) - Math.log10(freqArray[0])) - widthText);
                    canvas.drawText(text,x, h, textPaint);
                    ULog.w(TAG,"text==="+text);
                } else if (i == 0) {//第一个字体
                    canvas.drawText(text,0, h, textPaint);
                } else {//中间字体
                    x = (float) ((maxF * (Math.log10(freqArray[i]) - Math.log10(freqArray[0])))
                            - widthText * 0.5f);
                    canvas.drawText(text, x, h, textPaint);
                }

            }
        }
        canvas.restore();
    }

    /**
     * 画增益的对应值 12 0 -12 这种格式
     * @param canvas
     */
    private void drawGainText(Canvas canvas) {
        canvas.save();
        //除开两边文字增益后的h
        int h = getHeight() - textHeight - dp2px(2);
        //各个增益的字符
        String[] gainS = new String[]{"12", "0", "-12"};
        // Integer division: h is an int, so the spacing drops any half pixel.
        float gainD = h / 2;
        for (int j = 0; j < gainS.length; j++) {
            //计算文字宽度
            float w = textPaint.measureText(gainS[j]);
            // The descent comes from textPaint, but the ascent comes from the curve paint.
            float descent = textPaint.descent() - paint.ascent();
            if (j == 0) {
                //距离边缘的距离
                canvas.drawText(gainS[j], (gainTextWidth - w) * 0.5f, j * gainD + descent + dp2px(2), textPaint);
            } else if (j == 2) {
                canvas.drawText(gainS[j], (gainTextWidth - w) * 0.5f, j * gainD - descent * 0.5f + dp2px(2), textPaint);
            } else {
                //距离边缘的距离
                canvas.drawText(gainS[j], (gainTextWidth - w) * 0.5f, j * gainD + descent * 0.5f, textPaint);
            }
        }
        canvas.restore();
    }

    /**
     * 绘制背景的对应数据
     */
    private void drawPLine(Canvas canvas) {
        //除开两边文字增益后的h
        int h = getHeight() - textHeight - dp2px(2);

        //1.画水平线条
        canvas.save();
        canvas.translate(gainTextWidth,0);
        // hovLines must be at least 2, because 1 divides by zero. The int division also floors the
        // spacing, so with h = 100 and 3 lines, hd = 50.
        float hd = h / (hovLines - 1);
        for (int i = 0; i < hovLines; i++) {
            if (i == 0) {
                // The top line moves down 0.5 dp, which keeps its stroke inside the view's top
                // edge.
                canvas.drawLine(0, dp2px(0.5f) + i * hd,  cureWidth, dp2px(0.5f) + i * hd, paintBoxLine);
            } else {
                canvas.drawLine(0, i * hd, cureWidth, i * hd, paintBoxLine);
            }
        }

        //2.画垂直线条
        float w = cureWidth;
        // Uses the same log mapping as drawText, so labels sit centered on their vertical lines.
        float maxF = (float) (w / (Math.log10(freqArray[freqArray.length-1]) - Math.log10(freqArray[0])));
        for (int i = 0; i < freqArray.length; i++) {
            //计算该频率 x轴的位置
            float x = (float) (maxF * (Math.log10(freqArray[i]) - Math.log10(freqArray[0])));

            if (i == 0) {
                // The outer vertical lines are nudged 0.5 dp inward so their strokes stay within
                // the plot area.
                canvas.drawLine(x + dp2px(0.5f), 0, x + dp2px(0.5f), h , paintBoxLine);
            }else if(i== freqArray.length-1){
                canvas.drawLine(x - dp2px(0.5f), 0, x - dp2px(0.5f), h , paintBoxLine);
            }else {
                canvas.drawLine(x, 0, x, h, paintBoxLine);
            }
        }

        canvas.restore();
    }

    /**
     * 画波特图
     *
     * @param canvas
     */
    private void drawBt(Canvas canvas) {
        canvas.save();

        canvas.restore();
    }

    /**
     * 设置增益
     *
     * @param dbs
     */
    public void setDbs(float[] dbs) {
        // Gains are kept by reference and summed in calcDb with the current frequencies and Q
        // values.
        this.dbs = dbs;
        calcDb();
        postInvalidate();
    }

    /**
     * 设置Q
     *
     * @param qValues
     */
    public void setqValues(float[] qValues) {
        this.qValues = qValues;
        calcDb();
        postInvalidate();
    }

    public void initCureData() {
        isInitFlag = true;
        initData(cureWidth, maxFrequency, minFrequency);
        // initData runs before calcDb here, so the native side has the width and frequency range
        // before any response is requested.
        calcDb();
    }

    /**
     * 根据各频段参数计算曲线数值
     */
    private void calcDb() {
        if (!isInitFlag) {
            cureWidth -= 200;
        }
        //第一个数据是初始上的数据
        float[][] dataFirst = getEqAdjustPEQ(20, 0, 4.2f);
        xs = dataFirst[0];
        ys = dataFirst[1];
        // Adds bands only up to the shortest of the three arrays. Each band's row must have at
        // least as many samples as the base row.
        for (int i = 0; i < frequencys.length && i < dbs.length && i < qValues.length; i++) {
            ys1 = getEqAdjustPEQ(frequencys[i], dbs[i], qValues[i])[1];
            for(int j=0;j<ys.length;j++){
                ys[j] += ys1[j];
            }
        }
    }

    private int dp2px(float dp) {
        // Adds 0.5 before truncating so the result rounds. At density 2.75, 10 dp gives 27.5 +
        // 0.5, which becomes 28 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * @param type 滤波类型 0：巴特沃斯高通, 10：巴特沃斯低通
     * @param fc   截止频率或增益频率
     * @param q    增益频率的Q值，与带宽成？比例关系
     * @param n    滤波器阶数,目前支持1~4
     * @param gain fc处的增益
     */
    public native float[][] getEqAdjustHiLowPass(int type, int fc, float q, int n, float gain);

    /**
     * 各频段的增益频率，与其最近的频段相关
     * @param fc   截止频率或增益频率
     * @param gain
     * @param q    增益频率的Q值，与带宽成比例关系
     */
    public native float[][] getEqAdjustPEQ(float fc, float gain, float q);

    public native void getDbs(float[] dbs);

    public native void destory();

    private native void initData(float windowWidth, float freqMax, float freqMin);

    /**
     * These getters hand back the live arrays, so changes made through them reach the next calcDb.
     */
    public float[] getFrequencys() {
        return frequencys;
    }

    public float[] getDbs() {
        return dbs;
    }

    public float[] getqValues() {
        return qValues;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //消费所有触摸事件
        return true;
    }
}
