/*
 * Bindable holder for a single work-mode byte that starts at 0; setWorkModel notifies binding
 * through BR.workModel so bound views re-read getWorkModel.
 */
package com.fennorix.xjy.autoeq.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fennorix.xjy.autoeq.BR;

public class CrossModel extends BaseObservable {
    private byte workModel;

    public void setWorkModel(byte value) {
        workModel = value;
        notifyPropertyChanged(BR.workModel);
    }

    @Bindable
    public byte getWorkModel()
    {
        return workModel;
    }
}
