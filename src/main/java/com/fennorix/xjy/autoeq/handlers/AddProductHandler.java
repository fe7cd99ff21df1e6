/*
 * Handles AddProductActivity's buttons: add stores the device held in SingleModel in the device
 * database and calls addFinish, while cancel or home only finish the activity.
 */
package com.fennorix.xjy.autoeq.handlers;

import android.content.ContentValues;
import android.view.View;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.activities.AddProductActivity;
import com.fennorix.xjy.autoeq.data.DeviceDataBase;
import com.fennorix.xjy.autoeq.models.DeviceModel;
import com.fennorix.xjy.autoeq.models.SingleModel;

public class AddProductHandler {
    public void onClick(View view) {
        if (view.getId() == R.id.add) {
            DeviceModel addDevice = SingleModel.getInstance().getAddDevice();
            // With no device chosen in SingleModel, add does nothing.
            if (addDevice == null) return;
            DeviceDataBase db = DeviceDataBase.getInstance(view.getContext());
            ContentValues values = new ContentValues();
            // Both name columns get the device name, so a new entry's rename starts out equal to
            // its name.
            values.put(DeviceDataBase.DEVICE_NAME, addDevice.getDeviceName());
            values.put(DeviceDataBase.DEVICE_RENAME, addDevice.getDeviceName());
            values.put(DeviceDataBase.DEVICE_MAC, addDevice.getMac());
            db.insert(values);
            if (view.getContext() instanceof AddProductActivity) {
                ((AddProductActivity) view.getContext()).addFinish();
            }
        } else if ((view.getId() == R.id.cancel) || view.getId() == R.id.home_bt) {
            if (view.getContext() instanceof AddProductActivity) {
                ((AddProductActivity) view.getContext()).finish();
            }
        }
    }
}
