package com.fennorix.xjy.autoeq.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennorix.xjy.autoeq.R;

import java.util.ArrayList;

import unnamed.AppState;
import unnamed.BindingUtil;
import unnamed.BleConnection;
import unnamed.ConnectionManager;
import unnamed.ConnectionMonitor;
import unnamed.DeviceItem;
import unnamed.EqualizerItemBinding2;
import unnamed.Presenter;
import unnamed.ProductAdapter;
import unnamed.SettingsSync;
import unnamed.SwipeTouchListener;
import unnamed.UiComponent;

/**
 * Lists the devices stored in the local database.
 */
public class ProductListActivity extends UiComponent implements BleConnection {
    public final ArrayList<DeviceItem> devices = AppState.getInstance().devices;

    public ProductAdapter adapter;
    public EqualizerItemBinding2 binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (EqualizerItemBinding2) BindingUtil.bindContentView(this, R.layout.product_list_activity);
        ProductAdapter productAdapter = new ProductAdapter();
        productAdapter.items = devices;
        for (DeviceItem device : devices) {
            String displayName = device.displayName;
        }
        adapter = productAdapter;
        binding.deviceList.setLayoutManager(new LinearLayoutManager());
        RecyclerView deviceList = binding.deviceList;
        SwipeTouchListener touchListener = new SwipeTouchListener();
        ViewConfiguration configuration = ViewConfiguration.get(this);
        touchListener.touchSlop = configuration.getScaledTouchSlop();
        touchListener.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        touchListener.activePointerId = -1;
        touchListener.swiping = false;
        touchListener.dragging = false;
        deviceList.n.add(touchListener);
        ConnectionManager.getInstance().connectionListener = this;
        binding.adapter = adapter;
        synchronized (binding) {
            binding.dirtyFlags |= 2L;
        }
        binding.notifyPropertyChanged(3);
        binding.requestRebind();
        binding.presenter = new Presenter(20);
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(21);
        binding.requestRebind();
        ConnectionManager.getInstance().productListPage = this;
    }

    @Override
    public final void onResume() {
        super.onResume();
        devices.clear();
        Cursor cursor = SettingsSync.getInstance(ProductListActivity.this).database
                .query("bluetoothDevices", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            DeviceItem device = new DeviceItem();
            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            String name = cursor.getString(cursor.getColumnIndex("deviceName"));
            String reName = cursor.getString(cursor.getColumnIndex("deviceReName"));

            String mac = cursor.getString(cursor.getColumnIndex("deviceMac"));
            device.id = id;
            device.notifyPropertyChanged(23);
            device.name = name;
            device.notifyPropertyChanged(14);
            device.reName = reName;
            device.notifyPropertyChanged(15);
            device.displayName = reName;
            device.notifyPropertyChanged(18);
            device.mac = mac;
            device.notifyPropertyChanged(29);
            device.connected = false;
            device.notifyPropertyChanged(12);
            device.selected = false;
            device.notifyPropertyChanged(17);
            devices.add(device);
        }
        cursor.close();
        adapter.b();
    }

    @Override
    public final void onConnectionStateChanged() {
        ConnectionMonitor.getInstance().check();
    }
}
