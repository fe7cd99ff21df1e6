/*
 * Shows the mode selection layout and attaches a Presenter to its binding. It then marks the
 * binding dirty, notifies the property change and requests a rebind so the views pick up the
 * presenter.
 */
package com.fennorix.xjy.autoeq.activities;

import android.os.Bundle;

import com.fennorix.xjy.autoeq.R;

import unnamed.Presenter;
import unnamed.SelectModeLayoutBinding;
import unnamed.UiComponent;
import unnamed.ViewBinder;

public class SelectModeActivity extends UiComponent {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SelectModeLayoutBinding binding =
                (SelectModeLayoutBinding) ViewBinder.setContentView(this, R.layout.select_mode_layout);
        //绑定Presenter数据
        binding.presenter = new Presenter(29);
        // The dirty bit is set under the binding's own lock before requestRebind, so the rebind
        // treats the presenter as changed.
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        //通知布局刷新
        binding.notifyPropertyChanged(21);
        binding.requestRebind();
    }
}
