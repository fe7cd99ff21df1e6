/*
 * Broadcast receiver that reacts to the Bluetooth adapter switching on or off. When Bluetooth
 * turns off, it records this in the shared EnviModel, finishes every activity held by
 * ActivityCollector and opens PermissionActivity in a new task. When Bluetooth turns on, it
 * records this and opens ProductListActivity the same way. It does so only if the scan permission
 * is granted, or if location access is allowed and location is on.
 */
package com.fennorix.xjy.autoeq.ble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import com.fennorix.xjy.autoeq.activities.ActivityCollector;
import com.fennorix.xjy.autoeq.activities.BaseActivity;
import com.fennorix.xjy.autoeq.activities.PermissionActivity;
import com.fennorix.xjy.autoeq.activities.ProductListActivity;
import com.fennorix.xjy.autoeq.models.EnviModel;
import com.fennorix.xjy.autoeq.models.SingleModel;
import com.fennorix.xjy.autoeq.utils.ULog;

import java.util.List;

public class BluetoothStatus extends BroadcastReceiver {
    private static final String TAG = BluetoothStatus.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // Other states, such as turning on or off, and the default 0 when the extra is
                // missing, change nothing.
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    case BluetoothAdapter.STATE_ON://已打开
                        SingleModel.getInstance().getEnviModel().setBluetoothOn(true);
                        ULog.w(TAG, "bluetooth=============open");
                        startMainActivity(context);
                        break;
                    case BluetoothAdapter.STATE_OFF://已关闭
                        SingleModel.getInstance().getEnviModel().setBluetoothOn(false);
                        startPermissionActivity(context);
                        break;
                }
                break;
            // This action and the location one are matched but do nothing.
            case Manifest.permission.BLUETOOTH_SCAN://android12扫描附近设备权限
                break;
            case LocationManager.PROVIDERS_CHANGED_ACTION://GPS定位
                break;
            default:
        }
    }


    //返回权限界面
    private void startPermissionActivity(Context context) {
        List<BaseActivity> activities = ActivityCollector.getActivities();
        // Every tracked screen is finished first, so none of them stays behind the permission
        // screen.
        for (BaseActivity activity : activities) {
            activity.finish();
        }

        Intent intent = new Intent();
        // NEW_TASK is needed because the context given to a receiver is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, PermissionActivity.class);
        context.startActivity(intent);
    }

    //跳转主页面
    private void startMainActivity(Context context) {
        EnviModel enviModel =SingleModel.getInstance().getEnviModel();
        // When nearby-device scanning applies, only the BLUETOOTH_SCAN grant decides. Otherwise
        // location access and location being on are both required. If the check fails, nothing
        // opens and the current screens stay.
        if (enviModel.isScanNearBy()) {
            ULog.w(TAG, "扫描附近权限");
            boolean isGrant = checkNearDevice(context);
            if (isGrant) {
                startActivity(context);
            }

        } else {
            if (enviModel.isLocationAccess() && enviModel.isLocationOn()) {
                startActivity(context);
            }
        }
    }

    private void startActivity(Context context) {
        List<BaseActivity> activities = ActivityCollector.getActivities();
        for (BaseActivity activity : activities) {
            activity.finish();
        }
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, ProductListActivity.class);
        context.startActivity(intent);
    }

    private boolean checkNearDevice(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//如果安卓等级是S,那么就去判断是否允许
            return context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
        }
        // Below Android 12 this always returns false, so the scan branch opens no screen on those
        // versions.
        return false;
    }
}
