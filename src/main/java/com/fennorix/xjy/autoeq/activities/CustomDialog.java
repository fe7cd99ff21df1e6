package com.fennorix.xjy.autoeq.activities;

import android.os.Bundle;

import com.fennorix.xjy.autoeq.R;

import unnamed.BindingUtil;
import unnamed.CustomDialogLayoutBinding;
import unnamed.EqPresenter;
import unnamed.Presenter;
import unnamed.UiComponent;

public class CustomDialog extends UiComponent {

    public static EqPresenter sharedInstance;

    public float frequency;
    public float q;
    public CustomDialogLayoutBinding binding;
    public float gain;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (CustomDialogLayoutBinding) BindingUtil.bindContentView(this, R.layout.custom_dialog_layout);
        binding.presenter = new Presenter(8);
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(21);
        binding.requestRebind();
        Bundle bundle = getIntent().getExtras();
        gain = bundle.getFloat("gain");
        frequency = bundle.getFloat("freq");
        q = bundle.getFloat("qValue");
        binding.gainText.setText("" + (int) gain);
        binding.freqText.setText("" + (int) frequency);
        binding.qText.setText(String.format("%.1f", q));
    }
}
