/*
 * Lets a component register a listener that is given a list position through onDelete.
 */
package com.fennorix.xjy.autoeq.interfaces;

public interface OnDeleteFinish {

    interface OnProductDelete {
        void onDelete(int position);
    }

    void setProductDeleteListener(OnProductDelete listener);
}
