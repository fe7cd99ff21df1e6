/*
 * Handles the AutoEQ screen: the scan button and the start checkbox send a six-byte command
 * through SendReceive, and three checkboxes toggle which curve the AutoEQFragment draws. One
 * command array per handler is rewritten in place, so byte 4 and the checksum in byte 5 are set
 * right before each send.
 */
package com.fennorix.xjy.autoeq.handlers;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.activities.BaseActivity;
import com.fennorix.xjy.autoeq.activities.MainActivity;
import com.fennorix.xjy.autoeq.bleSendReceive.SendReceive;
import com.fennorix.xjy.autoeq.fragments.AutoEQFragment;
import com.fennorix.xjy.autoeq.models.SingleModel;

public class AutoEQHandler {
    /**
     * Only index 4 (the value) and index 5 (SingleModel.checkSum over the bytes from index 1) ever
     * change.
     */
    private byte[] startCmd = new byte[]{(byte) 0xea, 0x06, 0x07, 0x00, 0x00, 0x00};

    public void onClick(View view) {
        if (view instanceof Button) {
            if (view.getId() == R.id.scanBt) {
                // Scan sends 2, and start sends 1 when checked or 0 when unchecked, so all three
                // share one command and differ only in byte 4.
                startCmd[4] = 0x02;
                startCmd[5] = SingleModel.checkSum(startCmd, 1);
                SendReceive.getInstance().sendData(startCmd);
            }
        }
        if (view instanceof CheckBox) {
            BaseActivity activity = null;
            CheckBox checkBox = (CheckBox) view;
            if (view.getContext() instanceof MainActivity) {
                activity = (BaseActivity) view.getContext();
            }

            if (checkBox.isChecked()) {
                AutoEQFragment fragment = getCurrentFragment(activity);
                // Curve indices: golden 2, original 0, corrected 1; the checkbox's new checked
                // state becomes the show flag.
                if (view.getId() == R.id.golden_curve) {
                    fragment.setShowCurve(2, true);
                } else if (view.getId() == R.id.original) {
                    fragment.setShowCurve(0, true);
                } else if (view.getId() == R.id.corrected) {
                    fragment.setShowCurve(1, true);
                } else if (view.getId() == R.id.start) {
                    startCmd[4] = 0x01;
                    startCmd[5] = SingleModel.checkSum(startCmd, 1);
                    SendReceive.getInstance().sendData(startCmd);
                }
            } else {
                AutoEQFragment fragment = getCurrentFragment(activity);
                if (view.getId() == R.id.golden_curve) {
                    fragment.setShowCurve(2, false);
                } else if (view.getId() == R.id.original) {
                    fragment.setShowCurve(0, false);
                } else if (view.getId() == R.id.corrected) {
                    fragment.setShowCurve(1, false);
                } else if (view.getId() == R.id.start) {
                    startCmd[4] = 0x00;
                    startCmd[5] = SingleModel.checkSum(startCmd, 1);
                    SendReceive.getInstance().sendData(startCmd);
                }
            }
        }

    }

    /**
     * Returns the first AutoEQFragment among the activity's current fragments, or null if none is
     * attached.
     */
    private AutoEQFragment getCurrentFragment(BaseActivity activity) {
        for (Fragment fg : activity.getSupportFragmentManager().getFragments()) {
            if (fg instanceof AutoEQFragment) {
                return (AutoEQFragment) fg;
            }
        }
        return null;
    }
}
