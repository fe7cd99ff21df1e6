package com.fennorix.xjy.autoeq.interfaces;

public interface OnFreqQGainSetListener {
    void onFreqQGainChanged(float freq, float q, float gain);
}
