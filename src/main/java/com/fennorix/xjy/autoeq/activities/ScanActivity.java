/*
 * Runs a timed Bluetooth LE scan and decides where to go when it ends. onCreate wires the scan and
 * stop buttons, registers with the shared ScanBle singleton and starts a scan at once. startScanning
 * clears the device list, starts the LE scanner, queues message 1120 after 8 seconds and starts a
 * four-frame button animation that re-queues itself every 250 ms. stopScanning stops the scanner
 * and copies the devices found into SingleModel. It then opens AddProductActivity or shows a
 * not-found dialog, and finally clears the queued messages so the animation stops.
 */
package com.fennorix.xjy.autoeq.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.ble.ScanBle;
import com.fennorix.xjy.autoeq.databinding.ScanActivityBinding;
import com.fennorix.xjy.autoeq.interfaces.BleScanFinish;
import com.fennorix.xjy.autoeq.models.DeviceModel;
import com.fennorix.xjy.autoeq.models.SingleModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ScanActivity extends BaseActivity implements BleScanFinish.BleScanDeviceChange {
    public static final int START_FRAME = 0;
    public ScanActivityBinding binding;
    public AlertDialog notFoundDialog;
    /**
     * Index into the four animation drawables; showNextFrame keeps it within 0 to 3.
     */
    public int animFrame = START_FRAME;
    public Handler handler;
    public ScanBle scanManager;
    /**
     * The devices of the last scan, handed over by ScanBle when it stops.
     */
    public List<DeviceModel> devices = new ArrayList<>();
    /**
     * When true at the end of a scan, found devices do not trigger navigation; stopScanning resets
     * it to false and takes the dialog branch instead.
     */
    public boolean isNavigating = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置数据绑定
        binding = DataBindingUtil.setContentView(this, R.layout.scan_activity);
        //创建动画的Handler
        // The handler reaches the activity only through a weak reference, so delayed messages
        // still queued do not keep a finished activity alive.
        WeakReference<ScanActivity> activityRef = new WeakReference<>(this);
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                ScanActivity activity = activityRef.get();
                if (activity != null && msg.what == 0) activity.showNextFrame();
                if (activity != null && msg.what == 1120) activity.stopScanning(false);
                return true;
            }
        });
        //设置扫描按钮
        binding.animBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScanning();
            }
        });
        //设置扫面取消按钮: stops without navigating or the dialog, and goes back
        binding.homeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                stopScanning(true);
                finish();
            }
        });
        //获取扫描管理单例
        scanManager = ScanBle.getInstance();
        // The singleton hands its results to the newest ScanActivity.
        scanManager.bleScanChanged(this);
        // Scanning starts as soon as the screen is created, so binding, handler and scanManager
        // must all be set before this call.
        startScanning();
    }

    public final void showNextFrame() {
        int[] frames = {
                R.drawable.anim1, R.drawable.anim2,
                R.drawable.anim3, R.drawable.anim4
        };
        int resId = frames[animFrame];  //根据动画帧显示图片
        //获取对应图片并设置到扫描按钮上
        Drawable drawable = getDrawable(resId);
        binding.animBt.setImageDrawable(drawable);
        animFrame++;    //下一次显示下一帧
        // Example: after anim4 is shown animFrame becomes 4, which is reset to 0, so the next call
        // shows anim1 again.
        if (animFrame > 3) animFrame = START_FRAME; //播放完后重置帧
        int ANIM_DELAY = 250;
        // Queues message 0 after 250 ms; stopScanning removes message 0, which ends this repeating
        // cycle.
        handler.sendEmptyMessageDelayed(0, ANIM_DELAY);//延时循环
    }

    //开始扫描
    public final void startScanning() {
        // The button stays disabled until stopScanning enables it again, so no second scan can be
        // started from it while one runs.
        binding.animBt.setEnabled(false);
        devices.clear();
        // With Bluetooth off no scan runs, but the timeout message and the animation are still
        // scheduled.
        scanManager.startScanBt();
        int DISCOVERY_TIMEOUT = 8000;
        // Message 1120 is queued with the 8000 ms scan timeout; stopScanning removes it so an
        // early stop leaves nothing pending.
        handler.sendEmptyMessageDelayed(1120, DISCOVERY_TIMEOUT);
        showNextFrame();
    }

    /*
     * 扫描结束
     * noDialog 指不显示无设备弹窗的情况
     */
    public final void stopScanning(boolean noDialog) {
        //停止扫描并保存扫描到的设备
        if (scanManager != null) {
            // Stopping hands the devices found to deviceFound.
            scanManager.stopScanBt();
            ScanActivity activity = ScanActivity.this;
            if (activity != null) {
                List<DeviceModel> tempList = devices;
                // The shared list is rebuilt from scratch on every stop; the contains check skips
                // entries equal to ones already added.
                SingleModel.getInstance().getDeviceModels().clear();
                int size = tempList.size();
                for (int i = 0; i < size; i++) {
                    DeviceModel device = tempList.get(i);
                    if (!SingleModel.getInstance().getDeviceModels().contains(device)) {
                        SingleModel.getInstance().getDeviceModels().add(device);
                    }
                }
                // With devices found, the screen opens AddProductActivity and finishes itself.
                // Otherwise, or when isNavigating was set, isNavigating is reset so the next scan
                // can navigate again, and the dialog appears unless noDialog is true.
                if (!tempList.isEmpty() && !activity.isNavigating) {
                    //找到设备且isNavigating为false时，跳至添加产品页
                    Intent intent = new Intent(activity, AddProductActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    //没有找到设备或isNavigating为true时弹窗
                    activity.isNavigating = false; //重置isNavigating
                    if (!noDialog) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog);
                        builder.setTitle(activity.getString(R.string.not_found_device_tips));
                        builder.setMessage(R.string.not_found_device_message);
                        builder.setCancelable(false);
                        builder.setNegativeButton(activity.getString(R.string.not_found_device_back_bt),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        activity.finish();
                                    }
                                });
                        // The dialog is built once and reused across scans; the isShowing check
                        // keeps it from being shown twice.
                        if (activity.notFoundDialog == null) {
                            activity.notFoundDialog = builder.create();
                        }
                        if (!activity.notFoundDialog.isShowing()) activity.notFoundDialog.show();
                    }
                }
            }
        }
        //恢复扫描按钮并停止扫描动画
        binding.animBt.setEnabled(true);
        // Runs on every path: the button is enabled again, queued animation (0) and timeout (1120)
        // messages are dropped, and the button shows the last frame again.
        handler.removeMessages(0);
        handler.removeMessages(1120);
        binding.animBt.setImageDrawable(getDrawable(R.drawable.anim4));
    }

    @Override
    public void deviceFound(List<DeviceModel> device) {
        devices = device;
    }
}
