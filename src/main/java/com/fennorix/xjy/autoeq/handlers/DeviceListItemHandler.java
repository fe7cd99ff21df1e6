/*
 * Handles product list cards, their delete buttons and the rename field. Tapping a card whose
 * device has isDelete() false shows the connect dialog and reconnects Bluetooth to that device's
 * MAC; otherwise the position is remembered and passed to textOrEdit. Delete buttons pass the
 * device's database id to onDelete, and text changes rename the device at the remembered position.
 */
package com.fennorix.xjy.autoeq.handlers;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.activities.BaseActivity;
import com.fennorix.xjy.autoeq.activities.ProductListActivity;
import com.fennorix.xjy.autoeq.bleSendReceive.SendReceive;
import com.fennorix.xjy.autoeq.models.DeviceModel;
import com.fennorix.xjy.autoeq.models.SingleModel;
import com.fennorix.xjy.autoeq.utils.ConnectDialog;
import com.fennorix.xjy.autoeq.utils.ULog;

import java.util.List;

import xjy.xjp.com.muble.Bluetooth_standard_ble;

public class DeviceListItemHandler {
    private Context context;
    /**
     * Position of the card last passed to textOrEdit; onTextChanged renames this entry, and none
     * before any such tap.
     */
    private int textIndex = -1;
    private View v;

    public DeviceListItemHandler(Context context) {
        this.context = context;
    }

    public void onClick(View v) {
        if (v instanceof CardView) {
            this.v = v;
            // The card's tag must be an Integer index into SingleModel's device list, and the
            // delete branch uses it the same way.
            int position = (Integer) v.getTag();
            SingleModel instance = SingleModel.getInstance();
            List<DeviceModel> list = instance.getDatabaseDevices();
            ULog.w("s", "s===================" + list.get(position).isDelete());
            if (!list.get(position).isDelete()) {

                Log.w("ONCLICK", "s===================" + ((BaseActivity) v.getContext()).isFinishing());
                ConnectDialog.getInstance().show(((BaseActivity) v.getContext()));
                String mac = list.get(position).getMac();
                String name = instance.getDatabaseDevices().get(position).getDeviceName();
                SingleModel.getInstance().setCurrentDevice(name);
                Bluetooth_standard_ble ble = SendReceive.getInstance().getmBle();
                // Reconnect off the UI thread: drop the current link, wait, then connect to the chosen device
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (ble != null) {
                            ble.disConnect();
                            ble.close();

                            try {
                                // The pause separates closing the old link from opening the new
                                // one; any exception skips the connection and only prints its
                                // stack trace.
                                Thread.sleep(2000);
                                ble.connection(mac);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }).start();


            } else {
                ULog.w("s", "s===================sb");
                if (v.getContext() instanceof ProductListActivity) {
                    textIndex = position;
                    ((ProductListActivity) v.getContext()).textOrEdit(position);
                }
            }
        } else if (v instanceof ImageButton) {
            ULog.w("s", "b================================bbb");
            // The button must sit two levels below its CardView; onDelete gets the device's id,
            // not its list position.
            if ((v.getId() == R.id.btDelete) && (v.getParent().getParent() instanceof CardView)) {
                CardView card = (CardView) v.getParent().getParent();
                int position = (Integer) card.getTag();
                ((ProductListActivity) v.getContext()).onDelete(SingleModel.getInstance().getDatabaseDevices().get(position).getId());
            }
        }


    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the constructor's context rather than a view's, so only a handler built with a
        // ProductListActivity forwards renames.
        if (context instanceof ProductListActivity && textIndex > -1) {
            ((ProductListActivity) context).updateDeviceName(textIndex, s.toString() );
        }
    }
}
