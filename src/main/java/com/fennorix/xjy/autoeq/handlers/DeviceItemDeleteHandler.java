/*
 * Turns a delete click into an onDelete call with the integer tag of the button's grandparent
 * view; without a listener from setProductDeleteListener, the click is only logged.
 */
package com.fennorix.xjy.autoeq.handlers;

import android.view.View;

import com.fennorix.xjy.autoeq.interfaces.OnDeleteFinish;
import com.fennorix.xjy.autoeq.utils.ULog;

public class DeviceItemDeleteHandler implements OnDeleteFinish {
    private static final String TAG = DeviceItemDeleteHandler.class.getSimpleName();
    private OnDeleteFinish.OnProductDelete onProductDelete;

    public void onClick(View view) {
        View parent = (View) view.getParent().getParent();
        // The tag's string must parse as an int, or parseInt throws.
        int tag = Integer.parseInt(parent.getTag().toString());
        ULog.w(TAG, "====" + parent.getTag());
        if (onProductDelete != null) {
            onProductDelete.onDelete(tag);
        }
    }

    @Override
    public void setProductDeleteListener(OnProductDelete onProductDelete) {
        this.onProductDelete = onProductDelete;
    }
}
