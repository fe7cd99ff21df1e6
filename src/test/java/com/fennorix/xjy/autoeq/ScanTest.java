/*
 * Runs the BLE scan flow from the device list. openScan readies the phone and opens the scan
 * screen, feed hands built ScanResults to every callback the shadow scanner holds, and found
 * renders a device list as name@mac for comparison. The tests cover the scan screen's animation
 * and eight-second run, which advertisements end up in SingleModel's device list, the dialog shown
 * when nothing is found, the stop button, and ScanBle's own filtering with no screen involved.
 */
package com.fennorix.xjy.autoeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ContentValues;
import android.location.LocationManager;
import android.widget.ImageButton;

import com.fennorix.xjy.autoeq.activities.AddProductActivity;
import com.fennorix.xjy.autoeq.activities.ProductListActivity;
import com.fennorix.xjy.autoeq.activities.ScanActivity;
import com.fennorix.xjy.autoeq.ble.ScanBle;
import com.fennorix.xjy.autoeq.data.DeviceDataBase;
import com.fennorix.xjy.autoeq.models.DeviceModel;
import com.fennorix.xjy.autoeq.models.SingleModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /** Advertising data: flags, then manufacturer data starting with the marker. */
    static final byte[] HOM = {2, 1, 6, 6, (byte) 0xFF, 'H', 'O', 'M', 1, 2};

    @Before
    public void reset() throws Exception {
        AppRunner.resetSingletons();
    }

    /** From the start to the device list (with a device saved before, if given) and its scan button. */
    static AppRunner openScan(String savedMac) {
        Application a = RuntimeEnvironment.getApplication();
        // Everything is granted and switched on first, so the "no_bt" tap below reaches the device
        // list instead of the permission screen.
        shadowOf(a).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_PRIVILEGED, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LocationManager lm = a.getSystemService(LocationManager.class);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A saved row lets a test show that a device already in the database is left out of the
        // scan results.
        if (savedMac != null) {
            ContentValues v = new ContentValues();
            v.put("deviceName", "Saved");
            v.put("deviceReName", "Saved");
            v.put("deviceMac", savedMac);
            DeviceDataBase.getInstance(a).insert(v);
        }
        // The one-second idle covers the launcher's wait before select mode; "no_bt" then opens
        // the device list and "scan_bt" opens the scan screen.
        return new AppRunner().start().idle(1000).tap("no_bt").tap("scan_bt");
    }

    static Set<ScanCallback> scans() {
        return shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks();
    }

    /** Hands a result for this device to the running scans. */
    static void feed(String mac, String name, byte[] adv) {
        BluetoothDevice d = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(d).setName(name);
        ScanResult r = new ScanResult(d, ScanRecord.parseFromBytes(adv), -60, 0);
        // Callback type 1 is ScanSettings.CALLBACK_TYPE_ALL_MATCHES.
        for (ScanCallback cb : scans()) cb.onScanResult(1, r);
    }

    static String found(List<DeviceModel> devices) {
        return devices.stream().map(d -> d.getDeviceName() + "@" + d.getMac()).collect(Collectors.toList()).toString();
    }

    @Test
    public void scanAnimatesForEightSecondsAndOpensAddProduct() {
        AppRunner app = openScan("00:00:00:00:00:03");
        ImageButton bt = (ImageButton) app.find("anim_bt");
        assertEquals(1, scans().size());
        // The button steps through four frames every 250 ms and wraps, so at 1000 ms it shows
        // anim1 again.
        for (int frame : new int[]{R.drawable.anim1, R.drawable.anim2, R.drawable.anim3, R.drawable.anim4, R.drawable.anim1}) {
            assertEquals(frame, shadowOf(bt.getDrawable()).getCreatedFromResId());
            app.idle(250);
        }
        // These feeds exercise the filter: the "_BLE" and " BLE" suffixes are stripped, a name
        // with no suffix is kept as it is, a different marker is dropped, the saved MAC is
        // dropped, and a repeated MAC counts once.
        feed("00:00:00:00:00:01", "MINIVEE X_BLE", HOM);
        feed("00:00:00:00:00:02", "Amp BLE", HOM);
        feed("00:00:00:00:00:04", "Plain", HOM);
        feed("00:00:00:00:00:05", "Other_BLE", new byte[]{2, 1, 6, 4, (byte) 0xFF, 'H', 'O', 'X'});
        feed("00:00:00:00:00:03", "Saved_BLE", HOM);
        feed("00:00:00:00:00:01", "MINIVEE X_BLE", HOM);
        // The animation loop already idled 1250 ms, so 6700 more makes 7950 ms and the scan is
        // still running; 100 ms more passes 8000 ms, and AddProductActivity replaces the scan
        // screen with the scan stopped.
        app.idle(6700);
        app.top(ScanActivity.class);
        app.idle(100);
        app.top(AddProductActivity.class);
        assertTrue(scans().isEmpty());
        assertEquals("[MINIVEE X@00:00:00:00:00:01, Amp@00:00:00:00:00:02, Plain@00:00:00:00:00:04]",
                found(SingleModel.getInstance().getDeviceModels()));
    }

    @Test
    public void noneFoundShowsDialogAndStopButtonGoesBack() {
        AppRunner app = openScan(null);
        app.idle(8000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(app.describe(), dialog.isShowing());
        assertEquals("No device found", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        app.settle().top(ProductListActivity.class);

        app.tap("scan_bt");
        feed("00:00:00:00:00:01", "MINIVEE X_BLE", HOM);
        // home_bt during a scan stops it and returns to the list; the result fed just before
        // neither opens AddProductActivity nor shows the dialog once the eight seconds pass.
        app.tap("home_bt").top(ProductListActivity.class);
        assertTrue(scans().isEmpty());
        app.idle(8000).top(ProductListActivity.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void scanBleFilterRules() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        List<DeviceModel> result = new ArrayList<>();
        ScanBle scan = ScanBle.getInstance();
        scan.bleScanChanged(result::addAll);
        scan.startScanBt();
        // Null and empty names, manufacturer data cut to two bytes, and a record with a name but
        // no manufacturer data are all dropped; the lowercase "_ble" suffix is still stripped, and
        // the repeated 05 device appears once.
        feed("00:00:00:00:00:01", null, HOM);
        feed("00:00:00:00:00:02", "", HOM);
        feed("00:00:00:00:00:03", "Short_BLE", new byte[]{2, 1, 6, 3, (byte) 0xFF, 'H', 'O'});
        feed("00:00:00:00:00:04", "Bare_BLE", new byte[]{2, 1, 6, 5, 9, 'B', 'a', 'r', 'e'});
        feed("00:00:00:00:00:05", "amp_ble", HOM);
        feed("00:00:00:00:00:05", "amp_ble", HOM);
        scan.stopScanBt();
        assertEquals("[amp@00:00:00:00:00:05]", found(result));
        result.clear();
        // A second scan with no results reports nothing carried over from the first one.
        scan.startScanBt();
        scan.stopScanBt();
        assertEquals("[]", found(result));
    }
}
