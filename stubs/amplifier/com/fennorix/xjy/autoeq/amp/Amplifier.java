/*
 * Stand-in for the amplifier device, which can't be had: a GATT peripheral on Robolectric's
 * Bluetooth shadows. It offers the service and characteristics of res/values/ble.xml at one MAC,
 * advertises to BLE scans, records each frame the app writes and answers from the state it keeps,
 * in the frames SendReceive.notifyData reads (0xEA, length, command, ..., checksum).
 */
package com.fennorix.xjy.autoeq.amp;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.res.Resources;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.models.SingleModel;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stub never checks whether the root is attached to the window before binding. The library
 * waits until the root is reattached.
 */
public class Amplifier extends BluetoothGattCallback {
    /** Frames the app wrote, in order. */
    public final List<byte[]> received = new CopyOnWriteArrayList<>();
    /** When set, frames are recorded but not answered (a device that hangs). */
    public boolean mute;
    public int volume, phase, cross, hp, autoEQ;
    /** Cross-over values: 0 cross, 1 sub high-pass, 2 out high-pass. */
    public int[] crossOver;
    /** Per band: gain index (18 = 0 dB), frequency, Q x 10. */
    public int[][] bands;
    public int[][][] presetBands = new int[6][][];
    public String[] presetNames = new String[6];
    public int fwVersion = 3, month = 6, day = 18, year = 2024, ota = 2;
    public String model = "AMP-200";
    /** Auto-EQ run: ten measured levels per kind (0 original, 1 pre, 2 cross; null: not sent), then progress. */
    public int[][] levels = new int[3][];
    public int progress = 100;
    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic notify, write;
    private final String mac;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;

    public Amplifier(String mac) {
        this.mac = mac;
        Resources res = RuntimeEnvironment.getApplication().getResources();
        service = new BluetoothGattService(UUID.fromString(res.getString(R.string.ble_service_uuid)),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify = new BluetoothGattCharacteristic(UUID.fromString(res.getString(R.string.ble_notify_uuid)),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        write = new BluetoothGattCharacteristic(UUID.fromString(res.getString(R.string.ble_write_uuid)),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        factoryReset();
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)).setGattConnectionInterceptor(g -> {
            gatt = g;
            app = shadowOf(g).getGattCallback();
            shadowOf(g).setGattCallback(this);
            shadowOf(g).addDiscoverableService(service);
        });
    }

    public void factoryReset() {
        volume = 30;
        phase = hp = cross = autoEQ = 0;
        crossOver = new int[]{100, 60, 200};
        int[] freqs = {30, 39, 51, 66, 90, 120};
        bands = new int[6][];
        for (int b = 0; b < 6; b++) bands[b] = new int[]{18, freqs[b], 42};
        for (int p = 0; p < 6; p++) {
            presetBands[p] = copy(bands);
            presetNames[p] = "Preset" + (p + 1);
        }
    }

    /** Advertises under this name to each running scan, with manufacturer data that starts 'H','O','M'. */
    public void advertise(String name) {
        BluetoothDevice d = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(d).setName(name);
        ScanResult r = new ScanResult(d, ScanRecord.parseFromBytes(
                new byte[]{2, 1, 6, 6, (byte) 0xFF, 'H', 'O', 'M', 1, 0}), -60, 0);
        for (ScanCallback cb : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .getScanCallbacks()) cb.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, r);
    }

    /** The link drops (out of range): the app is told with status 8. */
    public void dropLink() {
        onConnectionStateChange(gatt, 8, BluetoothProfile.STATE_DISCONNECTED);
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        app.onConnectionStateChange(g, status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt g, int status) {
        app.onServicesDiscovered(g, status);
    }

    @Override
    public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
        app.onMtuChanged(g, mtu, status);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
        app.onCharacteristicWrite(g, c, status);
        if (c == write) receive(c.getValue().clone());
    }

