/*
 * Lets a component register a listener that receives a name string through onDiscontent.
 */
package com.fennorix.xjy.autoeq.interfaces;

public interface BleDiscontent {
    interface OnBleDiscontent {
        void onDiscontent(String name);
    }

    void setOnBleDiscontent(OnBleDiscontent listener);
}
