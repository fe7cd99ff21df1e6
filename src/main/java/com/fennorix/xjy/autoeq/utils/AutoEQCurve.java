/*
 * Custom view that plots up to three gain curves over a log-scaled frequency axis, with a dB grid
 * and axis labels. The XML constructor reads sizes, flags, initial integer value arrays and
 * frequency labels from styled attributes, and takes the frequency range from the first and last
 * label. onSizeChanged turns the values into pixel points. The setters then only recompute y
 * coordinates through updateCurvePoints and call postInvalidate. onDraw draws grid lines and axis
 * text, then each visible curve through drawCurve as a chain of cubic Bezier segments.
 */
package com.fennorix.xjy.autoeq.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.fennorix.xjy.autoeq.R;

/*
 * 主要用于绘制频率响应曲线
 * 并管理显示与刷新
 * */
public class AutoEQCurve extends View {
    public final Paint gridPaint = new Paint();
    public final Paint textPaint = new Paint();
    public final Paint curvePaint = new Paint();
    /**
     * Pixel points built in onSizeChanged; they stay null until the view has a size, and
     * updateCurvePoints leaves them alone until then.
     */
    public PointF[] oldCurve;
    public PointF[] newCurve;
    public PointF[] preCurve;
    
    //几条参考线
    public int gridLines = 3;
    public boolean showOldCurve = true;
    public boolean showNewCurve = true;
    public boolean showPreCurve = true;
    //EQ点数
    public int pointCount = 12;
    //强度范围单位dB 最大，最小
    public int maxGain = 12;
    public int minGain = -12;
    //频率范围 最小，最大
    public int minFreq = 30;
    public int maxFreq = 150;
    public float[] oldValues;// 旧-曲线数值
    public float[] preValues;// 缓-曲线数值
    public float[] newValues;// 新-曲线数值
    /**
     * Fixed x positions of the curve points in Hz; frequencyLabels only place the vertical grid
     * lines and their text.
     */
    public final int[] frequencies = new int[]{20, 32, 42, 50, 59, 71, 84, 100, 119, 141, 168, 200};
    public final String[] frequencyLabels;
    public final int color;    //参考线颜色
    
    public AutoEQCurve(Context context) {
        this(context, null);
    }
    
