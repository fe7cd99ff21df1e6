/*
 * Callback that reports which view was selected and its selected text.
 */
package com.fennorix.xjy.customcontrol;

import android.view.View;

public interface OnSelectListener {
    void onSelect(View view, String selectContent);
}
