/*
 * Sends a crossover frequency choice: the four buttons write 0 to 3 into byte 4 of a reused
 * six-byte command, byte 5 gets the checksum from index 1, and then the command is sent.
 */
package com.fennorix.xjy.autoeq.handlers;

import android.view.View;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.bleSendReceive.SendReceive;
import com.fennorix.xjy.autoeq.models.SingleModel;

public class CrossHandler {
    private byte[] crossCmd = new byte[]{(byte) 0xea, 0x06, 0x04, 0x00, 0x00, 0x00};

    public void onClick(View view) {
        if (view.getId() == R.id.hz100) {
            crossCmd[4] = 0x00;
        } else if (view.getId() == R.id.hz120) {
            crossCmd[4] = 0x01;
        } else if (view.getId() == R.id.hz150) {
            crossCmd[4] = 0x02;
        } else if (view.getId() == R.id.hz180) {
            crossCmd[4] = 0x03;
        }

        // An unmatched id keeps the last byte 4, so the previous choice is sent again.
        crossCmd[5] = SingleModel.checkSum(crossCmd, 1);

        SendReceive.getInstance().sendData(crossCmd);
    }
}
