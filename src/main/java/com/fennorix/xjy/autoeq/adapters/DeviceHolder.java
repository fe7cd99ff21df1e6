/*
 * RecyclerView view holder that wraps a data binding's root view and keeps the binding, so the
 * adapter can reach it again on each bind.
 */
package com.fennorix.xjy.autoeq.adapters;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DeviceHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private T viewDataBinding ;
    public DeviceHolder(T viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.viewDataBinding = viewDataBinding;
    }

    public T getItemDataBinding() {
        return viewDataBinding;
    }
}