    private synchronized void receive(byte[] f) {
        received.add(f);
        if (mute) return;
        switch (f[2] & 0xFF) {
            case 0x00:
                byte[] info = frame(10 + model.length(), 0);
                info[4] = (byte) fwVersion;
                info[5] = (byte) month;
                info[6] = (byte) day;
                info[7] = (byte) (year - 2000);
                info[8] = (byte) ota;
                for (int i = 0; i < model.length(); i++) info[9 + i] = (byte) model.charAt(i);
                send(info);
                break;
            case 0x01:
                byte[] s = frame(11, 1);
                s[3] = (byte) volume;
                s[4] = (byte) phase;
                s[5] = (byte) cross;
                s[6] = (byte) hp;
                for (int i = 0; i < 3; i++) s[7 + i] = (byte) crossOver[i];
                send(s);
                for (int b = 0; b < 6; b++) sendBand(b);
                for (int p = 0; p < 6; p++) sendPresetName(p);
                break;
            case 0x02:
                volume = f[4];
                byte[] v = frame(6, 2);
                v[4] = (byte) volume;
                send(v);
                break;
            case 0x05:
                phase = f[3];
                byte[] ph = frame(5, 5);
                ph[3] = (byte) phase;
                send(ph);
                break;
            case 0x04:
                cross = f[4];
                byte[] cr = frame(6, 4);
                cr[4] = (byte) cross;
                send(cr);
                break;
            case 0x08:
                if (f[3] == (byte) 0xFE || f[3] == (byte) 0xFF) {
                    hp = f[3] == (byte) 0xFE ? 1 : 0;
                    break;
                }
                crossOver[f[3]] = f[5] & 0xFF;
                byte[] xo = frame(7, 8);
                xo[3] = f[3];
                xo[5] = (byte) crossOver[f[3]];
                send(xo);
                break;
            case 0x03:
                if (f[3] == 0) {
                    bands[f[4]] = new int[]{f[5], (f[6] & 0xFF) << 8 | f[7] & 0xFF, f[8] & 0xFF};
                    sendBand(f[4]);
                } else if (f[4] == 0) {
                    StringBuilder name = new StringBuilder();
                    for (int i = 6; i < 22 && f[i] != 0; i++) name.append((char) f[i]);
                    presetNames[f[5] - 1] = name.toString();
                    presetBands[f[5] - 1] = copy(bands);
                    sendPresetName(f[5] - 1);
                } else {
                    bands = copy(presetBands[f[5] - 1]);
                    for (int b = 0; b < 6; b++) sendBand(b);
                }
                break;
            case 0x07:
                autoEQ = f[4];
                if (autoEQ == 0) break;
                byte[] done = frame(7, 7);
                done[3] = 2;
                for (int k = 0; k < 3; k++) {
                    if (levels[k] == null) continue;
                    byte[] m = frame(26, 7);
                    m[3] = 1;
                    m[4] = (byte) k;
                    for (int i = 0; i < 10; i++) {
                        m[5 + 2 * i] = (byte) (levels[k][i] >> 8);
                        m[6 + 2 * i] = (byte) levels[k][i];
                    }
                    send(m);
                    done[4] = (byte) k;
                }
                done[5] = (byte) progress;
                send(done);
                break;
            case 0xAB:
                factoryReset();
                send(frame(5, 0xAB));
                break;
        }
    }

    private void sendBand(int b) {
        byte[] f = frame(10, 3);
        f[4] = (byte) b;
        f[5] = (byte) bands[b][0];
        f[6] = (byte) (bands[b][1] >> 8);
        f[7] = (byte) bands[b][1];
        f[8] = (byte) bands[b][2];
        send(f);
    }

    private void sendPresetName(int p) {
        byte[] f = frame(23, 3);
        f[3] = 2;
        f[5] = (byte) (p + 1);
        for (int i = 0; i < presetNames[p].length() && i < 16; i++) f[6 + i] = (byte) presetNames[p].charAt(i);
        send(f);
    }

    private static byte[] frame(int length, int command) {
        byte[] f = new byte[length];
        f[0] = (byte) 0xEA;
        f[1] = (byte) length;
        f[2] = (byte) command;
        return f;
    }

    /** Also sends a frame of the device's own (a control turned on it). */
    public void send(byte[] f) {
        f[f.length - 1] = SingleModel.checkSum(f, 1);
        notify.setValue(f);
        app.onCharacteristicChanged(gatt, notify);
    }

    private static int[][] copy(int[][] bands) {
        int[][] c = new int[6][];
        for (int b = 0; b < 6; b++) c[b] = bands[b].clone();
        return c;
    }
}
