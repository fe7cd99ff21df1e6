/*
 * Gathers what the device list needs: Bluetooth on, permission to scan for nearby devices, and
 * location. onCreate registers permissionLauncher, requests the Bluetooth permissions (request
 * code 10054) and the location permissions (10050), and copies the current permission and switch
 * states into the EnviModel bound to the layout. Results arrive in onRequestPermissionsResult or,
 * after a settings screen, in onSettingsResult. Each of these paths ends in navigateIfGranted,
 * which opens ProductListActivity and finishes only when EnviModel reports Bluetooth on and nearby
 * scanning allowed.
 */
package com.fennorix.xjy.autoeq.activities;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.handlers.PermissionHandler;
import com.fennorix.xjy.autoeq.models.EnviModel;
import com.fennorix.xjy.autoeq.models.SingleModel;

import unnamed.EqualizerItemBinding;

public class PermissionActivity extends BaseActivity {
    /**
     * Registered in onCreate, before the activity starts, as registerForActivityResult requires;
     * both settings screens use it so that their return reaches onSettingsResult.
     */
    public ActivityResultLauncher<Intent> permissionLauncher;
    public EqualizerItemBinding binding;

    public final void requestBluetoothPermissions() {
        EnviModel requestState = SingleModel.getInstance().getEnviModel();
        requestState.setNearBy(true);
        String[] bluetoothPermissions = new String[]{
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_PRIVILEGED,
        };
        // Stays true only if every permission in the list is already granted, and then nothing is
        // requested.
        boolean grantBluetoothPermissions = true;
        for (int i = 0; i < bluetoothPermissions.length; i++) {
            if (ContextCompat.checkSelfPermission(PermissionActivity.this, bluetoothPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                grantBluetoothPermissions = false;
                break;
            }
        }
        if (!grantBluetoothPermissions) {
            boolean hasRequestedPermission =
                    ActivityCompat.shouldShowRequestPermissionRationale(PermissionActivity.this, bluetoothPermissions[0]);
            // A true rationale means the user denied once without blocking further prompts, so the
            // system dialog is shown again.
            if (hasRequestedPermission) {
                requestPermissions(bluetoothPermissions, 10054);
            } else {
                SharedPreferences prefs = getSharedPreferences("permission_prefs", MODE_PRIVATE);
                // The stored key marks that this permission was asked for before; a false
                // rationale after that is treated as a lasting denial.
                if (!prefs.contains("permission_prefs_" + bluetoothPermissions[0])) {
                    prefs.edit().putBoolean("permission_prefs_" + bluetoothPermissions[0], true).apply();
                    requestPermissions(bluetoothPermissions, 10054);
                } else {
                    // Only the first permission, BLUETOOTH_SCAN, decides whether nearby scanning
                    // counts as allowed.
                    if (ContextCompat.checkSelfPermission(PermissionActivity.this, bluetoothPermissions[0]) == PackageManager.PERMISSION_GRANTED) {
                        SingleModel.getInstance().getEnviModel().setScanNearBy(true);
                        navigateIfGranted();
                    } else {
                        SingleModel.getInstance().getEnviModel().setScanNearBy(false);
                        if (permissionLauncher != null) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            // launch the app settings page through the registered launcher
                            permissionLauncher.launch(intent);
                        }
                    }
                }
            }
        }
    }

    /**
     * The location flags are not consulted here; finish keeps back from returning to this screen.
     */
    public final void navigateIfGranted() {
        if (SingleModel.getInstance().getEnviModel().isBluetoothOn()) {
            if (SingleModel.getInstance().getEnviModel().isScanNearBy()) {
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
                // Any granted entry for BLUETOOTH_SCAN is enough; an empty result, as from a
                // cancelled request, falls through to false.
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(Manifest.permission.BLUETOOTH_SCAN)
                            && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        SingleModel.getInstance().getEnviModel().setScanNearBy(true);
                        navigateIfGranted();
                        return;
                    }
                }
                SingleModel.getInstance().getEnviModel().setScanNearBy(false);
            }
            break;
            case 10050: {
                // Location access is only ever set to true here, never cleared, and navigation is
                // tried either way.
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)
                            && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        SingleModel.getInstance().getEnviModel().setLocationAccess(true);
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
        binding = DataBindingUtil.setContentView(this, R.layout.permission_activity);
        binding.setHandler(new PermissionHandler());
        EnviModel permissionState = SingleModel.getInstance().getEnviModel();
        binding.setState(permissionState);
        // Registered before requestBluetoothPermissions, which may launch it.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                onSettingsResult(result);
            }
        });
        // Runs before the location and Bluetooth states below are refreshed, so any navigation it
        // triggers reads the Bluetooth flag that EnviModel already held.
        requestBluetoothPermissions();
        boolean hasLocationPermission;
        // Only COARSE is checked; if it is missing, FINE and COARSE are requested together under
        // code 10050.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION}, 10050);
            hasLocationPermission = false;
        } else {
            hasLocationPermission = true;
        }
        // Stays false until onRequestPermissionsResult sets it after FINE location is granted.
        permissionState.setLocationAccess(hasLocationPermission);
        permissionState.setLocationOn(((LocationManager) getSystemService(LOCATION_SERVICE)).isLocationEnabled());
        BluetoothAdapter adapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
        if (adapter.isEnabled()) {
            permissionState.setBluetoothOn(true);
        } else {
            permissionState.setBluetoothOn(false);
        }

        // isFinishing prevents a second start when the request step above has already navigated
        // and finished.
        if (!isFinishing() && SingleModel.getInstance().getEnviModel().isBluetoothOn() && SingleModel.getInstance().getEnviModel().isScanNearBy()) {
            navigateIfGranted();
        }
    }

    /**
     * Opens the location settings through the registered result launcher; onSettingsResult
     * re-checks on return.
     */
    public final void openLocationSettings() {
        permissionLauncher.launch(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * The result code is ignored; location is re-read because the user may have changed it in
     * settings.
     */
    public final void onSettingsResult(ActivityResult result) {
        SingleModel.getInstance().getEnviModel().setLocationOn(((LocationManager) getSystemService(LOCATION_SERVICE)).isLocationEnabled());
        navigateIfGranted();
    }

    /**
     * Retries navigation with the current EnviModel state.
     */
    public final void onRetry() {
        navigateIfGranted();
    }
}
