/*
 * Dispatches clicks on the product list screen by view id. The scan button starts ScanActivity
 * through an explicit intent from the view's context. The edit and complete buttons call editMode
 * and complete on the hosting ProductListActivity, and do nothing if the context is some other
 * type.
 */
package com.fennorix.xjy.autoeq.handlers;

import android.content.Intent;
import android.view.View;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.activities.ProductListActivity;
import com.fennorix.xjy.autoeq.activities.ScanActivity;

public class ProductListHandler {
    private static String TAG = "ProductListHandler";
    public void onClick(View view) {
        if(view.getId() == R.id.scan_bt)
        {
            Intent intent = new Intent();

            intent.setClass(view.getContext(), ScanActivity.class);

            view.getContext().startActivity(intent);
        } else if (view.getId() == R.id.edit_bt) {
            if (view.getContext() instanceof ProductListActivity) {
                ((ProductListActivity) view.getContext()).editMode();
            }
        } else if (view.getId() == R.id.complete_bt) {
            if (view.getContext() instanceof ProductListActivity) {
                ((ProductListActivity) view.getContext()).complete();
            }
        }
    }
}
