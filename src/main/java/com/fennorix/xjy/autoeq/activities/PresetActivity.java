package com.fennorix.xjy.autoeq.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennorix.xjy.autoeq.R;

import unnamed.AppState;
import unnamed.BindingUtil;
import unnamed.PresetActivityLayoutBinding;
import unnamed.PresetClickHandler;
import unnamed.TextListAdapter;
import unnamed.UiComponent;

public class PresetActivity extends UiComponent {

    public PresetActivityLayoutBinding binding;
    public int selectedIndex = -1;
    public final byte[] header = new byte[]{-22, 23, 3, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (PresetActivityLayoutBinding) BindingUtil.bindContentView(this, R.layout.preset_activity_layout);
        binding.presetState = AppState.getInstance().presetState;
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(24);
        binding.requestRebind();
        TextListAdapter presetAdapter = new TextListAdapter(0);
        presetAdapter.items = AppState.getInstance().presets;
        binding.adapter = presetAdapter;
        synchronized (binding) {
            binding.dirtyFlags |= 2L;
        }
        binding.notifyPropertyChanged(3);
        binding.requestRebind();
        binding.presetList.setLayoutManager(new LinearLayoutManager());
        PresetClickHandler primaryHandler = new PresetClickHandler(0);
        primaryHandler.activity = this;
        binding.primaryButton.setOnClickListener(primaryHandler);
        PresetClickHandler backHandler = new PresetClickHandler(1);
        backHandler.activity = this;
        binding.backButton.setOnClickListener(backHandler);
        PresetClickHandler secondaryHandler = new PresetClickHandler(2);
        secondaryHandler.activity = this;
        binding.secondaryButton.setOnClickListener(secondaryHandler);
    }
}
