/*
 * Draws a parametric-EQ response plot: a dB grid over a logarithmic frequency axis, with the
 * summed response of several bands drawn as a smooth curve. Band frequencies, Q values and gains
 * are read from integer array resources in the constructor and can be replaced through the
 * setters. Each change reruns computeCurve, which asks the native getAdjustPEQ for each band's
 * response and sums the results into curveGains over curveFreqs. onDraw recomputes the curve, maps
 * the samples to pixels in the reused curvePoints list and joins them with a Catmull-Rom spline,
 * then masks the margins and draws the dB and Hz labels.
 */
package com.fennorix.xjy.adjusteq;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import com.fennorix.xjy.autoeq.R;

public class CureView extends View {

    public static final String logTag = CureView.class.getCanonicalName();

    static {
        // Loads the native library when the class loads, so getAdjustPEQ can be called from the
        // first instance on.
        System.loadLibrary("adjustEQ");
    }
    /**
     * Vertical space reserved under the plot; onDraw takes it off the height and puts the Hz
     * labels in its middle.
     */
    public final int padding = dpToPx(20.0f);

    public float[] frequencys;
    public float[] qValues;
    public float[] dbs;

    public int labelColor = 0xffc0c0c0;
    public float[] curveGains;
    public float[] curveFreqs;
    public float[] bandGains;
    public int min_f = 10;
    public int max_f = 20000;

    public float leftMargin = dpToPx(20.0f);
    public int plotWidth;
    public final Paint curvePaint = new Paint();
    public final Paint bandPaint= new Paint();
    public final Paint gridPaint = new Paint();
    public final Paint labelPaint = new Paint();
    public final Paint fillPaint = new Paint();
    public CureView(Context context) {
        this(context, null);
    }

    public float[] getDbs() {
        return dbs;
    }

    /**
     * Each setter stores the array, recomputes the summed curve and posts a redraw, so the view
     * can be updated from a thread other than the UI thread.
     */
    public void setDbs(float[] dbs) {
        this.dbs = dbs;
        computeCurve();
        this.postInvalidate();
    }

    public float[] getFrequencys() {
        return frequencys;
    }

    public void setFrequencys(float[] frequencys) {
        this.frequencys = frequencys;
        computeCurve();
        this.postInvalidate();
    }

    public float[] getqValues() {
        return qValues;
    }

    public void setqValues(float[] qValues) {
        this.qValues = qValues;
        computeCurve();
        this.postInvalidate();
    }

    /**
     * Returns two rows: row 0 is read as the sample frequencies and row 1 as the gain at each one.
     */
    public native float[][] getAdjustPEQ(float frequency, float qValue, float gain);

    public final int  maxDb = 6;
    /**
     * Together with maxDb this gives a 24 dB span: onDraw puts +6 dB at the top of the plot, 0 dB
     * at a quarter of the height and -18 dB at the bottom.
     */
    public final int  minDb = -18;

    /**
     * Filled on the first draw and reused afterwards, with each PointF updated in place.
     */
    public final ArrayList<PointF> curvePoints = new ArrayList<>();
    public int[] frequencyLabels = { 20, 30, 50, 70, 90, 120, 150, 200};
    public int bandCount = 3;
    public int[] frequencyTable = {};
    public int[] qTable = {};
    public int[] dbTable = {};

    public CureView(Context context, AttributeSet attrs) {
        super(context, attrs,0,0);


        int mBandStrokeWidth;

        int curveColor, gridColor;
        float gridStrokeWidth;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CureView);

        bandCount = a.getInt(R.styleable.CureView_horizontalLines, 3);

        int frequencyLabelsId = a.getResourceId(R.styleable.CureView_frequencyLines, 0);
        if (frequencyLabelsId != 0) frequencyLabels = a.getResources().getIntArray(frequencyLabelsId);

        int frequencyTableId = a.getResourceId(R.styleable.CureView_frequencys, 0);
        if (frequencyTableId != 0) frequencyTable = a.getResources().getIntArray(frequencyTableId);

        int qTableId = a.getResourceId(R.styleable.CureView_qValues, 0);
        if (qTableId != 0) qTable = a.getResources().getIntArray(qTableId);

