/*
 * A horizontal scroll container that lines its children up in a row and snaps to one child per
 * page when the finger lifts. onMeasure counts the children and sizes the view, and onLayout
 * places them edge to edge. onTouchEvent handles every touch itself: it drags the content while
 * the finger moves, then on release picks a target page from the fling speed or the nearest page,
 * and smooth-scrolls there. The child count and child width set during measure and layout are what
 * the touch code uses to work out pages.
 */
package com.fennorix.xjy.customcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.Scroller;

//按子view逐页滑动的水平ScrollView
public class CustomHScrollView extends HorizontalScrollView {
    private VelocityTracker mVelocityTracker;
    private Scroller mScroller;
    /**
     * mChildSize is refreshed on every onMeasure; mChildIndex is the current page, kept between 0
     * and mChildSize-1 on each release.
     */
    private int mChildSize,mChildIndex;
    /**
     * mLastX holds the x of the previous touch event, so each MOVE scrolls only by the change
     * since then.
     */
    private int mChildWidth,mLastX,mLastY;
    /**
     * Starts from the xml "enabled" attribute, which defaults to true; when false, touches are
     * swallowed without scrolling.
     */
    private boolean isEnabled=true;

    public CustomHScrollView(Context context) {
        this(context, null);

    }

    public CustomHScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);

    }

    public CustomHScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        //读取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CustomHScrollView);
        isEnabled = typedArray.getBoolean(R.styleable.CustomHScrollView_enabled, true);
        typedArray.recycle();//typedArray使用完必须回收，防止内存泄露，不可重复使用
        mScroller = new Scroller(getContext());
        // One tracker is reused for the view's whole life; it is cleared after each release and on
        // detach instead of being replaced.
        mVelocityTracker = mVelocityTracker.obtain();//返回容器 mVelocityTracker
    }


    //在onMeasure（）用于提供计算整个ViewTree大小 (EXACTLY, AT_MOST) 或 CHILD VIEWS 個別 DPI（UNSPECIFIED）
    //MeasureSpec 是由 Layout size 跟 Layout mode 所組成，搭配 layout params 計算後的結果 ( 有多大, 怎麼調整自己 )
    //measure 來源值不是 layout params，而是 MeasureSpec，單位從 DP 換成 Pixel；再來，計算是盡量往回呼叫子節點的 onMeasure() 計算，讓大家各自處理自己的事
     @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mChildSize = getChildCount();//获取子view的数量
        measureChildren(widthMeasureSpec, heightMeasureSpec);//调用子view自己的measure()

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int finalWidth, finalHeight;
        // With AT_MOST, the width is the first child's width times the child count, so three
        // children 200 px wide give 600 px; any other mode takes the spec size as given.
        if (modeWidth == MeasureSpec.AT_MOST) {
            finalWidth = getChildAt(0).getMeasuredWidth() * mChildSize;//宽度按第一个子view的宽度乘以子view数量
        } else {
            finalWidth = sizeWidth;
        }
        if (modeHeight == MeasureSpec.AT_MOST) {
            finalHeight = getChildAt(0).getMeasuredHeight();//高度取第一个子view的测量高度
        } else {
            finalHeight = sizeHeight;
        }
        setMeasuredDimension(finalWidth, finalHeight);//设置测量宽和高的值
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) { //为所有子view计算具体的位置

        int itemLeft = 0;//child 方向从左到右， 这是直线排列的起始点的x坐标
        // Children are placed left to right from x=0 with their tops at 0; GONE children are
        // skipped and take up no space.
        for (int i = 0; i < mChildSize; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                //设置item的坐标范围，得到子view的宽和高
                mChildWidth = child.getMeasuredWidth();
                int mChildHight = child.getMeasuredHeight();
                child.layout(itemLeft, 0, itemLeft + mChildWidth, mChildHight);//设置item的位置
                itemLeft = itemLeft + mChildWidth;//下一个item的x坐标
            }
        }
    }


    @Override
    public void computeScroll() {
        super.computeScroll();//驱动父类smoothScrollBy的滚动
        if (mScroller.computeScrollOffset()) {//当computeScrollOffset返回true表示当前移动没有完成，也就是你要的滑动效果是动画，
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());//scroll表示移动到对应的坐标
            postInvalidate();//每次计算的移动偏移量像素都非常小,如果要实现需要加上循环,所以要重绘
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled) {
            return true;
        }
        mVelocityTracker.addMovement(event);
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Horizontal change since the previous event.
        int scrollX = x - mLastX;
        int distance = 0;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
               // If the finger moves 30 px right, scrollBy(-30, 0) lowers the scroll offset by 30,
               // so the content follows the finger.
               scrollBy(-scrollX,0);//移动的布局还是原来的布局，只不过移动了原来布局相对应的距离,使scrollview的左边是新的父布局，scrollview之上之下之右不变，仍然是原来的布局，超出屏幕的就无法显示了
               break;
            case MotionEvent.ACTION_UP:
                int Scrollx = getScrollX();//与scrollBy对应
                //.当一个手势产生目前速度单位像素/秒
                mVelocityTracker.computeCurrentVelocity(1000);
                float xVelocity = mVelocityTracker.getXVelocity();
                // Above 50 px/s the gesture counts as a fling and moves one page; a positive
                // velocity means the finger moved right, so it goes back one page.
                if (Math.abs(xVelocity)>50){
                    mChildIndex = xVelocity>0? (mChildIndex-1):(mChildIndex+1);
                }else {
                    // Without a fling it rounds to the nearest page: scrollX 250 with 200 px pages
                    // gives (250+100)/200 = 1.
                    mChildIndex =(Scrollx + mChildWidth/2) / mChildWidth;
                }
                mChildIndex = Math.max(0,Math.min(mChildIndex,mChildSize-1));//限制在子view范围内
                // Continuing the example, page 1 starts at 200, so the distance is 200-250 = -50
                // and the content scrolls 50 px left.
                distance = mChildIndex * mChildWidth - Scrollx;//到目标子view的距离
                smoothScrollBy(distance,0);//松开时平滑滚动到目标子view
                mVelocityTracker.clear();//重置速度追踪
                break;
        }
        // Stored after every action, including DOWN, so the first MOVE measures from the press
        // point.
        mLastX = x;
        mLastY = y;
        return true;
    }



    @Override
    protected void onDetachedFromWindow() {
        mVelocityTracker.clear();
        super.onDetachedFromWindow();
    }

    @Override
    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }
}
