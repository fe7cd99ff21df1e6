/*
 * A compound preset row that shows an id, a frequency checkbox, a band label and a delete button.
 * The constructor inflates the layout into this view, reads the XML attributes into fields, then
 * binds the children and applies those fields in onFinishInflate. Each setter stores its value in
 * a field and pushes it to the matching child, so the getters report the fields rather than
 * reading the children. The listener setters hand callers' listeners to the frequency checkbox or
 * the delete button.
 */
package com.renrevo.xjp.coutom.coustomcontrollernew;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class RadioPreset extends RelativeLayout {
    private static final String TAG = RadioPreset.class.getSimpleName();
    private int sid;
    private String freqValue;
    private Drawable delImg;
    private boolean selected;
    private boolean delVisibility = true;
    private String radioType = "FM";
    private TextView sidText;
    private CheckBox freqBt;
    private View.OnLongClickListener freqLongClickListener;
    private View.OnClickListener delBtOnClickListener;
    private View.OnClickListener freqOnClickListener;
    private ImageButton delBt;
    private TextView radioTypeTextView;
    private boolean enabled = false;


    public RadioPreset(Context context) {
        this(context, null);
    }

    public RadioPreset(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadioPreset(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this places the layout's children directly under this RelativeLayout, so
        // findViewById on this view finds them.
        LayoutInflater.from(context).inflate(R.layout.radion_preset_layout, this, true);

        // When the view is built from code, attrs is null and every read below falls back to its
        // default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadioPreset);
        this.sid = ta.getInt(R.styleable.RadioPreset_sid, 0);
        this.freqValue = ta.getString(R.styleable.RadioPreset_freqValue);
        this.delImg = ta.getDrawable(R.styleable.RadioPreset_delImg);
        this.selected = ta.getBoolean(R.styleable.RadioPreset_selected, false);
        this.delVisibility = ta.getBoolean(R.styleable.RadioPreset_delVisibility, true);
        // The "FM" field initializer is kept only when the attribute is absent.
        this.radioType = ta.hasValue(R.styleable.RadioPreset_radioType) ? ta.getString(R.styleable.RadioPreset_radioType) : radioType;
        // This attribute defaults to true, which replaces the field initializer's false.
        this.enabled = ta.getBoolean(R.styleable.RadioPreset_enabled, true);
        ta.recycle();
        init(attrs);
        // Called here so the child references and their initial values are set as soon as
        // construction ends, which the setters below rely on.
        onFinishInflate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.sidText = findViewById(R.id.sid);
        sidText.setText(String.format("%d", sid));
        this.freqBt = findViewById(R.id.freqBt);
        freqBt.setText(freqValue);
        delBt = findViewById(R.id.delImg);
        // A null drawable leaves whatever image the layout gives the button.
        if (delImg != null) {
            delBt.setImageDrawable(delImg);
        }
        freqBt.setChecked(selected);
        this.radioTypeTextView = findViewById(R.id.radioType);
        radioTypeTextView.setText(radioType);
        delBt.setVisibility(delVisibility ? VISIBLE : GONE);
        // Only the disabled case is applied, because the children start enabled by default.
        if (!enabled) {
            super.setEnabled(enabled);
            delBt.setEnabled(enabled);
            sidText.setEnabled(enabled);
            freqBt.setEnabled(enabled);
        }
    }

    public void setFreqOnLongClickListener(View.OnLongClickListener freqLongClickListener) {
        this.freqLongClickListener = freqLongClickListener;
        // A null listener is stored, but the checkbox keeps any listener it already had.
        if (freqLongClickListener != null && this.freqBt != null) {
            this.freqBt.setOnLongClickListener(freqLongClickListener);
        }
    }

    public void setDelBtOnClickListener(View.OnClickListener delBtOnClickListener) {
        this.delBtOnClickListener = delBtOnClickListener;
        if (delBtOnClickListener != null && this.delBt != null) {
            this.delBt.setOnClickListener(delBtOnClickListener);
        }

    }

    public void setFrequencyListener(View.OnClickListener frequencyOnClickListener) {
        this.freqOnClickListener = frequencyOnClickListener;
        if (frequencyOnClickListener != null && this.freqBt != null) {
            this.freqBt.setOnClickListener(frequencyOnClickListener);
        }
    }

    private void init(AttributeSet attrs) {

    }

    public Drawable getDelImg() {
        return delImg;
    }

    public String getFreqValue() {
        return freqValue;
    }


    public String getRadioType() {
        return radioType;
    }

    public int getSid() {
        return sid;
    }

    public boolean isDelVisibility() {
        return delVisibility;
    }

    /**
     * Reports the field set by the attribute or by setEnabled, not the state held by the View
     * superclass.
     */
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }


    public void setRadioType(String radioType) {
        this.radioType = radioType;
        radioTypeTextView.setText(radioType);
    }

    public void setSid(int sid) {
        this.sid = sid;
        sidText.setText(String.format("%d", sid));
    }


    public void setFreqValue(String freqValue) {
        this.freqValue = freqValue;
        freqBt.setText(freqValue);
    }

    public void setDelImg(Drawable delImg) {
        this.delImg = delImg;
        // Unlike onFinishInflate, this passes null through, which clears the button's image.
        delBt.setImageDrawable(delImg);
    }


    /**
     * Selection is mirrored onto the checkbox's checked state, and super.setSelected is not
     * called, so isSelected answers from the field.
     */
    @Override
    public void setSelected(boolean checked) {
        this.selected = checked;
        Log.w(TAG, "checkbox===============" + checked);
        freqBt.setChecked(selected);
    }

    public void setDelVisibility(boolean delVisibility) {
        this.delVisibility = delVisibility;
        delBt.setVisibility(delVisibility ? VISIBLE : GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The field is stored first, because isEnabled reads it instead of the superclass state.
        this.enabled = enabled;
        super.setEnabled(enabled);
        delBt.setEnabled(enabled);
        sidText.setEnabled(enabled);
        freqBt.setEnabled(enabled);
        postInvalidate();
    }


}
