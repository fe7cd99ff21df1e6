/*
 * Lets a component register a listener whose no-argument onPreset is called back.
 */
package com.fennorix.xjy.autoeq.interfaces;

public interface OnPresetChanged {
    interface PresetChanged {
        void onPreset();
    }

    void setOnPresetListener(PresetChanged listener);
}
