/*
 * Holds a volume byte (starting at 50) and a phase byte for data binding; each setter stores the
 * value and fires its BR id so views bound to the @Bindable getters refresh.
 */
package com.fennorix.xjy.autoeq.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fennorix.xjy.autoeq.BR;

public class VolModel extends BaseObservable {
    private byte phase;
    private byte volume = 50;

    public void setVolume(byte volume) {
        this.volume = volume;
        notifyPropertyChanged(BR.volume);
    }

    public void setPhase(byte phase) {
        this.phase = phase;
        notifyPropertyChanged(BR.phase);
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
