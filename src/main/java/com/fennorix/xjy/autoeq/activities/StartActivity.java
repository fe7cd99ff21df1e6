/*
 * Splash screen that looks up the system Bluetooth adapter and, one second later, opens the
 * select-mode screen and closes itself.
 */
package com.fennorix.xjy.autoeq.activities;

import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class StartActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设备蓝牙管理
        BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        bluetoothManager.getAdapter();
        int SPLASH_DELAY = 1000;
        Runnable startTask = new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(StartActivity.this, SelectModeActivity.class));
                finish();
            }
        };
        // Posted to the main looper, so the task runs on the UI thread after the 1000 ms delay.
        new Handler(Looper.getMainLooper()).postDelayed(startTask, SPLASH_DELAY);
    }
}
