/*
 * Draws a gain-versus-frequency chart: horizontal grid lines, vertical lines on a logarithmic
 * frequency axis, frequency and dB labels, and two smoothed curves. onSizeChanged sets the plot
 * area to the view size minus one label width and one label height on each side, then initData
 * rebuilds the original and corrected point lists in plot coordinates. onDraw paints the grid,
 * then the labels, then each curve that is switched on, threading a Catmull-Rom spline through its
 * points. XML attributes set the line counts, the grid color and the dB range.
 */
package com.fennorix.xjy.autoeq.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.fennorix.xjy.autoeq.R;

import java.util.ArrayList;
import java.util.List;

public class AutoEQCCurve extends View {
    private static final String TAG = "AutoEQCCurve";
    private float cureWidth = 0;
    private float cureHeight = 0;
    /**
     * Frequency range in Hz. x = cureWidth * (log10 f - log10 20) / (log10 200 - log10 20); that
     * divisor is 1, so 20 Hz lands at 0 and 200 Hz at cureWidth.
     */
    private int maxFrequency = 200;
    private int minFrequency = 20;
    private int maxDb;
    private int minDb;

    private float gainTextHeight = 0;
    private float gainTextWidth = 0;
    private int gridColor = Color.BLACK;

    private int vLine = 3;
    private int hLine = 5;

    /**
     * Eight curve anchor frequencies. initData reads orgDefaultDbs at the same index, so both
     * arrays must stay the same length.
     */
    private int[] frequencyPoints = {20, 32, 43, 57, 76, 101, 135, 200};
    private float[] curveOrgDbs;

    private float[] curveCroDbs;
    private float[] orgDefaultDbs = new float[]{-12, -6, 2.67F, 1.26F, 0.02F, -2.13F, -3.11F, -6};
    private float[] xs;
    private float[] ys;
    private float textHeight;
    private float textWidth;


    private Paint textLinePaint = new Paint();
    private Paint dbPaint = new Paint();

    private List<PointF> orgPoints = new ArrayList<>();

    private List<PointF> croPoints = new ArrayList<>();

    private boolean showOldCurve = true;
    private boolean showNewCurve = true;

    private float[] curveOldValues;
    private float[] curveNewValues;

    public AutoEQCCurve(Context context) {
        this(context, null);
    }