        int dbTableId = a.getResourceId(R.styleable.CureView_dbValues, 0);
        if (dbTableId != 0) dbTable = a.getResources().getIntArray(dbTableId);

        frequencys = new float[frequencyTable.length];
        qValues = new float[qTable.length];
        dbs = new float[dbTable.length];
        // Q resources are stored in tenths, so a table entry of 7 becomes Q 0.7; frequencies and
        // gains are copied unchanged.
        for (int i = 0; i < frequencys.length; i++) {
            frequencys[i] = frequencyTable[i];
            qValues[i] = qTable[i] * 0.1f;
            dbs[i] = dbTable[i];
        }

        mBandStrokeWidth = (int) a.getDimension(R.styleable.CureView_cureWidth, dpToPx(4.0f));
        gridStrokeWidth = a.getDimension(R.styleable.CureView_boxLineWidth, 4.0f);
        curveColor = a.getColor(R.styleable.CureView_cureColor, 0xFF00FF00);
        gridColor = labelColor = a.getColor(R.styleable.CureView_boxLineColor, labelColor);
        // These defaults replace the field initializers whenever the attributes are absent, giving
        // a 20 to 200 Hz range that matches the default frequencyLabels.
        max_f = a.getInt(R.styleable.CureView_maxFrequency, 200);
        min_f = a.getInt(R.styleable.CureView_minFrequency, 20);

