package com.fennorix.xjy.autoeq.models;

import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class EQMode extends BaseObservable {
    private float freq = 100;
    private float qvalue = 4.2f;
    private int gain = 18;

    public void setFreq(float value) {
        freq = value;
        notifyPropertyChanged(16);
    }

    public void setQvalue(float value) {
        qvalue = value;
        notifyPropertyChanged(33);
    }

    public void setGain(int value) {
        gain = value;
        Log.w("SSSSS", "s===================" + gain);
        notifyPropertyChanged(17);
    }

    @Bindable
    public float getFreq() {
        return freq;
    }


    @Bindable
    public int getGain()
    {
        return gain;
    }

    @Bindable
    public float getQvalue()
    {
        return qvalue;
    }
}
