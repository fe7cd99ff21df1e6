package com.fennorix.xjy.autoeq.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class CurvePresetModel extends BaseObservable {
    /**
     * id 每个预设的id
     * presetName 预设的名称
     */
    private String presetName;

    private int id;

    public void setId(int value) {
        id = value;
        notifyPropertyChanged(19);
    }

    public void setPresetName(String value) {
        presetName = value;
        notifyPropertyChanged(32);
    }

    @Bindable
    public int getId() {
        return id;
    }

    @Bindable
    public String getPresetName() {
        return presetName;
    }
}