    /**
     * Called during layout to create the fields for our drawing.
     *
     * @param w    给定值
     * @param h    给定值
     * @param oldw 旧值
     * @param oldh 旧值
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float width = textPaint.measureText("-12");
        //PointF数组大小初始化
        oldCurve = new PointF[pointCount];
        newCurve = new PointF[pointCount];
        preCurve = new PointF[pointCount];
        //x轴长度
        float plotWidth = getWidth() - width - dp(20) * 2;
        //y轴长度
        float plotHeight = getHeight() - dp(20) * 2;
        //对数频率比例
        double logMax = Math.log10(maxFreq);
        double logMin = Math.log10(minFreq);
        // Pixels per decade of frequency. Example: with labels from 20 to 200 Hz the log range is
        // exactly 1, so pixelsPerDecade equals the plot width, and 100 Hz sits about 0.70 of the
        // way across, since log10 100 − log10 20 ≈ 0.699.
        double pixelsPerDecade = plotWidth / (float) (logMax - logMin);
        //最大强度范围
        int heightGain = maxGain - minGain;
        for (int i = 0; i < pointCount; i++) {
            PointF oldPoint = new PointF();
            PointF newPoint = new PointF();
            PointF preResponsePoint = new PointF();
            //Y轴上-格子坐标 强度/范围
            float oldValue = (maxGain - oldValues[i]) * plotHeight;
            float newValue = (maxGain - newValues[i]) * plotHeight / heightGain;
            float preValue = (maxGain - preValues[i]) * plotHeight / heightGain;
            // x is the log distance from minFreq scaled to pixels, shifted right by the margin and
            // label width; all three curves share the same x.
            double value = pixelsPerDecade * (Math.log10(frequencies[i]) - logMin) + dp(20) + width;
            oldPoint.x = (float) value;
            oldPoint.y = oldValue / heightGain + dp(20);
            newPoint.x = (float) value;
            newPoint.y = newValue + dp(20);
            preResponsePoint.x = (float) value;
            preResponsePoint.y = preValue + dp(20);
            oldCurve[i] = oldPoint;
            newCurve[i] = newPoint;
            preCurve[i] = preResponsePoint;
        }
    }
    
    /**
     * 绘制网格、坐标刻度与曲线
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Every save below is matched by a restore, so the canvas state is balanced again before
        // the curves are drawn.
        canvas.save();
        canvas.save();
        // 在图形上设置 Y轴参考线
        float plotHeight = (getHeight() - dp(20) * 2), rowSpacing = plotHeight / ((float) gridLines - 1);
        float plen = textPaint.measureText("-12");
        for (int i = 0; i < gridLines; i++) {   //网格线
            canvas.drawLine(dp(20) + plen, dp(20) + rowSpacing * i
                    , getWidth() - dp(20), dp(20) + rowSpacing * i, gridPaint);
        }
        canvas.restore();
        canvas.save();
        // 在图形上设置 X轴参考线
        float labelWidth = textPaint.measureText("-12");
        float labelHeight = textPaint.descent() - textPaint.ascent();
        float hzWidth = textPaint.measureText("Hz");
        float plotWidth = (getWidth() - labelWidth - dp(20) * 2);
        double logMax = Math.log10(maxFreq);
        double logMin = Math.log10(minFreq);
        // Same log scale as onSizeChanged, so a grid line and a curve point at the same frequency
        // share an x.
        float pixelsPerDecade = plotWidth / (float) (logMax - logMin);
        for (int i = 0; i < frequencyLabels.length; i++) {
            // A label reading exactly "90" gets neither a grid line nor text.
            if (!frequencyLabels[i].equals("90")) {
                float pos = (float) ((Math.log10(Float.parseFloat(frequencyLabels[i])) - logMin) * pixelsPerDecade);
                canvas.drawLine(dp(20) + labelWidth + pos, dp(20)
                        , dp(20) + labelWidth + pos
                        , getHeight() - dp(20), gridPaint);
                // The first label's text starts at its line and the last is pulled left so it ends
                // near its line; the others shift left by about half the text width.
                if (i == 0) {
                    canvas.drawText(frequencyLabels[i] + "Hz", dp(20) + plen + pos, getHeight() - dp(20) + labelHeight, textPaint);
                } else if (i == frequencyLabels.length - 1) {
                    canvas.drawText(frequencyLabels[i] + "Hz", dp(20) - labelWidth / 2 + pos - hzWidth / 2, getHeight() - dp(20) + labelHeight, textPaint);
                } else {
                    canvas.drawText(frequencyLabels[i] + "Hz", labelWidth / 2 + dp(20) + pos - hzWidth / 2, getHeight() - dp(20) + labelHeight, textPaint);
                }
            }
        }
        canvas.restore();
        canvas.restore();
        canvas.save();
        float width = textPaint.measureText("-12");
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        float fontHeight = fm.descent - fm.ascent;
        // The dB labels are fixed text at fixed fractions of the height and do not follow maxGain,
        // minGain or gridLines; adding fontHeight/4 roughly centres each one on its level.
        canvas.drawText("0", dp(20) - width / 2, getHeight() * 0.5f + fontHeight / 4, textPaint);
        canvas.drawText("+12", dp(20) - width / 2, dp(20) + fontHeight / 4, textPaint);
        canvas.drawText("+6", dp(20) - width / 2, getHeight() * 0.25f + dp(10) + fontHeight / 4, textPaint);
        canvas.drawText("-6", dp(20) - width / 2, getHeight() * 0.75f - fontHeight / 4, textPaint);
        canvas.drawText("-12", dp(20) - width / 2, getHeight() - dp(20) + fontHeight / 4, textPaint);
        canvas.restore();
        // 绘制曲线
        if (oldCurve != null && showOldCurve) {
            // Curves are drawn old, then pre, then new, so where they overlap the new curve ends
            // up on top.
            curvePaint.setStrokeWidth(dp(1.5f));
            curvePaint.setStyle(Paint.Style.STROKE);
            curvePaint.setColor(0xFFFFEC00);
            drawCurve(oldCurve, canvas);
        }
        if (preCurve != null && showPreCurve) {
            curvePaint.setStrokeWidth(dp(1.5f));
            curvePaint.setStyle(Paint.Style.STROKE);
            curvePaint.setColor(0xFFEE1100);
            drawCurve(preCurve, canvas);
        }
        if (newCurve != null && showNewCurve) {
            curvePaint.setStrokeWidth(dp(1.5f));
            curvePaint.setStyle(Paint.Style.STROKE);
            curvePaint.setColor(0xFF00CA4D);
            drawCurve(newCurve, canvas);
        }
    }
    
    public final void drawCurve(PointF[] curve, Canvas canvas) {
        PointF p0;// start
        PointF p1;// end
        canvas.save();
        // Each neighbouring pair of points gets its own path; an array with fewer than two points
        // draws nothing.
        for (int i = 0; i < curve.length - 1; i++) {
            p0 = curve[i];
            p1 = curve[i + 1];
            //两点间用三次贝塞尔连接，控制点取两点横坐标中点
            int ctrl_x = (int) ((p0.x + p1.x) * 0.5f);
            // Both control points share the midpoint x and keep their own endpoint's y, giving a
            // flat tangent at every point: p0 (100,50) and p1 (200,80) use controls (150,50) and
            // (150,80).
            PointF ctrl1 = new PointF();
            PointF ctrl2 = new PointF();
            ctrl1.y = p0.y;// start
            ctrl2.y = p1.y;// end
            ctrl1.x = ctrl_x;
            ctrl2.x = ctrl_x;
            Path path = new Path();
            path.moveTo(p0.x, p0.y);//start
            path.cubicTo(ctrl1.x, ctrl1.y
                    , ctrl2.x, ctrl2.y
                    , p1.x, p1.y);
            canvas.drawPath(path, curvePaint);
        }
        canvas.restore();
    }
    
    public final int dp(float size) {
        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 2.0, dp(20) = (int)(40 + 0.5) = 40; at density
        // 1.5, dp(1.5f) = (int)(2.25 + 0.5) = 2.
        return (int) (size * density + 0.5);
    }
    
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    /**
     * 根据数值更新曲线各点的Y坐标
     * @param values 曲线数值
     * @param id  曲线编号：0为旧曲线，2为新曲线，其他为缓曲线
     */
    public final void updateCurvePoints(float[] values, int id) {
        // A null array, or no points yet (onSizeChanged builds them from the stored values),
        // leaves the points unchanged; values.length must not exceed pointCount.
        if (values == null || oldCurve == null) return;
        int heightGain = maxGain - minGain;
        float h = getHeight() - dp(20) * 2;
        for (int i = 0; i < values.length; i++) {
            // Same mapping as onSizeChanged: with +12/−12, a value of 12 lands on the top margin
            // at dp(20) and −12 lands on the bottom margin.
            float y = (maxGain - values[i]) * h / heightGain + dp(20);
            // Only ids 0 and 2 are matched; every other id, such as the 1 passed by
            // setCurvePreValues, moves the pre curve.
            if (id == 0) {
                oldCurve[i].y = y;
            } else if (id == 2) {
                newCurve[i].y = y;
            } else {
                preCurve[i].y = y;
            }
        }
    }
    
