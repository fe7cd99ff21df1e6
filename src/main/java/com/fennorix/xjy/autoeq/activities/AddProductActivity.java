package com.fennorix.xjy.autoeq.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.fennorix.xjy.autoeq.R;

import java.util.ArrayList;

import unnamed.AddProductActivityBinding;
import unnamed.AppState;
import unnamed.BindingUtil;
import unnamed.DeviceItem;
import unnamed.Presenter;
import unnamed.ProductPageCallback;
import unnamed.TextListAdapter;
import unnamed.UiComponent;

public class AddProductActivity extends UiComponent {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AddProductActivityBinding binding = (AddProductActivityBinding) BindingUtil.bindContentView(this, R.layout.add_product_activity);
        ArrayList<DeviceItem> confs = AppState.getInstance().productConfigs;
        ArrayList<String> names = new ArrayList<>();
        binding.presenter = new Presenter(6);
        synchronized (binding) {
            binding.dirtyFlags |= 2L;
        }
        binding.notifyPropertyChanged(21);
        binding.requestRebind();
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        // one page indicator per product configuration
        for (int index = 0; index < confs.size(); index++) {
            names.add(confs.get(index).name);
            final RadioButton radio = new RadioButton(this);
            radio.setEnabled(false);
            radio.setButtonDrawable(getResources().getDrawable(R.drawable.indicator_icon, null));
            radio.setId(index + 10000);
            binding.indicators.addView(radio, index, params);
        }
        binding.indicators.setVisibility(View.GONE);
        names.size();
        confs.size();
        TextListAdapter nameAdapter = new TextListAdapter(1);
        nameAdapter.items = names;
        binding.adapter = nameAdapter;
        synchronized (binding) {
            binding.dirtyFlags |= 4L;
        }
        binding.notifyPropertyChanged(3);
        binding.requestRebind();
        ProductPageCallback pageCallback = new ProductPageCallback();
        pageCallback.binding = binding;
        pageCallback.configs = confs;
        binding.pager.registerOnPageChangeCallback(pageCallback);
    }
}
