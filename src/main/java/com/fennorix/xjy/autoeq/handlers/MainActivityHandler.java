/*
 * Handles the main screen: the home button closes MainActivity and clears per-model state, the
 * edit button shows device and app information on a click and a factory-reset prompt on a long
 * click, and the tab radio group switches fragments. Both dialogs are kept in fields so that
 * dismissDialog and resetDismissDialog can close them later.
 */
package com.fennorix.xjy.autoeq.handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioGroup;

import com.fennorix.xjy.autoeq.BuildConfig;
import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.activities.MainActivity;
import com.fennorix.xjy.autoeq.bleSendReceive.SendReceive;
import com.fennorix.xjy.autoeq.models.AutoEqModel;
import com.fennorix.xjy.autoeq.models.SingleModel;
import com.fennorix.xjy.autoeq.utils.ULog;

public class MainActivityHandler {
    private final static String TAG = MainActivityHandler.class.getSimpleName();
    private final static String RELEASE_DATE = "01-03-2023";

    /**
     * Five-byte command; index 4 is filled with the checksum from index 1 each time the reset is
     * confirmed.
     */
    private byte[] resetCMD = new byte[]{(byte) 0xea, 0x05, (byte) 0xab, 0x00, 0x00};
    private AlertDialog dialog, resetDialog;

    public void onClick(View view) {
        if (view.getId() == R.id.home_bt) {
            if (view.getContext() instanceof MainActivity) {
                ((MainActivity) view.getContext()).finish();
                // After finishing, SendReceive is told the main screen is gone, and every
                // AutoEqModel's croDb goes back to 0.0f.
                SendReceive.getInstance().setMainActivity(false);
                for (AutoEqModel model : SingleModel.getInstance().getAutoEqModels()) {
                    model.setCroDb(0.0f);
                }
            }
        } else if (view.getId() == R.id.edit_bt) {
            about(view.getContext());
        }
    }

    public boolean onLongClick(View view) {
        if (view.getId() == R.id.edit_bt) {
            reset(view.getContext());
        }
        // Returning true consumes the long press, so the edit button's click handler does not also
        // run and open the about dialog.
        return true;
    }

    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        MainActivity activity = null;
        if (radioGroup.getContext() instanceof MainActivity) {
            activity = (MainActivity) radioGroup.getContext();
        }
        // Tab ids map to fragment indices: volume 0, EQ 1, AutoEQ 2, cross 3; unknown ids or a
        // non-MainActivity context change nothing.
        if (id == R.id.vol_tab_bt) {
            if (activity != null) {
                activity.showTab(0);
            }
        } else if (id == R.id.eq_tab_bt) {
            if (activity != null) {
                activity.showTab(1);
            }
        } else if (id == R.id.autoeq_tab_bt) {
            if (activity != null) {
                activity.showTab(2);
            }
        } else if (id == R.id.cross_tab_bt) {
            if (activity != null) {
                activity.showTab(3);
            }
        }

        ULog.w(TAG, "Handler=========" + radioGroup.getContext());
    }


    private void about(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        builder.setTitle("Northwind Audio");

        String deviceModel = SingleModel.getInstance().getRemoteDeviceInfo().getDeviceName();
        int version = SingleModel.getInstance().getRemoteDeviceInfo().getFwVersion();
        // The upper and lower four bits of the version give the two displayed parts: 35 gives 35 /
        // 16 = 2 and 35 % 16 = 3, shown as "v2.3".
        int firstVersion = version / 16;
        int secondVersion = version % 16;
        // The year is stored as an offset from 2000; a month or day under 10 gets a leading zero,
        // so 7 shows as "07".
        int year = SingleModel.getInstance().getRemoteDeviceInfo().getYear() + 2000;
        byte monthByte = SingleModel.getInstance().getRemoteDeviceInfo().getMonth();

        String month = monthByte < 10 ? "0" + monthByte : String.valueOf(monthByte);
        byte dayByte = SingleModel.getInstance().getRemoteDeviceInfo().getDay();
        String day = dayByte < 10 ? "0" + dayByte : String.valueOf(dayByte);
        String fwVersion = "v" + firstVersion + "." + secondVersion;
        StringBuilder message = new StringBuilder();
        message.append("Device Model : ")
                .append(deviceModel)
                .append("\nFW Version : ")
                .append(fwVersion)
                .append("\nFW Release Date : ")
                .append(month).append("-")
                .append(day).append("-")
                .append(year)
                .append("\n")
                .append("\nApplication Version : ")
                .append(BuildConfig.VERSION_NAME)
                .append("\nApp Release Date : ")
                .append(BuildConfig.RELEASE);

        builder.setMessage(message.toString());

        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // A new dialog is built on every call and replaces the field, so dismissDialog reaches
        // only the most recent one.
        dialog = builder.create();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void reset(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        builder.setTitle("Restore Factory Settings");

        builder.setMessage("Do you want to restore the data to the\nfactory default settings?");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The command is sent only when OK is pressed; Cancel just dismisses.
                resetCMD[4] = SingleModel.checkSum(resetCMD, 1);
                SendReceive.getInstance().sendData(resetCMD);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        resetDialog = builder.create();
        if (!resetDialog.isShowing()) {
            resetDialog.show();
        }
    }

    /**
     * Does nothing when no about dialog has been created or it is already closed.
     */
    public void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Same for the reset dialog built by reset.
     */
    public void resetDismissDialog() {
        if (resetDialog != null) {
            if (resetDialog.isShowing()) {
                resetDialog.dismiss();
            }
        }
    }
}
