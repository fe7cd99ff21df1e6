/*
 * Single callback passing frequency, gain and Q as floats, in that parameter order.
 */
package com.fennorix.xjy.autoeq.interfaces;

public interface OnFreqQGainSetListener {
    void onFreqQGainChanged(float freq, float gain, float q);
}
