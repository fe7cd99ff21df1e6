/*
 * Shows the devices stored in DeviceDataBase, reloading them into SingleModel's shared list on
 * every resume so that the DeviceAdapter reflects the database. Edit mode turns on each row's
 * delete button. textOrEdit and updateDeviceName stage a new name on one row, and complete writes
 * only the changed names back by id. onDelete removes a device from both the database and the
 * list. The activity also listens for disconnects, only to close the ConnectDialog.
 */
package com.fennorix.xjy.autoeq.activities;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.adapters.DeviceAdapter;
import com.fennorix.xjy.autoeq.bleSendReceive.SendReceive;
import com.fennorix.xjy.autoeq.data.DeviceDataBase;
import com.fennorix.xjy.autoeq.databinding.ProductListActivityBinding;
import com.fennorix.xjy.autoeq.handlers.ProductListHandler;
import com.fennorix.xjy.autoeq.interfaces.BleDiscontent;
import com.fennorix.xjy.autoeq.models.DeviceModel;
import com.fennorix.xjy.autoeq.models.SingleModel;
import com.fennorix.xjy.autoeq.utils.ConnectDialog;

import java.util.List;

/**
 * Lists the devices stored in the local database.
 */
public class ProductListActivity extends BaseActivity implements BleDiscontent.OnBleDiscontent {
    /**
     * The same list object that SingleModel hands out and that is passed to the adapter, so it is
     * changed in place and never replaced.
     */
    public final List<DeviceModel> devices = SingleModel.getInstance().getDatabaseDevices();

    public DeviceAdapter adapter;
    public ProductListActivityBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_list_activity);
        adapter = new DeviceAdapter(devices);
        binding.devicesList.setLayoutManager(new LinearLayoutManager(this));
        SendReceive.getInstance().setOnBleDiscontent(this);
        binding.setAdapter(adapter);
        binding.setHandler(new ProductListHandler());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Cleared first so that repeated resumes do not add the rows twice.
        devices.clear();
        Cursor cursor = DeviceDataBase.getInstance(ProductListActivity.this).queryAll();
        while (cursor.moveToNext()) {
            DeviceModel device = new DeviceModel();
            int id = cursor.getInt(cursor.getColumnIndex(DeviceDataBase.ID_FIELD));
            String name = cursor.getString(cursor.getColumnIndex(DeviceDataBase.DEVICE_NAME));
            String reName = cursor.getString(cursor.getColumnIndex(DeviceDataBase.DEVICE_RENAME));

            String mac = cursor.getString(cursor.getColumnIndex(DeviceDataBase.DEVICE_MAC));
            device.setId(id);
            device.setDeviceName(name);
            device.setDeviceReName(reName);
            // The edit name starts equal to the stored name, so complete finds no change until the
            // user types.
            device.setEditDeviceName(reName);
            device.setMac(mac);
            // Each reload starts with every row out of edit mode.
            device.setDelete(false);
            device.setEdit(false);
            devices.add(device);
        }
        cursor.close();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onDiscontent(String name) {
        // Run on the UI thread because the dialog is closed from the disconnect callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ConnectDialog.getInstance().dismiss();
            }
        });
    }

    /**
     * Edit mode: every row shows its delete button; complete replaces edit.
     */
    public final void editMode() {
        for (int i = 0; i < devices.size(); i++) {
            devices.get(i).setDelete(true);
        }
        binding.editBt.setVisibility(View.GONE);
        binding.completeBt.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Leaves edit mode and writes each changed name to the database.
     */
    public final void complete() {
        DeviceDataBase db = DeviceDataBase.getInstance(this);
        for (DeviceModel device : devices) {
            device.setEdit(false);
            device.setDelete(false);
            // Only rows whose staged name differs are written, matched by id; for example,
            // renaming "A" to "B" on the device with id 3 updates that one database row.
            if (!device.getDeviceReName().equals(device.getEditDeviceName())) {
                device.setDeviceReName(device.getEditDeviceName());
                ContentValues values = new ContentValues();
                values.put(DeviceDataBase.DEVICE_RENAME, device.getEditDeviceName());
                db.update(DeviceDataBase.ID_FIELD + "=?", new String[]{String.valueOf(device.getId())}, values);
            }
        }
        binding.completeBt.setVisibility(View.GONE);
        binding.editBt.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the name of the row at position for editing.
     */
    public final void textOrEdit(int position) {
        for (int i = 0; i < devices.size(); i++) {
            // Exactly one row, the one at position, is editable; a position outside the list
            // closes all rows.
            devices.get(i).setEdit(i == position);
        }
    }

    public final void updateDeviceName(int position, String name) {
        // Only staged in memory; the database changes when complete runs.
        devices.get(position).setEditDeviceName(name);
    }

    public final void onDelete(int id) {
        DeviceDataBase.getInstance(this).delete(DeviceDataBase.ID_FIELD + "=?", new String[]{String.valueOf(id)});
        // After the database delete, removes only the first row with this id, then refreshes the
        // list.
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getId() == id) {
                devices.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }
}
