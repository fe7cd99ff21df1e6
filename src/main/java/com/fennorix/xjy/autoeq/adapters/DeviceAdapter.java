/*
 * Adapter that shows a list of DeviceModel items in a RecyclerView through data-bound item
 * layouts. Each new row gets its own DeviceListItemHandler. Binding puts the model's id on the row
 * root as a tag and the position on its card view, then hands the model to the binding. Delete
 * events reach onDelete and are forwarded to whichever OnProductDelete listener was set last.
 */
package com.fennorix.xjy.autoeq.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.databinding.ProductItemNewLayoutBinding;
import com.fennorix.xjy.autoeq.handlers.DeviceListItemHandler;
import com.fennorix.xjy.autoeq.interfaces.OnDeleteFinish;
import com.fennorix.xjy.autoeq.models.DeviceModel;
import com.fennorix.xjy.autoeq.utils.ULog;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceHolder> implements OnDeleteFinish, OnDeleteFinish.OnProductDelete {

    private static final String TAG = DeviceAdapter.class.getSimpleName();
    private List<DeviceModel> deviceModels;

    private OnProductDelete onProductDelete;


    /**
     * Keeps the caller's list object itself, and a null list throws here at size().
     */
    public DeviceAdapter(List<DeviceModel> deviceModels) {
        this.deviceModels = deviceModels;
        ULog.w(TAG, "sss===================" + deviceModels.size());
    }

    @Override
    public DeviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductItemNewLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.product_item_new_layout, parent, false);
        DeviceListItemHandler handler = new DeviceListItemHandler(parent.getContext());
        binding.setItemHandler(handler);
        return new DeviceHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(DeviceHolder holder, final int position) {
        ProductItemNewLayoutBinding itemDataBinding = (ProductItemNewLayoutBinding) holder.getItemDataBinding();
        itemDataBinding.getRoot().setTag(deviceModels.get(position).getId());
        // The position tag is the position at bind time, so it stays the same until the row is
        // bound again.
        itemDataBinding.cardView.setTag(position);
        itemDataBinding.setDevices(deviceModels.get(position));
    }


    @Override
    public int getItemCount() {
        return deviceModels.size();
    }



    @Override
    public void onDelete(int position) {
        // With no listener set, the delete event is dropped silently.
        if (this.onProductDelete != null)
            this.onProductDelete.onDelete(position);
    }

    @Override
    public void setProductDeleteListener(OnProductDelete onProductDelete) {
        this.onProductDelete = onProductDelete;
    }
}
