/*
 * Arranges the radio buttons it holds into a grid, giving each child an equal share of the content
 * width and each row an equal share of the height, with fixed gaps between cells. onMeasure
 * measures every child at the exact column width and reports a height summed over the rows.
 * onLayout then places the children left to right and starts a new row after every numColumns
 * children. The constructor reads the column count and spacing once from XML attributes.
 */
package com.renrevo.xjp.coutom.coustomcontrollernew;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

/**
 * Description:
 * 自定义Radio group
 */
public class GridRadioGroup extends RadioGroup {
    private static final String TAG = GridRadioGroup.class.getSimpleName();
    //竖直方向的间隔
    private float verticalSpacing = 20;
    //水平方向的间隔
    private float horizontalSpacing = 12;
    //列数
    private int numColumns = 3;

    public GridRadioGroup(Context context) {
        this(context, null);
    }

    public GridRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GridRadioGroup);
        numColumns = array.getInt(R.styleable.GridRadioGroup_numColumns, 3);
        // The defaults are in dp and get converted to pixels, while values from getDimension are
        // already in pixels; at density 2 the 12 dp default becomes 24 px.
        horizontalSpacing = array.getDimension(R.styleable.GridRadioGroup_horizontalSpacing, dp2Pix(horizontalSpacing));
        verticalSpacing = array.getDimension(R.styleable.GridRadioGroup_verticalSpacing, dp2Pix(verticalSpacing));
        array.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        // The cast below applies to the width minus all gaps, before the integer division, so 300
        // px with 24 px gaps and 3 columns gives (300-48)/3 = 84 px per cell.
        int measureWidth = r - l - getPaddingRight() - getPaddingLeft();
        int measureHeight = b - t - getPaddingTop() - getPaddingBottom();

        //每一个宽度包括横向间距
        int width = (int) (measureWidth - horizontalSpacing * (numColumns - 1)) / numColumns;

        // Rows are the child count divided by the column count, rounded up: 7 children in 3
        // columns leave remainder 1, giving 7/3+1 = 3 rows. With no children there are 0 rows, and
        // the row height becomes 0 instead of dividing by zero.
        int line;
        //行数
        if ((childCount % numColumns) == 0) {
            line = childCount / numColumns;
        } else {
            line = (childCount / numColumns + 1);
        }
        //高度包括竖直方向间距
        int height = line == 0 ? 0 : (int) (measureHeight - verticalSpacing * (line - 1)) / line;
        Log.i(TAG, "Height==============" + getHeight());
        //开始布局每一个item 分别算出每一个item的位置 然后在布局进去
        int leftPosition = getPaddingLeft();
        int topPosition = getPaddingTop();
        int row = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int childHeight = child.getMeasuredHeight();
            Log.w(TAG, "Height==============" + childHeight);

            // leftPosition holds the right edge of the current cell, and the first child of each
            // row resets it. With 84 px cells and 24 px gaps, row one spans 0-84, 108-192 and
            // 216-300 past the left padding.
            leftPosition += width;
            //reset the leftPosition at the start of a new line
            if (i % numColumns == 0) {
                leftPosition = getPaddingLeft() + width;
                row++;
            }

            // This is the bottom edge of the current row: row heights plus the gaps above it, so
            // row 2 ends at 2*height + gap + paddingTop. The child then spans one row height up
            // from it.
            topPosition = row * (height) + (row - 1) * (int) verticalSpacing + getPaddingTop();
            child.layout(leftPosition - width, topPosition - height, leftPosition, topPosition);
            child.setForegroundGravity(Gravity.CENTER);
            // The compound assignment narrows the float gap back to int, which drops any fraction.
            leftPosition += horizontalSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        //获得每一个item的宽度 计算方法 每一个宽度=（总宽度-间隔宽度*（列数-1））/列数
        int childWidth = (int) (width - getPaddingRight() - getPaddingLeft() - horizontalSpacing * (numColumns - 1)) / numColumns;
        // EXACTLY forces every child to the cell width, whatever its own layout params say.
        int measureWidth = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);

        //计算行数 以及item的高度
        int line;
        int itemHeight;
        if (childCount % numColumns != 0) {
            line = childCount / numColumns + 1;
        } else {
            line = childCount / numColumns;
        }
        itemHeight = line == 0 ? 0 : (int) (height - getPaddingTop() - getPaddingBottom() - verticalSpacing * (line - 1)) / line;

        //这里子view不会添加onmeasure了无非我们这里
        int row = 0;
        int allHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // A spec of 0 is UNSPECIFIED with size 0, so each child picks its own height here.
            child.measure(measureWidth, 0);

            if (i % numColumns == 0) {
                row++;
            }
            // This is rewritten on each pass, so it ends as rows times item height plus the gaps
            // between rows and the vertical padding. With no children it stays 0.
            allHeight = row * (itemHeight) + (row - 1) * (int) verticalSpacing + getPaddingTop() + getPaddingBottom();
        }

        setMeasuredDimension(width, allHeight);

    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel.
     */
    private int dp2Pix(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5);
    }
}
