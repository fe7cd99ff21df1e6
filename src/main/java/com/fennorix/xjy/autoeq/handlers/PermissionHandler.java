/*
 * Dispatches clicks on the permission screen by view id, and each branch returns after its work,
 * so one click triggers at most one action. The home button finishes the hosting
 * PermissionActivity, and the Bluetooth check box opens the system Bluetooth settings. The
 * location-on box asks the activity to open location settings, but only when it becomes checked,
 * and the scan-nearby control asks the activity to request Bluetooth permissions. The
 * location-access box goes through dynamicGps, which checks or requests location permission; on
 * the unchecked path the result is stored in the shared EnviModel taken from SingleModel.
 */
package com.fennorix.xjy.autoeq.handlers;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.activities.PermissionActivity;
import com.fennorix.xjy.autoeq.models.SingleModel;

public class PermissionHandler {
    public void onClick(View view) {
        if (view.getId() == R.id.home_bt) {
            if (view.getContext() instanceof PermissionActivity) {
                ((PermissionActivity)(view.getContext())).finish();
            }
            return;
        }
        if (view.getId() == R.id.bluetooth) {
            if (view instanceof CheckBox) {
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                view.getContext().startActivity(intent);
            }

            return;
        }

        if (view.getId() == R.id.locationAccess) {
            if (!(view instanceof CheckBox)) {
                return;
            }

            CheckBox check = (CheckBox)view;
            // A CheckBox has already toggled when onClick runs, so isChecked gives the new state.
            if (check.isChecked()) {
                if (view.getContext() instanceof PermissionActivity) {
                    PermissionActivity act = (PermissionActivity) view.getContext();
                    // The returned value is not stored here; when a request is launched, the
                    // answer reaches the activity's permission callback under request code 10050.
                    dynamicGps(act, 10050);
                }

            } else {
                // Stores true if coarse location was already granted and false if a request was
                // just launched, before the user has answered it.
                if (dynamicGps((PermissionActivity)(view.getContext()), 10050)) {
                    SingleModel.getInstance().getEnviModel().setLocationAccess(true);
                } else {
                    SingleModel.getInstance().getEnviModel().setLocationAccess(false);
                }
            }

            return;
        }

        if (view.getId() == R.id.locationOn) {
            if (view instanceof CheckBox) {

                boolean b = ((CheckBox)view).isChecked();
                if (b) {
                    if (view.getContext() instanceof PermissionActivity) {
                        PermissionActivity act = (PermissionActivity) view.getContext();
                        act.openLocationSettings();
                    }
                }
            }

            return;
        }
        if (view.getId() == R.id.scanNearby) {
            if (view.getContext() instanceof PermissionActivity) {
                ((PermissionActivity)(view.getContext())).requestBluetoothPermissions();
            }
            return;
        }
    }


    //第一步 检测权限
    private final boolean dynamicGps(Activity activity, int requestCode) {
        // Returns true only if coarse location is already granted; otherwise it starts the
        // asynchronous runtime request and returns false at once.
        boolean isPermissionGranted = false;
       if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED){
            //第二步 申请权限
            //动态申请权限(Manifest.permission.ACCESS_COARSE_LOCATION:授权 )
            ActivityCompat.requestPermissions(activity,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    requestCode);
        } else {
            isPermissionGranted = true;
        }

       return isPermissionGranted;
    }
}
