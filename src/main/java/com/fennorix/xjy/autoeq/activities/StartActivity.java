/*
 * Splash screen that looks up the system Bluetooth adapter and, one second later, runs a UiTask
 * that holds this activity.
 */
package com.fennorix.xjy.autoeq.activities;

import android.bluetooth.BluetoothManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import unnamed.UiComponent;
import unnamed.UiTask;

public class StartActivity extends UiComponent {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设备蓝牙管理
        BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        bluetoothManager.getAdapter();
        int SPLASH_DELAY = 1000;
        UiTask startTask = new UiTask(15);
        startTask.activity = this;
        // Posted to the main looper, so the task runs on the UI thread after the 1000 ms delay.
        new Handler(Looper.getMainLooper()).postDelayed(startTask, SPLASH_DELAY);
    }
}