    //返回手动调节曲线的值
    public float[] getCurveOldValues() {
        return oldValues;
    }
    
    public void setCurveNewValues(float[] values) {
        // The caller's array itself is stored; null is ignored, as in setCurveOldValues.
        if (values == null) {
            return;
        }
        this.newValues = values;
        updateCurvePoints(this.newValues, 2);
        postInvalidate();
    }
    
    public float[] getCurvePreValues() {
        return preValues;
    }
    
    public void setCurvePreValues(float[] values) {
        if (values == null) {
            return;
        }
        preValues = values;
        updateCurvePoints(preValues, 1);
        postInvalidate();
    }
    
    public void setCurveOldValues(float[] values) {
        // Null is ignored, so the previous old values and points stay as they were.
        if (values == null) {
            return;
        }
        oldValues = values;
        //更新曲线
        updateCurvePoints(oldValues, 0);
        postInvalidate();
    }
    
    public float[] getCurveNewValues() {
        return newValues;
    }
    
    public void setShowOldCurve(boolean showOldCurve) {
        this.showOldCurve = showOldCurve;
        postInvalidate();
    }
    
    public void setShowNewCurve(boolean showNewCurve) {
        this.showNewCurve = showNewCurve;
        postInvalidate();
    }
    
    public void setShowPreCurve(boolean showPreCurve) {
        this.showPreCurve = showPreCurve;
        postInvalidate();
    }
    
