package com.fennorix.xjy.autoeq.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class CrossModel extends BaseObservable {
    private byte workModel;

    public void setWorkModel(byte value) {
        workModel = value;
        notifyPropertyChanged(40);
    }

    @Bindable
    public byte getWorkModel()
    {
        return workModel;
    }
}
