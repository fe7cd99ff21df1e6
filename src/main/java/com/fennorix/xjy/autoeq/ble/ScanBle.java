/*
 * Singleton that runs a Bluetooth LE scan and collects matching devices. startScanBt clears the
 * collected list and starts scanning with the shared callback. Each result that has a name and
 * whose manufacturer data begins with a fixed three-byte marker becomes a DeviceModel holding a
 * trimmed name and the MAC address. Devices already collected, or present in the list taken from
 * SingleModel at construction, are skipped. stopScanBt stops the scan and hands the collected
 * list to the listener set through bleScanChanged.
 */
package com.fennorix.xjy.autoeq.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.fennorix.xjy.autoeq.interfaces.BleScanFinish;
import com.fennorix.xjy.autoeq.models.DeviceModel;
import com.fennorix.xjy.autoeq.models.SingleModel;
import com.fennorix.xjy.autoeq.utils.ULog;

import java.util.ArrayList;
import java.util.List;

public class ScanBle implements BleScanFinish {
    private static final String TAG = ScanBle.class.getSimpleName();

    private static ScanBle mScanBle;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner bleScanner;
    private List<DeviceModel> bluetoothDevices;
    private BleScanDeviceChange bleScanDeviceChange;


    private BleScanFinish bleScanFinish;
    private List<DeviceModel> temBluetoothDevice;



    private ScanBle() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        bluetoothDevices = new ArrayList<>();
        // This list is read once, when the singleton is created, and devices found in it are never
        // added to scan results.
        temBluetoothDevice = SingleModel.getInstance().getDatabaseDevices();
    }

    /**
     * The instance is created lazily on the first call and shared afterwards.
     */
    public static ScanBle getInstance() {
        if (mScanBle == null) {
            synchronized (ScanBle.class) {
                if (mScanBle == null) {
                    mScanBle = new ScanBle();
                }
            }
        }
        return mScanBle;
    }

    public void startScanBt() {
        bluetoothDevices.clear();
        // The scanner is fetched on every start. When it is null, as while Bluetooth is off, no
        // scan starts and the list stays empty.
        bleScanner = bluetoothAdapter.getBluetoothLeScanner();
        if (bleScanner != null) {
            bleScanner.startScan(mScanCallback);
        }
    }



    public void stopScanBt() {
        if (bleScanner != null) {
            bleScanner.stopScan(mScanCallback);
        }

        // The listener gets the same list object that the next startScanBt clears, not a copy.
        if (bleScanDeviceChange != null) {
            bleScanDeviceChange.deviceFound(bluetoothDevices);
        }

    }

    private void leScanResult(final ScanResult scanResultData) {
        if (null == scanResultData) {
            return;
        }
        //扫描结果可能为空
        if (scanResultData.getDevice().getName() != null && !"".equals(scanResultData.getDevice().getName())) {
            byte[] sourceData = scanResultData.getScanRecord().getBytes();
            StringBuilder sb = new StringBuilder();
            for (byte aSourceData : sourceData) {
                sb.append(String.format("%02X", aSourceData));
            }

            ULog.w(TAG, "scanResult==" + scanResultData.getDevice().getName() + "==" + sb.toString());


            final ScanRecordUtil scanRecord = ScanRecordUtil.getInstance();
            scanRecord.parseFromByte(scanResultData.getScanRecord().getBytes());
            byte[] manufacturerSpecificData = scanRecord.getManufacturerSpecific();
            // Only records whose manufacturer-specific data holds at least three bytes and starts
            // with these three values are accepted.
            if (manufacturerSpecificData != null && manufacturerSpecificData.length >= 3) {
                byte h = (byte) 0x48;
                byte o = (byte) 0x4F;
                byte m = (byte) 0x4D;
                if (manufacturerSpecificData[0] == h
                        && manufacturerSpecificData[1] == o
                        && manufacturerSpecificData[2] == m) {
                    DeviceModel deviceModel = new DeviceModel();
                    String name = scanResultData.getDevice().getName();
                    String sub ;
                    // The suffix is cut at its first occurrence, so "Amp_BLE" gives "Amp" and "Amp
                    // BLE" gives "Amp". A name without either suffix is kept whole.
                    if (name.toUpperCase().endsWith("_BLE")) {
                       sub = name.substring(0, name.toUpperCase().indexOf("_BLE"));

                    }else if (name.toUpperCase().endsWith(" BLE")){
                        sub = name.substring(0, name.toUpperCase().indexOf(" BLE"));
                    }else {
                        sub = name;
                    }
                    deviceModel.setDeviceName(sub);
                    deviceModel.setMac(scanResultData.getDevice().getAddress());
                    ULog.w(TAG,"contains==" +sub+"="+ temBluetoothDevice.size() +"=="+ temBluetoothDevice.contains(deviceModel));
                    // Membership in both lists is judged by DeviceModel's equals, applied to a
                    // model that holds only the trimmed name and the MAC.
                    if (!bluetoothDevices.contains(deviceModel) && ! temBluetoothDevice.contains(deviceModel))
                    {
                        bluetoothDevices.add(deviceModel);
                    }
                }
            }
        }
    }

    @Override
    public void bleScanChanged(BleScanDeviceChange bleScanDeviceChange) {
        this.bleScanDeviceChange = bleScanDeviceChange;
    }

    /**
     * Only single results are handled. Batch results and scan failures only call the base methods,
     * so failures pass silently.
     */
    private ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            ULog.e(TAG,"==========="+result.getDevice().getName());
            leScanResult(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    };
}
