/*
 * Registers a listener that receives curve index changes, and a curve-type byte and a result byte
 * on completion.
 */
package com.fennorix.xjy.autoeq.interfaces;

public interface OnAutoEQChangeListener {

    interface AutoEQChangeListener {
        void onAutoEQChanged(int curveIndex);
        void onAutoEQComplete(byte curveType, byte result);
    }

    void setAutoEQChangeListener(AutoEQChangeListener listener);
}
