/*
 * Lets a component register a listener whose no-argument onFinish is called back.
 */
package com.fennorix.xjy.autoeq.interfaces;

public interface OnAddProductFinish {
    interface AddFinish {
        void onFinish();
    }

    void setOnAddFinish(AddFinish listener);
}