        a.recycle();
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(mBandStrokeWidth);
        bandPaint.setStyle(Paint.Style.STROKE);
        // Keeps the RGB of the curve colour but forces its alpha to 0x30.
        bandPaint.setColor(curveColor & 0x30FFFFFF);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xff232629);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(gridStrokeWidth);
        gridPaint.setColor(gridColor);
        curvePaint.setColor(curveColor);
        curvePaint.setAntiAlias(true);
        bandPaint.setAntiAlias(true);
        gridPaint.setAntiAlias(true);

        labelPaint.setTextSize(dpToPx(10));
        labelPaint.setColor(labelColor);
        // The margin is as wide as the widest dB label plus some space, so the labels fit to the
        // left of the plot.
        leftMargin = labelPaint.measureText("-12   ");
    }

    public final int dpToPx(float dp) {
        // Adding .5 before truncating rounds to the nearest pixel; at density 3, 0.5 dp gives 1.5
        // + .5 = 2 px.
        return (int) (dp * getResources().getDisplayMetrics().density + .5);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The plot fills the width left over after the label margin; onDraw uses this width for
        // all its x mappings.
        plotWidth = (int) (w - leftMargin);
    }

    public final void computeCurve() {

        // The first call uses 0 dB gain and gives the flat baseline; every band's gains are then
        // added onto it sample by sample.
        float frq = 30;
        float   Q = 4.2f;
        float   G = 0;
        float[][] r = getAdjustPEQ(frq,Q,G);
        curveFreqs = r[0];
        curveGains = r[1];
        for ( int i = 0; i < frequencys.length; ++i ) {
            r = getAdjustPEQ(frequencys[i],qValues[i],dbs[i]);
            // curveFreqs is replaced on every pass, so it holds the frequency row of the last band
            // computed.
            curveFreqs = r[0];
            bandGains = r[1];
            for(int j = 0 ; j < curveGains.length ; ++j)
            {
                curveGains[j] += bandGains[j];
            }
        }
    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Plot height, leaving padding plus 2 dp at the bottom for the frequency labels.
        int h = getHeight() - padding - dpToPx(2);
        canvas.save();
        canvas.translate(leftMargin, 0);
        float k;
        for (int i = 0; i < bandCount; ++i) {
            // integer division: grid rows are spaced by whole pixels
            k = (float) (h / (bandCount - 1)) * i;
            // The top line is moved down by half a dp, so its stroke stays inside the view.
            if(i == 0)
               canvas.drawLine(0,k + dpToPx(0.5f),plotWidth,k+dpToPx(0.5f),gridPaint);
            else
               canvas.drawLine(0,k,plotWidth,k,gridPaint);
        }

        float j;
        float[] gridLineX = new float[frequencyLabels.length];
        // Pixels per decade across the label range; with labels from 20 to 200 Hz the span is one
        // decade, so 50 Hz lands at log10(2.5) ≈ 0.398 of plotWidth.
        float gridMapping = (float)(plotWidth / (Math.log10(this.frequencyLabels[this.frequencyLabels.length - 1]) - Math.log10(this.frequencyLabels[0])));
        for (int i = 0; i < this.frequencyLabels.length; i++) {
            gridLineX[i] = (float) ((Math.log10(this.frequencyLabels[i]) - Math.log10(this.frequencyLabels[0])) * gridMapping);
            // The first and last lines are moved inward by half a dp, so they stay inside the
            // plot's edges.
            if(i == 0)
                canvas.drawLine(dpToPx(0.5f)+gridLineX[i], 0, dpToPx(0.5f)+gridLineX[i], h, gridPaint);
            else if(i == this.frequencyLabels.length-1)
                canvas.drawLine(gridLineX[i]-dpToPx(0.5f), 0, gridLineX[i]-dpToPx(0.5f), h, gridPaint);
            else
                canvas.drawLine(gridLineX[i], 0, gridLineX[i], h, gridPaint);
        }

        canvas.restore();

        canvas.save();
        canvas.translate(leftMargin, 0);

        h = getHeight() - padding - dpToPx(2);

        int j1;
        // The curve is mapped over min_f to max_f, while the grid is mapped over the first and
        // last labels; the two line up only when those ranges are equal.
        float curveMapping = (float) (this.plotWidth / (Math.log10(max_f) - Math.log10(min_f)));
        computeCurve();
        if (this.curvePoints.isEmpty()) {
            for (j = 0f; j < this.curveGains.length; j += 1.0f) {
                PointF newPoint = new PointF();
                // y = -gain * h / 24 + h / 4; with h = 240, +6 dB gives -60 + 60 = 0 (the top) and
                // -18 dB gives 180 + 60 = 240 (the bottom).
                newPoint.y = (float) h / (this.maxDb - this.minDb) * (0.0f - this.curveGains[(int) j]) + h * 0.25f;
                newPoint.x = (float) ((Math.log10(this.curveFreqs[(int) j]) - Math.log10(min_f)) * curveMapping);
                this.curvePoints.add(newPoint);
            }
        } else {
            j = 0.0f;
            while (j < this.curveGains.length) {
                j1 = (int) j;
                k = (float) h / (this.maxDb - this.minDb);
                float offset = h * 0.25f;
                this.curvePoints.get(j1).y = ((k * (0.0f - this.curveGains[j1])) + offset);
                this.curvePoints.get(j1).x = (float) ((Math.log10(this.curveFreqs[j1]) - Math.log10(this.min_f)) * curveMapping);
                j += 1.0f;
            }
        }

        Path curvePath;

        if (curvePoints != null && curvePoints.size() != 0) {
            int size = this.curvePoints.size();
            curvePath = new Path();
            curvePath.moveTo(this.curvePoints.get(0).x, this.curvePoints.get(0).y);

            double logMax = Math.log10(max_f);
            double logMin = Math.log10(min_f);
            j1 = 0;
            int numInterpolations = 300; // 插值点数量

            // Draws a uniform Catmull-Rom spline through the points; the neighbours at each end
            // are clamped to the first or last point, so the curve starts and ends on real
            // samples.
            while (j1 < size - 1) {
                // Each segment gives 301 samples from t = 0 to t = 1, and the joining sample is
                // drawn once at the end of one segment and again at the start of the next.
                for (int interp = 0; interp <= numInterpolations; interp++) {
                    float t = interp / (float) numInterpolations;
                    int p0Index = Math.max(0, j1 - 1);
                    int p3Index = Math.min(j1 + 2, size - 1);
                    PointF p0 = this.curvePoints.get(p0Index);
                    PointF p1 = this.curvePoints.get(j1);
                    PointF p2 = this.curvePoints.get(Math.min(j1 + 1, size - 1));
                    PointF p3 = this.curvePoints.get(p3Index);

                    float t2 = t * t;
                    float t3 = t2 * t;
                    // These are the Catmull-Rom weights: at t = 0 only a1 is 1, so the point is
                    // p1; at t = 1 only a2 is 1, so the point is p2.
                    float a0 = (-0.5f * t3) + t2 - (t * 0.5f);
                    float a1 = (1.5f * t3) - (2.5f * t2) + 1.0f;
                    float a2 = ((-1.5f * t3) + (2.0f * t2)) + (t * 0.5f);
                    float a3 = (t3 * 0.5f) - (t2 * 0.5f);

                    float x = ((a0 * p0.x) + (a1 * p1.x) + (a2 * p2.x) + (a3 * p3.x));
                    float y = ((a0 * p0.y) + (a1 * p1.y) + (a2 * p2.y) + (a3 * p3.y));

                    curvePath.lineTo(x, y);
                }
                j1++;
            }
        } else {
            curvePath = null;
        }

        Log.w(logTag, "Path==========" + leftMargin);
        if (curvePath != null) {
            canvas.drawPath(curvePath, curvePaint);
        }
        canvas.restore();

        canvas.save();
        h = getHeight() - padding - dpToPx(2);
        // 清空背景
        canvas.drawRect(0, h, getWidth(), h + dpToPx(100), fillPaint);
        canvas.drawRect(0, 0, dpToPx(21), h  + dpToPx(200), fillPaint);
        canvas.restore();

        // 以dB为单位绘制文本标签
        canvas.save();
        h = getHeight() - padding - dpToPx(2);

        String[] dBMarks = {"+6 ", "0 ", "-6 ", "-12", "-18"};
        // The five dB marks are spaced 6 dB apart, a quarter of the plot height each, which
        // matches the y mapping of the curve.
        float segmentHeight = h  / 4f ;

        for (int i = 0; i < 5; i++) {
            float textWidth = labelPaint.measureText(dBMarks[i]);

            float des = labelPaint.descent();
            float asc = labelPaint.ascent();
            // The top label is moved down by its full text height and the bottom one up by half of
            // it, so both stay inside the plot; the middle labels are offset by half the text
            // height from their lines.
            if (i == 0) {
                canvas.drawText(dBMarks[i], leftMargin / 2 - textWidth / 2, i* segmentHeight  +(des-asc)+dpToPx(2), labelPaint);
            } else if (i == 4) {
                canvas.drawText(dBMarks[i], leftMargin / 2 - textWidth / 2, i* segmentHeight  -(des-asc)/2+dpToPx(2), labelPaint);
            } else {
                canvas.drawText(dBMarks[i], leftMargin / 2 - textWidth / 2, i* segmentHeight  +(des-asc)/2, labelPaint);
            }
        }

        canvas.restore();

        // Frequency labels sit halfway into the bottom padding.
        float v = padding*0.5f;
        int y =  (int)(getHeight() - v);
        labelPaint.setColor(labelColor);

        float labelMapping = (float) (this.plotWidth / (Math.log10(this.frequencyLabels[this.frequencyLabels.length - 1]) - Math.log10(this.frequencyLabels[0])));
        canvas.save();
        canvas.translate(leftMargin, 0);
        String[] labelString = new String[this.frequencyLabels.length];
        for (int i = 0; i < this.frequencyLabels.length; i++) {
            // The 90 Hz grid line gets no label; values that are multiples of 1000 are shortened,
            // so 2000 becomes "2KHz".
            if (this.frequencyLabels[i] != 90) {
                labelString[i] = "";
                if (this.frequencyLabels[i] % 1000 == 0) {
                    labelString[i] = (this.frequencyLabels[i] / 1000) + "K";
                } else {
                    labelString[i] = labelString[i] + this.frequencyLabels[i];
                }
                labelString[i] = labelString[i] + "Hz";
                float width = labelPaint.measureText(labelString[i]);
                // The last label is right-aligned to its grid line and the first starts at the
                // plot's left edge, so neither runs past the plot; the rest are centred on their
                // lines.
                if (i == this.frequencyLabels.length - 1) {
                    canvas.drawText(labelString[i], (float) ((Math.log10(this.frequencyLabels[i]) - Math.log10(this.frequencyLabels[0])) * labelMapping - width), y, labelPaint);
                } else if (i == 0) {
                    canvas.drawText(labelString[i], 0.0f, y, labelPaint);
                } else {
                    canvas.drawText(labelString[i], (float) ((Math.log10(this.frequencyLabels[i]) - Math.log10(this.frequencyLabels[0])) * labelMapping - (width * 0.5f)), y, labelPaint);
                }
            }
        }
        canvas.restore();
    }
}
