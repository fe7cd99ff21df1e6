/*
 * Handles a tap on a preset item in a popup list. The item's tag is taken as the preset index and
 * passed to PresetActivity.selectPreset. The list, which is the item's parent RecyclerView, is
 * then hidden, and the more-button check box found two levels up is unchecked so the toggle
 * matches the closed list.
 */
package com.fennorix.xjy.autoeq.handlers;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.activities.PresetActivity;
import com.fennorix.xjy.autoeq.utils.ULog;

public class PopWindowItemHandler {
    private static String TAG = "PopWindowItemHandler";
    public void onClick(View view) {
        if (view.getId() == R.id.popItem) {
            ULog.w(TAG, "tag========");
            if (view.getContext() instanceof PresetActivity) {
                ((PresetActivity)(view.getContext())).selectPreset((Integer) (view.getTag()));
                //隐藏弹框
                if (((RecyclerView) (view.getParent())).getVisibility() == View.VISIBLE) {
                    ((RecyclerView) (view.getParent())).setVisibility(View.GONE);
                }

                //还原控件
                CheckBox check = ((View)view.getParent().getParent()).findViewById(R.id.pre_more_bt);
                check.setChecked(false);
            }

        }
    }
}
