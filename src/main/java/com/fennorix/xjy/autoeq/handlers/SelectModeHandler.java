/*
 * Handles the yes/no choice on the mode screen. Yes records "MINIVEE X" as the current device in
 * SingleModel and opens MainActivity; no records "DEFAULT" and opens CheckPermissionActivity. The
 * device name is stored before startActivity is called.
 */
package com.fennorix.xjy.autoeq.handlers;

import android.content.Intent;
import android.view.View;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.activities.CheckPermissionActivity;
import com.fennorix.xjy.autoeq.activities.MainActivity;
import com.fennorix.xjy.autoeq.activities.SelectModeActivity;
import com.fennorix.xjy.autoeq.models.SingleModel;

public class SelectModeHandler {

    public void onClick(View view) {
        Intent intent = new Intent();

        if (view.getId() == R.id.yes_bt) {
            intent.setClass(view.getContext(), MainActivity.class);
            SingleModel.getInstance().setCurrentDevice("MINIVEE X");
        } else if (view.getId()==R.id.no_bt) {
            intent.setClass(view.getContext(), CheckPermissionActivity.class);
            SingleModel.getInstance().setCurrentDevice("DEFAULT");
        }

        view.getContext().startActivity(intent);
        // Only the no path finishes SelectModeActivity; after yes it stays on the back stack under
        // MainActivity.
        if (view.getId()==R.id.no_bt) {
            ((SelectModeActivity)(view.getContext())).finish();
        }

    }
}
