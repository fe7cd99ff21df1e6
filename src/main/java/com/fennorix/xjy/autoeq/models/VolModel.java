package com.fennorix.xjy.autoeq.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class VolModel extends BaseObservable {
    private byte phase;
    private byte volume = 50;

    public void setVolume(byte volume) {
        this.volume = volume;
        notifyPropertyChanged(39);
    }

    public void setPhase(byte phase) {
        this.phase = phase;
        notifyPropertyChanged(30);
    }
    @Bindable
    public byte getPhase() {
        return phase;
    }
    @Bindable
    public byte getVolume() {
        return volume;
    }
}
