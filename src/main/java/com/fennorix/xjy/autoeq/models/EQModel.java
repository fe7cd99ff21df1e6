/*
 * Bindable pair of a short frequency and a byte gain, both starting at 0. The setters notify
 * through BR.freq and BR.gain, the same ids EQMode uses, because BR ids are shared by property
 * name.
 */
package com.fennorix.xjy.autoeq.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fennorix.xjy.autoeq.BR;

public class EQModel extends BaseObservable {
    private short freq;

    private byte gain;

    public void setFreq(short value) {
        freq = value;
        notifyPropertyChanged(BR.freq);
    }

    public void setGain(byte value) {
        gain = value;
        notifyPropertyChanged(BR.gain);
    }

    @Bindable
    public short getFreq() {
        return freq;
    }


    @Bindable
    public byte getGain()
    {
        return gain;
    }
}
