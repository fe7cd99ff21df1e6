/*
 * RecyclerView view holder for a preset row: wraps the row binding's root view and keeps the
 * binding for the adapter's binds.
 */
package com.fennorix.xjy.autoeq.adapters;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PresetHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private T viewDataBinding;

    public PresetHolder(T viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.viewDataBinding = viewDataBinding;
    }

    public T getViewDataBinding() {
        return viewDataBinding;
    }
}
