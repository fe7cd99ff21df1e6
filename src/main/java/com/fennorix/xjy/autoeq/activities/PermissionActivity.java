package com.fennorix.xjy.autoeq.activities;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.a;

import com.fennorix.xjy.autoeq.R;

import java.util.HashMap;

import unnamed.ActivityResult;
import unnamed.AppState;
import unnamed.BindingAdapters;
import unnamed.BindingUtil;
import unnamed.EqualizerItemBinding;
import unnamed.ItemState;
import unnamed.PermissionContract;
import unnamed.PermissionHelper;
import unnamed.Presenter;
import unnamed.ResultLauncher;
import unnamed.UiComponent;

public class PermissionActivity extends UiComponent {
    public ResultLauncher permissionLauncher;
    public EqualizerItemBinding binding;

    public final void requestBluetoothPermissions() {
        ItemState requestState = AppState.getInstance().permissionState;
        requestState.permissionRequested = true;
        requestState.notifyPropertyChanged(31);
        String[] BluetoothPermissions = new String[]{
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_PRIVILEGED,
        };
        boolean grantBluetoothPermissions = true;
        for (int i = 0; i < BluetoothPermissions.length; i++) {
            if (BindingAdapters.checkPermission(PermissionActivity.this, BluetoothPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                grantBluetoothPermissions = false;
                break;
            }
        }
        if (!grantBluetoothPermissions) {
            boolean hasRequestedPermission =
                    PermissionHelper.shouldShowRationale(PermissionActivity.this, BluetoothPermissions[0]);
            if (hasRequestedPermission) {
                requestPermissions(BluetoothPermissions, 10054);
            } else {
                SharedPreferences prefs = getSharedPreferences("permission_prefs", MODE_PRIVATE);
                if (!prefs.contains("permission_prefs_" + BluetoothPermissions[0])) {
                    prefs.edit().putBoolean("permission_prefs_" + BluetoothPermissions[0], true).apply();
                    requestPermissions(BluetoothPermissions, 10054);
                } else {
                    if (BindingAdapters.checkPermission(PermissionActivity.this, BluetoothPermissions[0]) == PackageManager.PERMISSION_GRANTED) {
                        AppState.getInstance().permissionState.bluetoothPermissionGranted = true;
                        AppState.getInstance().permissionState.notifyPropertyChanged(41);
                        navigateIfGranted();
                    } else {
                        AppState.getInstance().permissionState.bluetoothPermissionGranted = false;
                        AppState.getInstance().permissionState.notifyPropertyChanged(41);
                        if (permissionLauncher != null) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            // launch the app settings page through the registered launcher
                            ResultLauncher launcher = permissionLauncher;
                            PermissionContract contract = launcher.contract;
                            a registry = launcher.registry;
                            HashMap keyToRequestCode = registry.b;
                            String key = launcher.key;
                            Integer requestCode = (Integer) keyToRequestCode.get(key);
                            if (requestCode == null) {
                                throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract "
                                        + contract + " and input " + intent
                                        + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                            }
                            registry.d.add(key);
                            try {
                                registry.b(requestCode, contract, intent);
                            } catch (Exception e) {
                                registry.d.remove(key);
                                throw e;
                            }
                        }
                    }
                }
            }
        }
    }

    public final void navigateIfGranted() {
        if (AppState.getInstance().permissionState.bluetoothEnabled) {
            if (AppState.getInstance().permissionState.locationGranted) {
                AppState.getInstance().permissionState.getClass();
            }
            if (AppState.getInstance().permissionState.bluetoothPermissionGranted) {
                Intent intent = new Intent();
                intent.setClass(PermissionActivity.this, ProductListActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10054: {
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(Manifest.permission.BLUETOOTH_SCAN)
                            && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        AppState.getInstance().permissionState.bluetoothPermissionGranted = true;
                        AppState.getInstance().permissionState.notifyPropertyChanged(41);
                        navigateIfGranted();
                        return;
                    }
                }
                AppState.getInstance().permissionState.bluetoothPermissionGranted = false;
                AppState.getInstance().permissionState.notifyPropertyChanged(41);
            }
            break;
            case 10053: {
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)
                            && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        AppState.getInstance().permissionState.locationGranted = true;
                        AppState.getInstance().permissionState.notifyPropertyChanged(27);
                        break;
                    }
                }

                navigateIfGranted();
            }
            break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (EqualizerItemBinding) BindingUtil.bindContentView(this, R.layout.permission_activity);
        binding.presenter = new Presenter(18);
        synchronized (binding) {
            binding.dirtyFlags |= 2L;
        }
        binding.notifyPropertyChanged(21);
        binding.requestRebind();
        ItemState permissionState = AppState.getInstance().permissionState;
        binding.observe(permissionState);
        binding.permissionState = permissionState;
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(2);
        binding.requestRebind();
        PermissionContract contract = new PermissionContract(1);
        permissionLauncher = k.c("activity_rq#" + j.getAndIncrement(), this, contract, this);
        requestBluetoothPermissions();
        permissionState = AppState.getInstance().permissionState;
        boolean hasLocationPermission;
        if (BindingAdapters.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            BindingAdapters.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION}, 10050);
            hasLocationPermission = false;
        } else {
            hasLocationPermission = true;
        }
        permissionState.locationGranted = hasLocationPermission;
        permissionState.notifyPropertyChanged(27);
        BluetoothAdapter adapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
        boolean enabled = adapter.isEnabled();
        if (adapter.isEnabled()) {
            permissionState = AppState.getInstance().permissionState;
            permissionState.bluetoothEnabled = true;
            permissionState.notifyPropertyChanged(4);
        } else {
            permissionState = AppState.getInstance().permissionState;
            permissionState.bluetoothEnabled = false;
            permissionState.notifyPropertyChanged(4);
        }

        if (AppState.getInstance().permissionState.bluetoothEnabled && AppState.getInstance().permissionState.bluetoothPermissionGranted) {
            navigateIfGranted();
        }
    }

    @Override
    public final void d(Object o) {
        ActivityResult result = (ActivityResult) o;
        navigateIfGranted();
    }

    @Override
    public final void onRetry() {
        navigateIfGranted();
    }
}
