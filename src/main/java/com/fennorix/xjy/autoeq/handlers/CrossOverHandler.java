/*
 * Turns crossover seek bar moves and the high-pass checkbox into seven-byte commands for
 * SendReceive, mirroring each value into SingleModel's CrossOverModel. Byte 3 picks the target,
 * byte 5 holds the value and byte 6 the checksum from index 1.
 */
package com.fennorix.xjy.autoeq.handlers;

import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.bleSendReceive.SendReceive;
import com.fennorix.xjy.autoeq.models.SingleModel;
import com.fennorix.xjy.autoeq.utils.ULog;

public class CrossOverHandler {
    private byte[] crossOverCmd = new byte[]{(byte) 0xea, 0x07, 0x08, 0x00, 0x00, 0x00, 0x00};
    /**
     * Last out high-pass progress, kept so the checkbox can resend it; 0 until that seek bar
     * reports a change.
     */
    private byte progress;

    public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
        ULog.w("SSS", "==============" + seekBar.getId() + "===" + progress);
        if (seekBar.getId() == R.id.crossSeekBar) {
            crossOverCmd[3] = 0x00;
            crossOverCmd[4] = 0x00;
            // The cast keeps the low eight bits, so a progress of 300 would go out as 44.
            crossOverCmd[5] = (byte) progress;
            SingleModel.getInstance().getCrossOverModel().setCross(progress);
        } else if (seekBar.getId() == R.id.subHPSeekBar) {
            crossOverCmd[3] = 0x01;
            crossOverCmd[4] = 0x00;
            crossOverCmd[5] = (byte) progress;
            SingleModel.getInstance().getCrossOverModel().setSubHP(progress);
        } else if (seekBar.getId() == R.id.outHPseekBar) {
            crossOverCmd[3] = 0x02;
            crossOverCmd[4] = 0x00;
            crossOverCmd[5] = (byte) (progress & 0xFF);
            this.progress = (byte) (progress & 0xFF);

            SingleModel.getInstance().getCrossOverModel().setOutHP(progress);
        }

        crossOverCmd[6] = SingleModel.checkSum(crossOverCmd, 1);
        // The model updates on every change, but only user drags send a command, so programmatic
        // setProgress calls change state without sending.
        if (fromUser)
            SendReceive.getInstance().sendData(crossOverCmd);
    }

    public void onClick(View view) {
        if (view instanceof CheckBox) {
            CheckBox checkBox = (CheckBox) view;
            // The seek bar must be a descendant of the checkbox's parent; it is enabled only while
            // the box is checked.
            SeekBar seekBar = ((View) view.getParent()).findViewById(R.id.outHPseekBar);
            if (checkBox.isChecked()) {
                SingleModel.getInstance().getCrossOverModel().setSwitchHP((byte) 1);
                crossOverCmd[3] = (byte) 0xFE;
                seekBar.setEnabled(true);
            } else {
                SingleModel.getInstance().getCrossOverModel().setSwitchHP((byte) 0);
                crossOverCmd[3] = (byte) 0xFF;
                seekBar.setEnabled(false);
            }
            crossOverCmd[4] = 0x00;
            crossOverCmd[5] = progress;
            crossOverCmd[6] = SingleModel.checkSum(crossOverCmd, 1);
            SendReceive.getInstance().sendData(crossOverCmd);
        }

    }
}
