/*
 * Bindable pair of a preset id and a preset name. Each setter notifies data binding through BR.id
 * or BR.presetName so bound views update. The name is null and the id is 0 until they are set.
 */
package com.fennorix.xjy.autoeq.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fennorix.xjy.autoeq.BR;

public class CurvePresetModel extends BaseObservable {
    /**
     * id 每个预设的id
     * presetName 预设的名称
     */
    private String presetName;

    private int id;

    public void setId(int value) {
        id = value;
        notifyPropertyChanged(BR.id);
    }

    public void setPresetName(String value) {
        presetName = value;
        notifyPropertyChanged(BR.presetName);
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