    public AutoEQCCurve(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoEQCCurve(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AutoEQCCurve(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoEQCurve);
        vLine = typedArray.getInt(R.styleable.AutoEQCurve_verLines, 3);
        // Both line counts default to 3 here, which overrides the field initialisers.
        hLine = typedArray.getInt(R.styleable.AutoEQCurve_hovLines, 3);
        gridColor = typedArray.getColor(R.styleable.AutoEQCurve_gridLineColor, Color.BLACK);
        maxDb = typedArray.getInt(R.styleable.AutoEQCurve_curveMaxValue, 12);
        minDb = typedArray.getInt(R.styleable.AutoEQCurve_curveMinValue, -12);
        // -1 means the attribute is absent, which leaves the array null. The integer resource
        // values are copied into floats.
        int orgDataId = typedArray.getResourceId(R.styleable.AutoEQCurve_curveOriginalDbs, -1);
        if (orgDataId != -1) {
            int[] values = typedArray.getResources().getIntArray(orgDataId);
            curveOrgDbs = new float[values.length];
            for (int i = 0; i < values.length; i++) {

                curveOrgDbs[i] = values[i];
            }
        }
        int croDataId = typedArray.getResourceId(R.styleable.AutoEQCurve_curveCorrectedDbs, -1);
        if (croDataId != -1) {
            int[] values = typedArray.getResources().getIntArray(croDataId);
            curveCroDbs = new float[values.length];
            for (int i = 0; i < values.length; i++) {

                curveCroDbs[i] = values[i];
            }
        }
        // Recycle only after the last attribute read, because the TypedArray can't be used
        // afterwards.
        typedArray.recycle();
        textLinePaint.setStyle(Paint.Style.STROKE);
        textLinePaint.setColor(gridColor);
        textLinePaint.setStrokeWidth(dp2px(1));
        textLinePaint.setAntiAlias(true);
        // The label margin is the width and height of the minDb text, for example "-12" with the
        // default range.
        textWidth = textLinePaint.measureText(minDb + "");
        textHeight = textLinePaint.descent() - textLinePaint.ascent();

        dbPaint.setStyle(Paint.Style.STROKE);
        dbPaint.setStrokeWidth(dp2px(2));
        dbPaint.setAntiAlias(true);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cureWidth = w - textWidth * 2;
        cureHeight = h - textHeight * 2;
        //add points
        initData();
    }

    private void initData() {
        // rebuild the points for the new size
        orgPoints.clear();
        croPoints.clear();
        // Plot x for frequency f is ratio * (log10 f - log10 20). For example, with cureWidth 1000
        // a frequency of 63 Hz lands near x = 498.
        float ratio = (float) (cureWidth / (Math.log10(maxFrequency) - Math.log10(minFrequency)));
        for (int i = 0; i < frequencyPoints.length; i++) {
            PointF pointF = new PointF();
            pointF.x = (float) (ratio * (Math.log10(frequencyPoints[i]) - Math.log10(20)));
            // y = H - H/range * (dB + range/2). With maxDb 12 and minDb -12, a 0 dB point sits at
            // H/2, +12 at 0 (the top) and -12 at H (the bottom); 0 dB always maps to the middle,
            // whatever the range.
            pointF.y = cureHeight - cureHeight / (maxDb - minDb) * (orgDefaultDbs[i] + (maxDb - minDb) * 0.5f);
            orgPoints.add(pointF);
            PointF pointF1 = new PointF();
            pointF1.x = (float) (ratio * (Math.log10(frequencyPoints[i]) - Math.log10(20)));
            // Every corrected point is placed at the vertical middle of the plot.
            pointF1.y = cureHeight - cureHeight / (maxDb - minDb) * ((maxDb - minDb) * 0.5f);
            croPoints.add(pointF1);
        }
    }

    /**
     * Returns null for an empty list. Each segment between points i and i+1 gets as many samples
     * as it is pixels wide: with cureWidth 1000, the 20 to 32 Hz segment gets (int)(1000 * 0.204)
     * = 204 lineTo calls. The list must not hold more points than frequencyPoints has entries.
     */
    private Path catmullRom(List<PointF> pointFPaths) {
        if (pointFPaths == null || pointFPaths.size() == 0) {
            return null;
        }
        int size = pointFPaths.size();
        Path path = new Path();
        path.moveTo(pointFPaths.get(0).x, pointFPaths.get(0).y);
        float ratio = (float) (cureWidth / (Math.log10(maxFrequency) - Math.log10(minFrequency)));
        for (int i = 0; i < size - 1; i++) {
            int count = (int) (ratio * (Math.log10(frequencyPoints[i + 1]) - Math.log10(frequencyPoints[i])));
            for (int j = 0; j < count; j++) {
                float per = (float) j / (float) count;
                // Neighbours are clamped at both ends, so the first segment uses point 0 twice and
                // the last segment uses the final point twice.
                PointF pointF = interpolatedPosition(
                        pointFPaths.get(Math.max(0, i - 1)),
                        pointFPaths.get(i),
                        pointFPaths.get(Math.min(i + 1, size - 1)),
                        pointFPaths.get(Math.min(i + 2, size - 1)),
                        per
                );
                path.lineTo(pointF.x, pointF.y);
            }

        }
        return path;
    }

    /**
     * Uniform Catmull-Rom between p2 and p3, with p1 and p4 steering the tangents: alpha 0 returns
     * p2 and alpha 1 returns p3.
     */
    private PointF interpolatedPosition(PointF p1, PointF p2, PointF p3, PointF p4, float alpha) {
        float x = 0.5f * ((2.f * p2.x) +
                (p3.x - p1.x) * alpha +
                (2.f * p1.x - 5.0f * p2.x + 4.f * p3.x - p4.x) * alpha * alpha +
                (3.0f * p2.x - p1.x - 3.f * p3.x + p4.x) * alpha * alpha * alpha
        );
        float y = 0.5f * ((2.f * p2.y) +
                (p3.y - p1.y) * alpha +
                (2.f * p1.y - 5.0f * p2.y + 4.f * p3.y - p4.y) * alpha * alpha +
                (3.0f * p2.y - p1.y - 3.f * p3.y + p4.y) * alpha * alpha * alpha
        );
        return new PointF(x, y);
    }

    /**
     * Scales by display density and adds 0.5, so 2 dp at density 3 gives 6.5.
     */
    private float dp2px(float dp) {
        return dp * getResources().getDisplayMetrics().density + 0.5f;
    }

    private void drawHorLine(Canvas canvas) {
        canvas.save();
        canvas.translate(textWidth, textHeight);
        // Lines are spread evenly from 0 to cureHeight, so hLine 3 gives y = 0, H/2 and H. hLine
        // must be at least 2, or the spacing divides by zero.
        float heightSpace = cureHeight / (hLine - 1);
        for (int i = 0; i < hLine; i++) {
            float startY = i * heightSpace;
            canvas.drawLine(0, startY, cureWidth, startY, textLinePaint);
        }
        canvas.restore();
    }

    private void drawVerLine(Canvas canvas) {
        canvas.save();
        canvas.translate(textWidth, textHeight);
        float ratio = (float) (cureWidth / (Math.log10(maxFrequency) - Math.log10(minFrequency)));
        // Vertical lines at 20, 30, ... 90 Hz, shifted into the plot by the same translate as the
        // curves.
        for (int i = minFrequency; i < 100; i += 10) {
            canvas.drawLine((float) (ratio * (Math.log10(i) - Math.log10(20))), 0,
                    (float) (ratio * (Math.log10(i) - Math.log10(20))), cureHeight, textLinePaint);
        }
        canvas.restore();
    }

    private void drawFrequencyText(Canvas canvas) {
        canvas.save();
        float ratio = (float) (cureWidth / (Math.log10(maxFrequency) - Math.log10(minFrequency)));
        // Labels every 10 Hz from 20 to 190, roughly centred on each x and drawn on the baseline y
        // = cureHeight without the plot translate.
        for (int i = minFrequency; i < maxFrequency; i += 10) {
            canvas.drawText(i + "", (float) (ratio * (Math.log10(i) - Math.log10(20))) - textWidth * 0.5f, cureHeight, textLinePaint);
        }
        canvas.restore();
    }

    private void drawGainText(Canvas canvas) {
        float vH = cureHeight / (hLine - 1);
        canvas.save();
        for (int i = 0; i < hLine; i++) {
            // Uses integer arithmetic: with maxDb 12, minDb -12 and hLine 3, the labels read 12, 0
            // and -12 at baselines 0, H/2 and H.
            canvas.drawText(String.valueOf(maxDb - (maxDb - minDb) * i / (hLine - 1)), 0, i * vH, textLinePaint);
        }
        canvas.restore();
    }

    private void drawCurve(Canvas canvas) {
        canvas.save();
        // Uses the same origin shift as the grid so the curve points line up with it. The original
        // curve is drawn first and the corrected one on top of it.
        canvas.translate(textWidth, textHeight);
        dbPaint.setColor(0xFFFFEC00);
        if (showOldCurve) canvas.drawPath(catmullRom(orgPoints), dbPaint);
        dbPaint.setColor(0xFF00CA4D);
        if (showNewCurve) canvas.drawPath(catmullRom(croPoints), dbPaint);
        canvas.restore();
    }

    public void setShowOldCurve(boolean showOldCurve) {
        this.showOldCurve = showOldCurve;
        // postInvalidate only schedules a redraw, so these setters can be called off the UI
        // thread.
        postInvalidate();
    }

    public void setShowNewCurve(boolean showNewCurve) {
        this.showNewCurve = showNewCurve;
        postInvalidate();
    }

    public void setCurveOldValues(float[] curveOldValues) {
        this.curveOldValues = curveOldValues;
        postInvalidate();
    }

    public void setCurveNewValues(float[] curveNewValues) {
        this.curveNewValues = curveNewValues;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The grid is drawn before the labels and curves so that the curves are painted on top.
        drawHorLine(canvas);
        drawVerLine(canvas);
        drawFrequencyText(canvas);
        drawGainText(canvas);
        drawCurve(canvas);
    }

    public float[] getCurveNewValues() {
        return curveNewValues;
    }

    public float[] getCurveOldValues() {
        return curveOldValues;
    }

    public boolean isShowNewCurve() {
        return showNewCurve;
    }

    public boolean isShowOldCurve() {
        return showOldCurve;
    }
}
