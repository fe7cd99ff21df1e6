/*
 * Routes the user at launch without showing a layout of its own: ProductListActivity opens only
 * when Bluetooth is on, all three listed permissions are granted, and both location services and
 * the GPS provider are enabled; every other case opens PermissionActivity. Each path finishes this
 * activity so back does not return here.
 */
package com.fennorix.xjy.autoeq.activities;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class CheckPermissionActivity extends BaseActivity {


    public final String[] permissions = new String[]{
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BluetoothAdapter adapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
        Intent intent = new Intent();
        if (adapter.isEnabled()) {
            // The first permission not granted ends the check at once.
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(CheckPermissionActivity.this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    intent.setClass(CheckPermissionActivity.this, PermissionActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }
            }
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            boolean isLocationEnabled = locationManager.isLocationEnabled();
            boolean locationProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // Both are required: the overall location switch and the GPS provider can each be off
            // separately.
            if (isLocationEnabled && locationProviderEnabled) {
                intent.setClass(CheckPermissionActivity.this, ProductListActivity.class);
                startActivity(intent);
                finish();
                return;
            }
        }
        // Reached when Bluetooth is off or location is not fully on.
        intent.setClass(CheckPermissionActivity.this, PermissionActivity.class);
        startActivity(intent);
        finish();
    }
}
