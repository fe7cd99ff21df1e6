/*
 * Adapter that lists curve presets in a RecyclerView, with one data-bound pop item row for each
 * CurvePresetModel. Each bind sets the preset id as the row root's tag, attaches a
 * PopWindowItemHandler and shows the preset name, so the row carries the id of the preset it
 * shows.
 */
package com.fennorix.xjy.autoeq.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.databinding.PopItemLayoutBinding;
import com.fennorix.xjy.autoeq.handlers.PopWindowItemHandler;
import com.fennorix.xjy.autoeq.models.CurvePresetModel;

import java.util.List;

public class PresetAdapter extends RecyclerView.Adapter<PresetHolder> {
    private List<CurvePresetModel> presetNames;

    public PresetAdapter(List<CurvePresetModel> presetNames) {
        this.presetNames = presetNames;
    }

    @Override
    public PresetHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PopItemLayoutBinding popItemLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.pop_item_layout, parent, false);
        return new PresetHolder<>(popItemLayoutBinding);
    }

    @Override
    public void onBindViewHolder(PresetHolder holder, int position) {
        PopItemLayoutBinding popItemLayoutBinding = (PopItemLayoutBinding) holder.getViewDataBinding();
        popItemLayoutBinding.getRoot().setTag(presetNames.get(position).getId());
        // A new handler object is created on every bind, including when a recycled row is bound
        // again.
        popItemLayoutBinding.setHandler(new PopWindowItemHandler());
        popItemLayoutBinding.setName(presetNames.get(position).getPresetName());
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in, so an empty list shows no rows.
        return presetNames.size();
    }


}
