/*
 * Edits one EQ band's gain, frequency and Q. onCreate reads the current values from the intent
 * extras "gain", "freq" and "qValue" and shows them. eqSetAction validates the three edit fields
 * and hands the numbers to the listener registered through setGainQFreq, which must be set before
 * this screen starts. refuse shows the message and moves focus to the rejected field.
 */
package com.fennorix.xjy.autoeq.activities;

import android.os.Bundle;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.databinding.CustomDialogLayoutBinding;
import com.fennorix.xjy.autoeq.handlers.CustomDialogHandler;
import com.fennorix.xjy.autoeq.interfaces.OnFreqQGainSetListener;

import java.util.regex.Pattern;

public class CustomDialog extends BaseActivity {

    /**
     * Static, so it outlives this activity and is shared by every instance until replaced; when it
     * is null, valid input is dropped but the screen still closes.
     */
    public static OnFreqQGainSetListener sharedInstance;

    public static void setGainQFreq(OnFreqQGainSetListener listener) {
        sharedInstance = listener;
    }

    public float frequency;
    public float q;
    public CustomDialogLayoutBinding binding;
    public float gain;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.custom_dialog_layout);
        binding.setHandler(new CustomDialogHandler());
        // The launcher must pass extras: a missing bundle throws here, while a missing key reads
        // as 0.
        Bundle bundle = getIntent().getExtras();
        gain = bundle.getFloat("gain");
        frequency = bundle.getFloat("freq");
        q = bundle.getFloat("qValue");
        // The cast truncates toward zero, so a gain of -3.7 is shown as -3.
        binding.gainText.setText("" + (int) gain);
        binding.freqText.setText("" + (int) frequency);
        binding.qText.setText(String.format("%.1f", q));
    }

    /**
     * OK: each input must be a number in its range (gain -18…6, frequency 24…200, Q 0.1…15); the
     * first one that is not gets the message and the focus. Valid values go to the listener.
     */
    public final void eqSetAction() {
        // Accepts an optional minus and digits with an optional fraction: "-3.5", "5." and ".5"
        // pass; "", "-", "+5" and "1e2" do not.
        String regExp = "^-?(\\d+\\.\\d*|\\.\\d+|\\d+)$";
        String gainText = binding.gainEdit.getText().toString();
        String freqText = binding.freqEdit.getText().toString();
        String qText = binding.qEdit.getText().toString();
        if (!Pattern.matches(regExp, gainText)) {
            refuse(R.string.input_gain_invalid, binding.gainEdit);
        } else if (!Pattern.matches(regExp, freqText)) {
            refuse(R.string.input_frequency_invalid, binding.freqEdit);
        } else if (!Pattern.matches(regExp, qText)) {
            refuse(R.string.input_q_invalid, binding.qEdit);
        } else {
            float freqVal = Float.parseFloat(freqText);
            float gainVal = Float.parseFloat(gainText);
            float qVal = Float.parseFloat(qText);
            // Ranges are inclusive and checked in the order gain, frequency, Q, so only the first
            // failure is reported; for example, gain 7 is refused even if Q is also out of range.
            if (gainVal < -18 || gainVal > 6) {
                refuse(R.string.gain_range, binding.gainEdit);
            } else if (freqVal < 24 || freqVal > 200) {
                refuse(R.string.frequency_range, binding.freqEdit);
            } else if (qVal > 15 || qVal < 0.1f) {
                refuse(R.string.q_range, binding.qEdit);
            } else {
                binding.errorTextView.setText("");
                if (sharedInstance != null) {
                    sharedInstance.onFreqQGainChanged(freqVal, gainVal, qVal);
                }
                finish();
            }
        }
    }

    private void refuse(int message, EditText input) {
        binding.errorTextView.setText(getString(message));
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
    }
}
