/*
 * Turns UI events into Bluetooth command frames sent through the SendReceive singleton. A check
 * box click sends the phase frame with byte 3 set to 1 or 0, and seek-bar changes send the volume
 * frame with the progress in byte 4. Both frames are fields that are reused, and their last byte
 * is recomputed by SingleModel.checkSum from index 1 before each send.
 */
package com.fennorix.xjy.autoeq.handlers;

import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.fennorix.xjy.autoeq.bleSendReceive.SendReceive;
import com.fennorix.xjy.autoeq.models.SingleModel;
import com.fennorix.xjy.autoeq.utils.ULog;

public class VolFragmentHandler {
    private final static String TAG = VolFragmentHandler.class.getSimpleName();
    /**
     * Byte 4 holds the volume and byte 5 the checksum; the other bytes never change.
     */
    private byte[] volCmd = {-22, 6, 2, 0, 0, 0};
    byte[] phaseCmd={-22, 5, 5, 0, 0};
    public void onClick(View view) {
        if (view instanceof CheckBox) {
            if (((CheckBox) view).isChecked()) {
                phaseCmd[3] = 1;
            } else {
                phaseCmd[3] = 0;
            }
            phaseCmd[4] = SingleModel.checkSum(phaseCmd, 1);
            SendReceive.getInstance().sendData(phaseCmd);
        }
    }

    public void onProgressChanged(int progress, boolean fromUser) {
        ULog.w(TAG, "vol===============" + fromUser);
        // Progress set from code is ignored here, while onProgressChangedEnd sends the final value
        // in every case.
        if (fromUser) {
            volCmd[4] = (byte)progress;
            volCmd[5] = SingleModel.checkSum(volCmd, 1);
            SendReceive.getInstance().sendData(volCmd);
        }

    }

    public void onProgressChangedEnd(SeekBar seekbar) {
        ULog.w(TAG, "vol===============" + seekbar.getProgress());
        volCmd[4] = (byte)seekbar.getProgress();

        volCmd[5] = SingleModel.checkSum(volCmd, 1);

        SendReceive.getInstance().sendData(volCmd);

    }
}
