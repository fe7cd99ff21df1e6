/*
 * Lets a component register a listener whose no-argument restart is called back.
 */
package com.fennorix.xjy.autoeq.interfaces;

public interface OnReStartApp {


    interface OnReStart {
        void restart();
    }

    void setOnRestartApp(OnReStart listener);
}
