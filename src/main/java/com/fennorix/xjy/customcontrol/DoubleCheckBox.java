/*
 * A compound control that inflates a layout holding two CheckBoxes and treats them as a single
 * checked state. Touches on either box are routed through onTouch into onTouchEvent. There, a
 * press that stays within 20 px of where it began counts as a tap: it flips the shared state,
 * updates both boxes, fires the click listener and swaps the background between two drawables.
 * Attribute values read in the constructor give the starting text, colours, state and enabled
 * flag. The setters update the stored value and the matching child view straight away.
 */
package com.fennorix.xjy.customcontrol;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

//自定义组件
public class DoubleCheckBox extends LinearLayout implements View.OnTouchListener {
    private static final String TAG="DoubleCheckBox";
    private Drawable b1ground,b2ground;//背景两种状态
    public CheckBox checkBoxTop,checkBoxBottom;//两个checkBox
    private String strName1,strName2;//两个checkBox的名字
    private ColorStateList text1Color,text2Color;//两个checkBox的字体颜色
    /**
     * checked holds the shared state that both boxes and the background follow; isMove records
     * whether the current press has gone past the tap distance.
     */
    private boolean checked=false,isMove=false,isDown=false,isEnabled=true;//DoubleCheckBox是否被选中，是否滑动,isDown按键（松开与否）,DoubleCheckBox是否认为有效
    /**
     * Coordinates of the press, compared with each MOVE to decide whether the gesture is still a
     * tap.
     */
    private float temX ,temY ;//按下时的坐标
    private LinearLayout linearLayout;
    private View mView;
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;//选择状态改变时的监听
    private View.OnClickListener mOnClickLinstener;//点击监听

    public DoubleCheckBox(Context context){
        this(context,null);
    }

    public DoubleCheckBox(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public DoubleCheckBox(Context context, AttributeSet attrs, int defStyleAttr){
        this(context,attrs,defStyleAttr,0);
    }

    public DoubleCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);

        //获取xml属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleCheckBox);
        b1ground = typedArray.getDrawable(R.styleable.DoubleCheckBox_b1ground);
        b2ground = typedArray.getDrawable(R.styleable.DoubleCheckBox_b2ground);
        text1Color = typedArray.getColorStateList(R.styleable.DoubleCheckBox_check1TextColor);
        text2Color = typedArray.getColorStateList(R.styleable.DoubleCheckBox_check2TextColor);
        checked = typedArray.getBoolean(R.styleable.DoubleCheckBox_checked, false);//得到自定义checkbox的状态
        isEnabled = typedArray.getBoolean(R.styleable.DoubleCheckBox_enabled, true);
        strName1= typedArray.getString(R.styleable.DoubleCheckBox_strName1);
        strName2= typedArray.getString(R.styleable.DoubleCheckBox_strName2);


        // Inflated with attachToRoot true, so the findViewById calls below search the inflated
        // children; the layout must contain the checkBox1, checkBox2 and customLayout ids.
        mView = LayoutInflater.from(context).inflate(R.layout.double_checkbox, this, true);
        checkBoxTop = (CheckBox) findViewById(R.id.checkBox1);
        if(text1Color!=null){
            checkBoxTop.setTextColor(text1Color);
        }
        checkBoxBottom = (CheckBox) findViewById(R.id.checkBox2);
        if(text2Color!=null){
            checkBoxBottom.setTextColor(text2Color);
        }
        // Both boxes start from the same value so they show one shared state.
        checkBoxTop.setChecked(checked);//checkbox的状态受到自定义事件的影响
        checkBoxBottom.setChecked(checked);
        if (strName1!=null){
            checkBoxTop.setText(strName1);
        }
        if (strName2!=null){
            checkBoxBottom.setText(strName2);
        }
        linearLayout = (LinearLayout) findViewById(R.id.customLayout);
        if (checked) {
            linearLayout.setBackground(b2ground);
        } else {
            linearLayout.setBackground(b1ground);
        }
        // Each box's touches go to onTouch, which returns true, so the CheckBox never toggles
        // itself; only onTouchEvent changes the state.
        checkBoxBottom.setOnTouchListener(this);
        checkBoxTop.setOnTouchListener(this);

        typedArray.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, events are consumed and the state stays the same.
        if (!isEnabled) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMove = false;
                temX = event.getX();
                temY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();