    /**
     * The view constructor that is called when inflating a view from XML. This is called
     * when a view is being constructed from an XML file, supplying attributes
     * that were specified in the XML file. This version uses a default style of
     * 0, so the only attribute values applied are those in the Context's Theme
     * and the given AttributeSet.
     *
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public AutoEQCurve(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AutoEQCurve);
        // Attributes of R.styleable.AutoEQCurve, each with the value used when the attribute is
        // absent; this colour also becomes the text colour below.
        color = array.getColor(R.styleable.AutoEQCurve_gridLineColor, 0xFFB6B2B1); // 参考线颜色
        gridLines = array.getInt(R.styleable.AutoEQCurve_hovLines, 3);
        array.getInt(R.styleable.AutoEQCurve_verLines, 3);
        showOldCurve = array.getBoolean(R.styleable.AutoEQCurve_showOldCurve, true);
        showNewCurve = array.getBoolean(R.styleable.AutoEQCurve_showNewCurve, true);
        showPreCurve = array.getBoolean(R.styleable.AutoEQCurve_showPreCurve, true);
        pointCount = array.getInt(R.styleable.AutoEQCurve_curveBandCount, 12);
        maxGain = array.getInt(R.styleable.AutoEQCurve_curveMaxValue, 12);
        minGain = array.getInt(R.styleable.AutoEQCurve_curveMinValue, -12);
        
        // Each value array comes from an integer-array resource, read only when its id is
        // non-zero (else pointCount zeros); its length sizes the float array and its entries are
        // copied in as floats.
        int curveId = array.getResourceId(R.styleable.AutoEQCurve_curveOriginalDbs, 0);
        int[] oldV = new int[pointCount];
        if (curveId != 0)
            oldV = array.getResources().getIntArray(curveId);
        if (oldValues == null) {
            oldValues = new float[oldV.length];
        }
        for (int i = 0; i < oldV.length; i++) {
        
            oldValues[i] = oldV[i];
        
        }
        curveId = array.getResourceId(R.styleable.AutoEQCurve_curveCorrectedDbs, 0);
        int[] newV = new int[pointCount];
        if (curveId != 0)
            newV = array.getResources().getIntArray(curveId);
        if (newValues == null) {
            newValues = new float[newV.length];
        }
        for (int i = 0; i < newV.length; i++) {
        
            newValues[i] = newV[i];
        
        }
        curveId = array.getResourceId(R.styleable.AutoEQCurve_curvePreDbs, 0);
        
        int[] preV = new int[pointCount];
        if (curveId != 0)
            preV = array.getResources().getIntArray(curveId);
        if (preValues == null) {
            preValues = new float[preV.length];
        }
        for (int i = 0; i < preV.length; i++) {
            preValues[i] = preV[i];
        }
        curveId = array.getResourceId(R.styleable.AutoEQCurve_frequencyLabels, 0);
        // Labels come from a string-array resource. The first and last must parse as integers
        // because they set minFreq and maxFreq below, and onDraw parses every label as a float.
        frequencyLabels = array.getResources().getStringArray(curveId);
        array.recycle();
        gridPaint.setColor(color);
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(dp(1));
        textPaint.setTextSize(dp(10));
        textPaint.setColor(color);
        textPaint.setAntiAlias(true);
        curvePaint.setAntiAlias(true);
        // Example: labels from 20 to 200 give minFreq 20 and maxFreq 200, replacing the defaults
        // of 30 and 150 before any drawing.
        maxFreq = Integer.parseInt(frequencyLabels[frequencyLabels.length - 1]);
        minFreq = Integer.parseInt(frequencyLabels[0]);
    }
}
