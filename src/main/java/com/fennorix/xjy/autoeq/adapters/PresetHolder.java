/*
 * RecyclerView view holder for a preset row: the same holder as DeviceHolder, under the name
 * PresetAdapter uses.
 */
package com.fennorix.xjy.autoeq.adapters;

import androidx.databinding.ViewDataBinding;

public class PresetHolder<T extends ViewDataBinding> extends DeviceHolder<T> {
    public PresetHolder(T viewDataBinding) {
        super(viewDataBinding);
    }

    public T getViewDataBinding() {
        return getItemDataBinding();
    }
}
