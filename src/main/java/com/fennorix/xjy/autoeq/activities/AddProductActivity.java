/*
 * Lets the user choose which product to add by swiping through one page per device configuration
 * from SingleModel. onCreate builds the page names and a disabled radio button per configuration
 * in the indicator group, both in the same order, then binds a ProductPageAdapter over the names.
 * Each page selection stores that configuration as SingleModel's add device, binds it for display
 * and checks the matching radio. addFinish only closes the screen.
 */
package com.fennorix.xjy.autoeq.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.adapters.ProductPageAdapter;
import com.fennorix.xjy.autoeq.databinding.AddProductActivityBinding;
import com.fennorix.xjy.autoeq.handlers.AddProductHandler;
import com.fennorix.xjy.autoeq.models.DeviceModel;
import com.fennorix.xjy.autoeq.models.SingleModel;

import java.util.ArrayList;
import java.util.List;

public class AddProductActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AddProductActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.add_product_activity);
        // The page callback indexes this list by pager position, so the page order must stay the
        // same as this list's order.
        List<DeviceModel> confs = SingleModel.getInstance().getDeviceModels();
        ArrayList<String> names = new ArrayList<>();
        binding.setHandler(new AddProductHandler());
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        // one page indicator per product configuration
        for (int index = 0; index < confs.size(); index++) {
            names.add(confs.get(index).getDeviceName());
            final RadioButton radio = new RadioButton(this);
            // Disabled so the dots only follow the pager and a tap cannot check another one.
            radio.setEnabled(false);
            radio.setButtonDrawable(getResources().getDrawable(R.drawable.indicator_icon, null));
            // The 10000 offset ties a radio to its page: page 2 gets ID 10002, the value
            // onPageSelected passes to check.
            radio.setId(index + 10000);
            binding.indicator.addView(radio, index, params);
        }
        // Hidden until a page is selected; with a single configuration it stays hidden.
        binding.indicator.setVisibility(View.GONE);
        ProductPageAdapter nameAdapter = new ProductPageAdapter(names);
        binding.setAdapter(nameAdapter);
        // the page shown is the device that "add" stores; the indicator marks it among several
        binding.productImgList.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                SingleModel.getInstance().setAddDevice(confs.get(position));
                binding.setDeviceModel(confs.get(position));
                binding.indicator.check(position + 10000);
                binding.indicator.setVisibility(confs.size() > 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * The device is stored: back to the device list, which shows it.
     */
    public final void addFinish() {
        finish();
    }
}
