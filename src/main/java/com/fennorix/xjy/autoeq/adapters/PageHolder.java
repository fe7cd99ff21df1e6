/*
 * View holder that wraps a data binding's root view and keeps the binding, so page adapters can
 * update its views on bind.
 */
package com.fennorix.xjy.autoeq.adapters;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PageHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public PageHolder(T viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }

    private  T viewBinding;

    public T getViewBinding() {
        return viewBinding;
    }
}
