/*
 * Routes the OK button to CustomDialog.eqSetAction and the cancel button to finish, acting only
 * when the view's context is a CustomDialog; other ids are ignored.
 */
package com.fennorix.xjy.autoeq.handlers;

import android.view.View;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.activities.CustomDialog;

public class CustomDialogHandler {
    public void onClick(View view) {
        if (view.getId() == R.id.okBt) {
            if (view.getContext() instanceof CustomDialog) {
                ((CustomDialog) view.getContext()).eqSetAction();
            }
        } else if (view.getId() == R.id.btCancel) {
            if (view.getContext() instanceof CustomDialog) {
                ((CustomDialog) view.getContext()).finish();
            }
        }
    }
}
