/*
 * Bridges the app and a Bluetooth LE amplifier: a single lazily created instance owns the BLE
 * link, writes command frames and parses notification frames into the shared SingleModel state.
 * Incoming frames reach notifyData, are checked for framing, and are dispatched on their command
 * byte to model setters and to whichever listener was registered through the setter methods.
 * Outgoing frames go through sendData, which starts a thread per frame; the synchronized dataSend
 * serializes the actual writes. After matching, a handshake frame is sent, and the device-info
 * reply can bring MainActivity forward and request a sync.
 */
package com.fennorix.xjy.autoeq.bleSendReceive;

import android.content.Intent;
import android.content.res.Resources;

import com.fennorix.xjy.autoeq.App;
import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.activities.ActivityCollector;
import com.fennorix.xjy.autoeq.activities.BaseActivity;
import com.fennorix.xjy.autoeq.activities.MainActivity;
import com.fennorix.xjy.autoeq.interfaces.BleDiscontent;
import com.fennorix.xjy.autoeq.interfaces.OnAutoEQChangeListener;
import com.fennorix.xjy.autoeq.interfaces.OnPresetChanged;
import com.fennorix.xjy.autoeq.interfaces.OnReStartApp;
import com.fennorix.xjy.autoeq.models.RemoteDeviceInfo;
import com.fennorix.xjy.autoeq.models.SingleModel;
import com.fennorix.xjy.autoeq.utils.ULog;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

import xjy.xjp.com.muble.BleListener;
import xjy.xjp.com.muble.Bluetooth_standard_ble;

public class SendReceive implements BleListener, OnAutoEQChangeListener, BleDiscontent, OnPresetChanged, OnReStartApp {
    private static final String TAG = SendReceive.class.getSimpleName();
    private Bluetooth_standard_ble mBle;
    private static SendReceive mSendReceive;
    /**
     * Copy of the most recent frame written by dataSend, taken so later changes to the caller's
     * array do not affect it.
     */
    private byte[] lastData;
    /**
     * Reused buffer for preset names decoded from command 3 / sub-command 2 frames; cleared before
     * each name.
     */
    private StringBuilder sbName = new StringBuilder();
    private OnBleDiscontent onBleDiscontent;
    private OnReStart onReStart;
    private PresetChanged presetChanged;
    /**
     * Ten unsigned 16-bit samples from the latest auto-EQ frame, shared by all three auto-EQ
     * branches and overwritten by each such frame.
     */
    private float temV[] = new float[10];
    /**
     * Becomes true once MainActivity is seen in ActivityCollector during a device-info reply;
     * nothing in this class sets it back to false, only setMainActivity can.
     */
    private boolean isMainActivity = false;


    public boolean isMainActivity() {
        return isMainActivity;
    }

    public void setMainActivity(boolean mainActivity) {
        isMainActivity = mainActivity;
    }

    public Bluetooth_standard_ble getmBle() {
        return mBle;
    }

    /**
     * Double-checked lazy creation: the first caller builds the instance, whose constructor needs
     * App.getContext() to be available already.
     */
    public static SendReceive getInstance() {
        if (mSendReceive == null) {
            synchronized (SendReceive.class) {
                if (mSendReceive == null) {
                    mSendReceive = new SendReceive();
                }
            }
        }
        return mSendReceive;
    }

    @Override
    public void setOnBleDiscontent(OnBleDiscontent onBleDiscontent) {
        this.onBleDiscontent = onBleDiscontent;
    }

    /**
     * Private so that only getInstance creates it; registers itself as the BLE listener before the
     * UUIDs are set.
     */
    private SendReceive() {
        ULog.w(TAG, "sss============================" + App.getContext());
        mBle = new Bluetooth_standard_ble(App.getContext());
        mBle.setmBleListener(this);
        // the amplifier's service and characteristics: settings in res/values/ble.xml
        Resources res = App.getContext().getResources();
        UUID service = UUID.fromString(res.getString(R.string.ble_service_uuid));
        // The same service UUID is used for both notification and read/write access; only the
        // characteristic UUIDs differ.
        mBle.setServiceUUID_Notify(service);
        mBle.setServiceUUID_ReadWrite(service);
        mBle.setNotifyUUID(UUID.fromString(res.getString(R.string.ble_notify_uuid)));
        mBle.setWriteUUID(UUID.fromString(res.getString(R.string.ble_write_uuid)));
    }

