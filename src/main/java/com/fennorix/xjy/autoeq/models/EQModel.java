package com.fennorix.xjy.autoeq.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class EQModel extends BaseObservable {
    private short freq;

    private byte gain;

    public void setFreq(short value) {
        freq = value;
        notifyPropertyChanged(16);
    }

    public void setGain(byte value) {
        gain = value;
        notifyPropertyChanged(17);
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
