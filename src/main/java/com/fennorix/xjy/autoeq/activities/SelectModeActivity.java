/*
 * Shows the mode selection layout and attaches a SelectModeHandler to its binding, which
 * rebinds so the views pick up the handler.
 */
package com.fennorix.xjy.autoeq.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.databinding.SelectModeLayoutBinding;
import com.fennorix.xjy.autoeq.handlers.SelectModeHandler;

public class SelectModeActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SelectModeLayoutBinding binding =
                DataBindingUtil.setContentView(this, R.layout.select_mode_layout);
        //绑定Presenter数据
        binding.setHandler(new SelectModeHandler());
    }
}