                // A press at (100,50) that moves to (125,55) is 25 px off in x, which is more than
                // 20, so it becomes a move and the release will not toggle.
                if (Math.abs(temX - moveX) > 20 || Math.abs(temY - moveY) > 20) {
                    isMove = true;
                }
                break;
            case MotionEvent.ACTION_UP:

                if (!isMove) {
                    // The boxes are updated before the click listener runs, so isChecked() already
                    // returns the new value inside onClick; the background is changed after it.
                    checked = !checked;
                    checkBoxTop.setChecked(checked);
                    checkBoxBottom.setChecked(checked);
                    if (mOnClickLinstener!=null){
                        mOnClickLinstener.onClick(this);
                    }
                    if (checked){
                        linearLayout.setBackground(b2ground);
                    }else {
                        linearLayout.setBackground(b1ground);
                    }
                }
                // Cleared on release and on cancel so the next gesture starts as a tap.
                isMove = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                isMove = false;
                break;
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The event's coordinates are relative to the box that was touched; every event of one
        // gesture comes from that box, so the 20 px check compares points in the same frame.
        onTouchEvent(event);
        return true;
    }



    /**
     * The new value is always stored, but when disabled the boxes keep their old check marks, both
     * texts get the fixed colour 0xffb4b4b4, and the background stays b1ground whatever the state.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (isEnabled) {
            checkBoxTop.setChecked(checked);
            checkBoxBottom.setChecked(checked);
            if (text1Color != null) {
                checkBoxTop.setTextColor(text1Color);
            }
            if (text2Color != null) {
                checkBoxBottom.setTextColor(text2Color);
            }

        }else{
            checkBoxTop.setTextColor(0xffb4b4b4);
            checkBoxBottom.setTextColor(0xffb4b4b4);
        }

        if (checked && isEnabled) {
            linearLayout.setBackground(b2ground);
        } else {
            linearLayout.setBackground(b1ground);
        }
    }

    public Drawable getB1ground() {
        return b1ground;
    }

    public Drawable getB2ground() {
        return b2ground;
    }

    public CheckBox getCheckBoxBottom() {
        return checkBoxBottom;
    }

    public CheckBox getCheckBoxTop() {
        return checkBoxTop;
    }

    public String getStrName1() {
        return strName1;
    }

    public String getStrName2() {
        return strName2;
    }

    public ColorStateList getText1Color() {
        return text1Color;
    }

    public ColorStateList getText2Color() {
        return text2Color;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The background is applied again right away, so a change to the unchecked drawable shows at
     * once if the control is unchecked.
     */
    public void setB1ground(Drawable b1ground) {
        this.b1ground = b1ground;
        if (checked) {
            linearLayout.setBackground(b2ground);
        } else {
            linearLayout.setBackground(b1ground);
        }
    }

    public void setB2ground(Drawable b2ground) {
        this.b2ground = b2ground;
        if (checked) {
            linearLayout.setBackground(b2ground);
        } else {
            linearLayout.setBackground(b1ground);
        }
    }

    /**
     * Only the field changes; later setters and toggles act on this new box, not on the inflated
     * one.
     */
    public void setCheckBoxBottom(CheckBox checkBoxBottom) {
        this.checkBoxBottom = checkBoxBottom;
    }

    public void setCheckBoxTop(CheckBox checkBoxTop) {
        this.checkBoxTop = checkBoxTop;
    }

    public void setStrName1(String strName1) {
        this.strName1 = strName1;
        checkBoxTop.setText(strName1);
    }

    public void setStrName2(String strName2) {
        this.strName2 = strName2;
        checkBoxBottom.setText(strName2);
    }

    public void setText1Color(ColorStateList text1Color) {
        this.text1Color = text1Color;
        checkBoxTop.setTextColor(text1Color);
    }

    public void setText2Color(ColorStateList text2Color) {
        this.text2Color = text2Color;
        checkBoxBottom.setTextColor(text2Color);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the flag is stored; onTouchEvent and setChecked read it, and the child boxes are
        // not changed here.
        this.isEnabled = enabled;
    }



    /**
     * Called only on a tap that toggles the state, not from setChecked.
     */
    public void setOnClickLinstener(View.OnClickListener mOnClickLinstener) {
        this.mOnClickLinstener = mOnClickLinstener;
    }
}
