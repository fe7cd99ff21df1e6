/*
 * Radar-style ripple background: a RelativeLayout that, from XML attributes, adds rippleAmount
 * square child views centred in itself, each drawing a circle filled with one bitmap. Each child
 * gets four endlessly repeating animators: scale X and Y from 0 to rippleScale, alpha from 1 to 0,
 * and a full turn. Each child starts rippleDelay later than the one before it. Children start
 * hidden, and a handler shows each one shortly after its delay. startRippleAnimation and
 * stopRippleAnimation drive the shared AnimatorSet and record whether it runs.
 */
package com.fennorix.xjy.customcontrol;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class RadarView extends RelativeLayout {
    /**
     * Defaults are 3000 ms per cycle, six ripples, and growth to six times the base size.
     */
    private static final int DEFAULT_DURATION_TIME = 3000;

    private static final int DEFAULT_RIPPLE_COUNT = 6;

    private static final float DEFAULT_SCALE = 6.0f;

    private int rippleDurationTime;

    private int rippleAmount;

    private float rippleScale;

    /**
     * Stagger between ripples, equal to rippleDurationTime / rippleAmount, which spreads the
     * ripples evenly over one cycle.
     */
    private int rippleDelay;

    private Paint paint;

    private float rippleRadius;

    private AnimatorSet animatorSet;

    private RelativeLayout.LayoutParams rippleParams;

    private ArrayList<Animator> animatorList;

    private ArrayList<RippleView> rippleViewList = new ArrayList<RippleView>();

    private boolean animationRunning = false;


    private Drawable drawable_2;
    private Bitmap bitmap;

    private MyHandler mHandler;

    /**
     * This constructor skips init, so it creates no ripples and no animators.
     */
    public RadarView(Context context) {
        super(context);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Skip initialization in edit mode.
        if (isInEditMode()) {
            return;
        }
        // Null attributes throw here, so the layout cannot be configured without XML attributes.
        if (attrs == null)
            throw new IllegalArgumentException("Attributes should be provided to this view,");
        mHandler = new MyHandler(RadarView.this);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RippleBackground);

        //我们可以通过五种方式来调整这个view:
        //1、添加自己的图片,drawable_2是指我们自己添加的图片
        //2、设置RingView水波纹半径(rippleRadius)
        //3、设置rippleDurationTime				(动画)
        //4、设置 rippleAmount						(组件个数)
        //5、设置 rippleScale						(长宽缩放比例)
        drawable_2 = typedArray.getDrawable(R.styleable.RippleBackground_rippleImage);
        rippleRadius = typedArray.getDimension(R.styleable.RippleBackground_rippleRadius, getResources()
                .getDimension(R.dimen.rippleRadius));
        rippleDurationTime = typedArray.getInt(R.styleable.RippleBackground_rippleDuration,
                DEFAULT_DURATION_TIME);
        rippleAmount = typedArray.getInt(R.styleable.RippleBackground_rippleAmount, DEFAULT_RIPPLE_COUNT);
        rippleScale = typedArray.getFloat(R.styleable.RippleBackground_rippleScale, DEFAULT_SCALE);
        typedArray.recycle();

        // With the defaults this is 3000 / 6 = 500 ms between successive ripples; integer division
        // drops any remainder.
        rippleDelay = rippleDurationTime / rippleAmount;


        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);//抗锯齿
        //设置默认图像
        if (drawable_2 != null) {
            // A rippleImage attribute must be a BitmapDrawable for this cast; without one, a
            // bundled drawable is decoded instead.
            BitmapDrawable bd = (BitmapDrawable) drawable_2;
            bitmap = bd.getBitmap();
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.scan_t_anim_1_b);
        }
        //设置动画配置
        rippleParams =
                new RelativeLayout.LayoutParams((int) (2 * rippleRadius), (int) (2 * rippleRadius));
        // Every child shares these params, a square of 2 × rippleRadius centred in the layout, so
        // all ripples grow from the same point.
        rippleParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);


        animatorSet = new AnimatorSet();
        // One duration applies to every child animator, so scaling, fading and turning all finish
        // a cycle together.
        animatorSet.setDuration(rippleDurationTime);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorList = new ArrayList<Animator>();
        for (int i = 0; i < rippleAmount; i++) {
            //1.首先创建组件
            final RippleView rippleView = new RippleView(getContext(), bitmap);
            //先隐藏,延时后再变为可见
            rippleView.setVisibility(View.INVISIBLE);
            //设置图形显示中心
            addView(rippleView, rippleParams);
            //这里使用rippleViewList进行保存
            this.rippleViewList.add(rippleView);
            //2.设置添加属性动画
            //ofFloat第一个参数是要添加动画的对象
            ObjectAnimator scaleXAnimator =
                    ObjectAnimator.ofFloat(rippleView, "ScaleX", 0.0f, rippleScale);
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            //startDelay为当前动画的启动延迟时间
            scaleXAnimator.setStartDelay(i * rippleDelay);
            animatorList.add(scaleXAnimator);

            //发送延迟消息,到时将view设为可见
            Message m = new Message();
            // The message is queued here during construction, not in startRippleAnimation. Child i
            // therefore becomes visible i × rippleDelay + 100 ms after the view is built, whether
            // or not the animation has started.
            m.what = 10002;
            //传递参数到事件
            m.obj = rippleView;
            //延时发送
            mHandler.sendMessageDelayed(m, i * rippleDelay + 100);

            ObjectAnimator scaleYAnimator =
                    ObjectAnimator.ofFloat(rippleView, "ScaleY", 0.0f, rippleScale);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleYAnimator.setStartDelay(i * rippleDelay);
            animatorList.add(scaleYAnimator);
            // Fading from opaque to clear while growing makes each ripple disappear as it reaches
            // full size.
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleView, "Alpha", 1.0f, 0f);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
            alphaAnimator.setStartDelay(i * rippleDelay);
            animatorList.add(alphaAnimator);

            //添加旋转属性
            ObjectAnimator RotationAnimator = ObjectAnimator.ofFloat(rippleView, "rotation", 0f, 360f);
            RotationAnimator.setInterpolator(new LinearInterpolator());
            RotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            RotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
            RotationAnimator.setStartDelay(i * rippleDelay);
            animatorList.add(RotationAnimator);

        }

        // All animators are started together, and the per-child start delays produce the stagger.
        animatorSet.playTogether(animatorList);
    }

    //延时调用
    public void delayShow(final RippleView rippleView) {
        //将组件显示出来
        rippleView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    /**
     * Child view that paints the shared bitmap as a circle; its size comes from rippleParams and
     * its growth from the scale animators.
     */
    private class RippleView extends View {
        private Bitmap bitmap;

        public RippleView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            //对bitmap进行缩放,以达到组件内最大化显示
            float minWidth_height = Math.min(bitmap.getWidth(), bitmap.getHeight());

            // The scale fits the bitmap's shorter side to the view width; a 100×80 bitmap in a
            // 200px view gives s = 200 / 80 = 2.5. CLAMP repeats the edge pixels beyond the
            // bitmap.
            float s = getWidth() * 1.0f / (minWidth_height);
            Matrix mMatrix = new Matrix();
            mMatrix.setScale(s, s);
            BitmapShader mShader = new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP,
                    BitmapShader.TileMode.CLAMP);
            mShader.setLocalMatrix(mMatrix);
            // paint is the outer view's single Paint, so each child sets its own shader on it
            // before drawing.
            paint.setShader(mShader);//绘图时候就会使用这种效果
            int min = Math.min(getWidth(), getHeight()) / 2;
            Log.w("AAAAAA", "==========" + min);
            // Draws a circle with a radius of half the shorter side, centred in the square view.
            canvas.drawCircle(min, min, min, paint);
        }
    }


    private class MyHandler extends Handler {
        /**
         * A weak reference, so queued delayed messages do not keep the layout strongly reachable.
         */
        private WeakReference<RadarView> mradarView;

        public MyHandler(RadarView radarView) {
            mradarView = new WeakReference<RadarView>(radarView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what)
            {
                //动画延迟显示View
                case 10002:
                    mradarView.get().delayShow((RippleView) msg.obj);
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * animationRunning prevents restarting a set that is already running; stopRippleAnimation uses
     * end(), which moves the animators to their end values.
     */
    public void startRippleAnimation() {
        if (!isRippleAnimationRunning()) {
            animatorSet.start();
            animationRunning = true;
        }
    }

    public void stopRippleAnimation() {
        if (isRippleAnimationRunning()) {
            animatorSet.end();
            animationRunning = false;
        }
    }

    public boolean isRippleAnimationRunning() {
        return animationRunning;
    }


}