    @Override
    public void bleConnected(String mDevAddr) {
        ULog.w(TAG, "连接成功！");
    }

    @Override
    public void bleConnectFail(String mDevAddr) {

    }

    @Override
    public void disConnect(String mDevAddr) {
        if (this.onBleDiscontent != null) {
            this.onBleDiscontent.onDiscontent(mDevAddr);
        }
    }

    @Override
    public void matchComplete(String mDevAddr) {
        // Runs on a new thread so the 200 ms pause does not block the BLE callback thread; the
        // handshake frame is then sent through the normal send path.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                sendData(SingleModel.HAND_CMD);
            }
        }).start();
    }

    @Override
    public void readData(byte[] bytes) {

    }

    private OnAutoEQChangeListener.AutoEQChangeListener autoEQChangeListener;

    @Override
    public void setAutoEQChangeListener(AutoEQChangeListener autoEQChangeListener) {
        this.autoEQChangeListener = autoEQChangeListener;
    }

    @Override
    public void setOnRestartApp(OnReStart onRestartApp) {
        this.onReStart = onRestartApp;
    }

    @Override
    public void setOnPresetListener(PresetChanged listener) {
        this.presetChanged = listener;
    }


    @Override
    public void notifyData(byte[] newbyte) {
        /**
         * 当数据为空时不做处理
         */
        if (newbyte == null) {
            return;
        }
        // Hex dump for the log, e.g. bytes EA 05 02 00 1E become "EA0502001E".
        StringBuilder sb = new StringBuilder();
        for (byte b : newbyte) {
            sb.append(String.format("%02X", b));
        }

        ULog.w(TAG, "Receive===========" + sb);
        /**
         * 数据错误的处理
         */

        if (newbyte.length < 3 || newbyte[0] != (byte) 0xEA || newbyte[1] != newbyte.length) {
            return;
        }
        switch (newbyte[2]) {
            case (byte) 0xAB:
                if (onReStart != null) {
                    onReStart.restart();
                }
                break;
            // Volume frame: the value sits in byte 4, so EA 05 02 00 1E sets volume to 30.
            case 2:
                if (newbyte.length < 5) {
                    break;
                }
                SingleModel.getInstance().getVolModel().setVolume(newbyte[4]);
                break;
            case 5:
                if (newbyte.length < 4) {
                    break;
                }
                SingleModel.getInstance().getVolModel().setPhase(newbyte[3]);
                break;
            // Full status frame of at least 10 bytes: volume, phase and work model from bytes 3 to
            // 5, then three crossover values from bytes 7 to 9, masked with 0xff so 0xC8 reads as
            // 200 rather than -56.
            case 1:
                if (newbyte.length < 10) {
                    break;
                }
                SingleModel.getInstance().getVolModel().setVolume(newbyte[3]);
                SingleModel.getInstance().getVolModel().setPhase(newbyte[4]);
                ULog.w(TAG, "Phase=========" + newbyte[4]);
                SingleModel.getInstance().getCrossModel().setWorkModel(newbyte[5]);
                SingleModel.getInstance().getCrossOverModel().setCross(newbyte[7] & 0xff);
                SingleModel.getInstance().getCrossOverModel().setSubHP(newbyte[8] & 0xff);
                SingleModel.getInstance().getCrossOverModel().setOutHP(newbyte[9] & 0xff);
                break;
            // Device-info reply: firmware in byte 4, month 5, day 6, year 7, OTA version 8, and
            // the name from byte 9 up to but not including the last byte.
            case 0:
                /**
                 * 同步的数据处理部分
                 */
                if (newbyte.length < 9) {
                    break;
                }
                RemoteDeviceInfo remoteDeviceInfo = SingleModel.getInstance().getRemoteDeviceInfo();
                sb.setLength(0);
                for (int i = 9; i < newbyte.length - 1; i++) {
                    sb.append((char) newbyte[i]);
                }
                ULog.e(TAG, "mode:" + sb);
                remoteDeviceInfo.setDeviceName(sb.toString());
                remoteDeviceInfo.setFwVersion(newbyte[4]);
                remoteDeviceInfo.setYear(newbyte[7]);
                remoteDeviceInfo.setMonth(newbyte[5]);
                remoteDeviceInfo.setDay(newbyte[6]);
                remoteDeviceInfo.setOtaVersion(newbyte[8]);
                List<BaseActivity> list = ActivityCollector.getActivities();
                // Only sets the flag to true; if MainActivity is absent and the flag was never
                // set, jumpActivity opens it and requests a sync.
                for (BaseActivity a : list) {
                    if (a instanceof MainActivity) {
                        isMainActivity = true;
                    }
                }
                if (!isMainActivity) {
                    jumpActivity(MainActivity.class);
                }
                ULog.w(TAG, "Activivtys=========================" + ActivityCollector.getActivities().size());
                break;

            // Single crossover update: byte 3 chooses which value (0 cross, 1 sub HP, 2 out HP)
            // and byte 5 holds it unsigned; other selectors are ignored.
            case 8:
                if (newbyte.length < 6) {
                    break;
                }
                switch (newbyte[3]) {
                    case 0:
                        SingleModel.getInstance().getCrossOverModel().setCross(newbyte[5] & 0xff);
                        break;
                    case 1:
                        SingleModel.getInstance().getCrossOverModel().setSubHP(newbyte[5] & 0xff);

                        break;
                    case 2:
                        SingleModel.getInstance().getCrossOverModel().setOutHP(newbyte[5] & 0xff);
                        break;

                }
                break;
            case 4:
                if (newbyte.length < 5) {
                    break;
                }
                SingleModel.getInstance().getCrossModel().setWorkModel(newbyte[4]);
                break;
            case 3:
                if (newbyte.length < 4) {
                    break;
                }
                switch (newbyte[3]) {
                    case 0:
                        // Band index in byte 4 must address an existing EQ mode; a negative or
                        // too-large index drops the frame without notifying the preset listener.
                        if (newbyte.length < 9 || newbyte[4] < 0
                                || newbyte[4] >= SingleModel.getInstance().getEqModes().size()) {
                            break;
                        }
                        SingleModel.getInstance().getEqModes().get(newbyte[4]).setGain(newbyte[5]);
                        // Frequency is big-endian in bytes 6 and 7: 0x03, 0xE8 gives (0x03 << 8) |
                        // 0xE8 = 1000.
                        short freq = (short) (newbyte[6] & 0xff);
                        freq = (short) ((freq << 8) & (short) 0xff00);
                        freq = (short) ((freq) | (newbyte[7] & 0xff));
                        freq = (short) (freq & 0xffff);
                        SingleModel.getInstance().getEqModes().get(newbyte[4]).setFreq(freq);
                        // Q is sent in tenths, so a byte of 7 becomes 0.7.
                        SingleModel.getInstance().getEqModes().get(newbyte[4]).setQvalue((newbyte[8] & 0xff) * 0.1f);
                        if (presetChanged != null) {
                            presetChanged.onPreset();
                        }
                        ULog.e(TAG, "eq============" + newbyte[4] + "  gain:" + newbyte[5] + "  freq:" + freq + "   Q:" + (newbyte[8] & 0xff) * 0.1f);
                        break;
                    case 2:
                        if (newbyte.length < 6) {
                            break;
                        }
                        // Only frames with byte 4 equal to 0 carry a name; the name occupies bytes
                        // 6 to 21, at most 16 characters, and ends early at a zero byte.
                        if (newbyte[4] == 0) {
                            sbName.setLength(0);
                            for (int i = 6; i < 22 && i < newbyte.length; i++) {
                                if (newbyte[i] == 0) {
                                    break;
                                }
                                sbName.append((char) newbyte[i]);
                            }
                            // Byte 5 is a 1-based preset slot, so slot 1 maps to list index 0;
                            // out-of-range slots are skipped.
                            if ((newbyte[5] - 1) > -1
                                    && (newbyte[5] - 1) < SingleModel.getInstance().getCurvePresetModels().size()) {
                                ULog.w(TAG, "name" + (newbyte[5] - 1) + "================" + sbName.toString());
                                SingleModel.getInstance().getCurvePresetModels().get(newbyte[5] - 1).setPresetName(sbName.toString());
                            }
                        }
                        break;
                }
                break;
            case 7:
                if (newbyte.length < 4) {
                    break;
                }
                switch (newbyte[3]) {
                    case 1:
                        // Auto-EQ data needs 25 bytes: ten big-endian pairs at bytes 5-6, 7-8 …
                        // 23-24, filling auto-EQ models 2 to 11; byte 4 selects which dB field is
                        // filled (0 original, 1 preset, 2 crossover) and is passed on to the
                        // listener.
                        if (newbyte.length < 25) {
                            break;
                        }
                        if (newbyte[4] == 0) {
                            for (int i = 2; i < 12; i++) {
                                // Combines high byte (index 5 + 2k) and low byte (index 6 + 2k); a
                                // zero sample is raised to 1 so the logarithm below stays finite.
                                short value = (short) ((newbyte[(i - 2) * 2 + 6] & 0xff) + ((short) (newbyte[(i - 2) * 2 + 5] << 8) & 0xff00));
                                if (value == 0) {
                                    value = 1;
                                }
                                // Masking with 0xffff stores the sample as unsigned, so a raw
                                // 0xFFFF becomes 65535 instead of -1.
                                temV[i - 2] = (value & 0xffff);
                                SingleModel.getInstance().getAutoEqModels().get(i).setTemDb(temV[i - 2]);
                            }
                            // The first two models always get fixed values of -12 and -6 dB rather
                            // than measured ones.
                            SingleModel.getInstance().getAutoEqModels().get(0).setOrgDb(-12f);
                            SingleModel.getInstance().getAutoEqModels().get(1).setOrgDb(-6f);
                            for (int i = 2; i < 12; i++) {
                                // Level relative to the mean of all ten samples: with nine samples
                                // of 100 and one of 200 the mean is 110, giving about +5.19 dB for
                                // 200 and -0.83 dB for each 100.
                                float s = (float) (20 * Math.log10(temV[i - 2] / avgData(temV)));
                                SingleModel.getInstance().getAutoEqModels().get(i).setOrgDb(s);
                            }
                            if (autoEQChangeListener != null) {
                                autoEQChangeListener.onAutoEQChanged(0);
                            }
                        } else if (newbyte[4] == 1) {
                            for (int i = 2; i < 12; i++) {
                                short value = (short) ((newbyte[(i - 2) * 2 + 6] & 0xff) + ((short) (newbyte[(i - 2) * 2 + 5] << 8) & 0xff00));
                                if (value == 0) {
                                    value = 1;
                                }
                                temV[i - 2] = (value & 0xffff);
                                SingleModel.getInstance().getAutoEqModels().get(i).setTemDb(temV[i - 2]);
                            }
                            SingleModel.getInstance().getAutoEqModels().get(0).setPreDb(-12f);
                            SingleModel.getInstance().getAutoEqModels().get(1).setPreDb(-6f);
                            for (int i = 2; i < 12; i++) {
                                float s = (float) (20 * Math.log10(temV[i - 2] / avgData(temV)));
                                ULog.w(TAG, "s============" + s + "  " + avgData(temV) + "  " + temV[i - 2]);
                                SingleModel.getInstance().getAutoEqModels().get(i).setPreDb(s);
                            }
                            if (autoEQChangeListener != null) {
                                autoEQChangeListener.onAutoEQChanged(1);
                            }
                        } else if (newbyte[4] == 2) { //交叉点-12dB
                            for (int i = 2; i < 12; i++) {
                                short value = (short) ((newbyte[(i - 2) * 2 + 6] & 0xff) + ((short) (newbyte[(i - 2) * 2 + 5] << 8) & 0xff00));
                                if (value == 0) {
                                    value = 1;
                                }
                                temV[i - 2] = (value & 0xffff);
                                SingleModel.getInstance().getAutoEqModels().get(i).setTemDb(temV[i - 2]);
                            }
                            SingleModel.getInstance().getAutoEqModels().get(0).setCroDb(-12f);
                            SingleModel.getInstance().getAutoEqModels().get(1).setCroDb(-6f);
                            for (int i = 2; i < 12; i++) {
                                float s = (float) (20 * Math.log10(temV[i - 2] / avgData(temV)));
                                ULog.w(TAG, "s============" + s + "  " + avgData(temV) + "  " + temV[i - 2]);
                                SingleModel.getInstance().getAutoEqModels().get(i).setCroDb(s);
                            }
                            if (autoEQChangeListener != null) {
                                autoEQChangeListener.onAutoEQChanged(2);
                            }
                        }
                        break;
                    // Completion notice: bytes 4 and 5 are passed unchanged to onAutoEQComplete
                    // when a listener exists.
                    case 2:
                        if (newbyte.length < 6) {
                            break;
                        }
                        if (autoEQChangeListener != null) {
                            autoEQChangeListener.onAutoEQComplete(newbyte[4], newbyte[5]);
                        }
                        break;
                }
                break;
        }
    }

    private void sendNoneSyncData(byte[] sendData) {
        dataSend(sendData);
    }

    /**
     * Each call starts its own thread, so the caller never blocks on the BLE write; order between
     * frames sent this way is left to thread scheduling.
     */
    public void sendData(byte[] sendData) {
        new SendThread(this, sendData).start();
    }

    /**
     * Synchronized so that writes from the many send threads reach the BLE object one at a time; a
     * null frame or missing BLE object makes it do nothing.
     */
    private synchronized void dataSend(byte[] sendData) {
        if (mBle != null && sendData != null) {
            mBle.sendData(sendData);
            lastData = new byte[sendData.length];
            System.arraycopy(sendData, 0, lastData, 0, sendData.length);
            StringBuilder sb = new StringBuilder();
            for (byte b : sendData) {
                sb.append(String.format("%02X", b));
            }
            ULog.e(TAG, "Send=====" + sb);
            sb.setLength(0);
        }
    }

    private class SendThread extends Thread {
        private WeakReference<SendReceive> sendReceiveRef;
        private byte[] data;

        public SendThread(SendReceive sendReceive, byte[] data) {
            this.sendReceiveRef = new WeakReference<>(sendReceive);
            // The cloned array keeps the frame fixed even if the caller changes its array before
            // the thread runs.
            this.data = data.clone(); // callers reuse their frame arrays
        }

        @Override
        public void run() {
            sendReceiveRef.get().sendNoneSyncData(data);
        }
    }

    /**
     * Sends a batch on one background thread, starting one send per frame with 100 ms between
     * them.
     */
    public void sendData(List<byte[]> datas) {
        new SendListThread(this, datas).start();
    }

    private static class SendListThread extends Thread {
        private WeakReference<SendReceive> sendReceiveRef;
        private List<byte[]> data;

        public SendListThread(SendReceive sendReceive, List<byte[]> data) {
            this.sendReceiveRef = new WeakReference<>(sendReceive);
            this.data = data;
        }

        @Override
        public void run() {
            ULog.w(TAG, "s==========start");
            for (byte[] bytes : data) {
                sendReceiveRef.get().sendData(bytes);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
           // Empties the caller's own list once every frame has been handed off, so callers must
           // not expect its contents afterwards.
           data.clear();
            ULog.w(TAG, "s==========" + data.size());
        }
    }

    /**
     * The App context is not an Activity, so Android requires FLAG_ACTIVITY_NEW_TASK when starting
     * from it; after the start request a sync frame is sent.
     */
    private void jumpActivity(Class activity) {
        Intent intent = new Intent();
        intent.setClass(App.getContext(), activity);
        if (ActivityCollector.getActivities().contains(activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        App.getContext().startActivity(intent);
        sendData(SingleModel.SYNC_CMD);
    }

    /**
     * Arithmetic mean of the array; called only with the ten-element temV, whose samples are at
     * least 1, so the result is positive and the log ratios above are defined.
     */
    private float avgData(float[] data) {
        float res = 0;
        for (int i = 0; i < data.length; i++) {
            res = res + data[i];
        }
        res = res / data.length;
        return res;
    }

    @Override
    public void mtuValidValue(int value) {

    }
}
