/*
 * Bindable settings for one EQ entry: a float frequency, a float Q and an int gain, which start at
 * 100, 4.2 and 18. Each setter notifies data binding with its BR id, and setGain also writes a
 * warning-level log line with the new gain on every call.
 */
package com.fennorix.xjy.autoeq.models;

import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fennorix.xjy.autoeq.BR;

public class EQMode extends BaseObservable {
    private float freq = 100;
    private float qvalue = 4.2f;
    private int gain = 18;

    public void setFreq(float value) {
        freq = value;
        notifyPropertyChanged(BR.freq);
    }

    public void setQvalue(float value) {
        qvalue = value;
        notifyPropertyChanged(BR.qvalue);
    }

    public void setGain(int value) {
        gain = value;
        Log.w("SSSSS", "s===================" + gain);
        notifyPropertyChanged(BR.gain);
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
