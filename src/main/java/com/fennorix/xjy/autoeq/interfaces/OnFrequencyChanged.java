/*
 * Lets a component register a listener that receives a list of EQMode entries through
 * onChangeFrequency.
 */
package com.fennorix.xjy.autoeq.interfaces;

import com.fennorix.xjy.autoeq.models.EQMode;

import java.util.List;

public interface OnFrequencyChanged {

    interface OnFreqChangedListener {
        void onChangeFrequency(List<EQMode> freq);
    }

    void setOnFreqChanged(OnFreqChangedListener listener);
}
