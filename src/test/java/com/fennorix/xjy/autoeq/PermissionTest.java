/*
 * Drives the app from select mode to the product list or to the permission screen, and checks
 * which screen ends up on top. It also checks how the permission screen's rows follow
 * SingleModel's EnviModel, and how permission results and Bluetooth state broadcasts move the app
 * on. Each test sets the phone's flags through AppRunner.phone before "no_bt" is tapped, because
 * that tap runs the check that picks the next screen. The stack sizes show which earlier screens
 * were finished along the way.
 */
package com.fennorix.xjy.autoeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;

import com.fennorix.xjy.autoeq.activities.MainActivity;
import com.fennorix.xjy.autoeq.activities.PermissionActivity;
import com.fennorix.xjy.autoeq.activities.ProductListActivity;
import com.fennorix.xjy.autoeq.models.EnviModel;
import com.fennorix.xjy.autoeq.models.SingleModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Select mode, the permission check, the permission screen and the Bluetooth state receiver. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    @Before
    public void reset() throws Exception {
        // JUnit runs this before every test; the loop in
        // checkRoutesToThePermissionScreenUnlessAllIsReady also calls it directly, so each of its
        // cases starts from the same state.
        AppRunner.resetSingletons();
    }

    private AppRunner toSelectMode() {
        // 1100 ms is past the launcher's one-second wait that StartTest pins down (still the
        // launcher at 900 ms, select mode at 1100 ms), so select mode is on top when this returns.
        return new AppRunner().start().idle(1100);
    }

    @Test
    public void yesOpensTheMainScreenForMiniveeX() {
        AppRunner app = toSelectMode().tap("yes_bt");
        app.top(MainActivity.class);
        assertEquals("MINIVEE X", SingleModel.getInstance().getCurrentDevice());
        assertEquals(2, app.stack.size()); // select mode stays below the main screen
    }

    @Test
    public void noChecksThePermissionsAndClosesSelectMode() {
        // All three flags are true, so nothing is missing: "no_bt" goes straight to the product
        // list and finishes select mode, which leaves a stack of one.
        AppRunner.phone(true, true, true);
        AppRunner app = toSelectMode().tap("no_bt");
        app.top(ProductListActivity.class);
        assertEquals(1, app.stack.size());
        assertEquals("DEFAULT", SingleModel.getInstance().getCurrentDevice());
    }

    @Test
    public void checkRoutesToThePermissionScreenUnlessAllIsReady() throws Exception {
        // Each row turns exactly one of the three flags off, for example {false, true, true}, so
        // any single missing piece must be enough to land on the permission screen.
        boolean[][] phones = {{false, true, true}, {true, false, true}, {true, true, false}};
        for (boolean[] phone : phones) {
            reset();
            // The preferences file is wiped by hand as well, so each case starts with an empty
            // "permission_prefs" instead of whatever the previous case left in it.
            RuntimeEnvironment.getApplication().getSharedPreferences("permission_prefs", 0).edit().clear().commit();
            AppRunner.phone(phone[0], phone[1], phone[2]);
            AppRunner app = toSelectMode().tap("no_bt");
            assertEquals(Arrays.toString(phone), PermissionActivity.class, app.top().getClass());
            assertEquals(1, app.stack.size());
        }
    }

    private AppRunner toPermissionScreen(boolean bluetooth) {
        // The last two flags are false, so the check fails and the permission screen opens; only
        // the Bluetooth flag varies between callers.
        AppRunner.phone(bluetooth, false, false);
        return toSelectMode().tap("no_bt");
    }

    @Test
    public void rowsShowEnviModel() {
        AppRunner app = toPermissionScreen(true);
        app.top(PermissionActivity.class);
        EnviModel env = SingleModel.getInstance().getEnviModel();
        CheckBox bluetooth = (CheckBox) app.find("bluetooth");
        CheckBox access = (CheckBox) app.find("locationAccess");
        CheckBox on = (CheckBox) app.find("locationOn");
        CheckBox nearby = (CheckBox) app.find("scanNearby");
        assertTrue(bluetooth.isChecked());
        // the screen asked for the nearby-devices permission: only that row shows
        assertEquals(View.GONE, access.getVisibility());
        assertEquals(View.GONE, on.getVisibility());
        assertEquals(View.VISIBLE, nearby.getVisibility());
        assertFalse(nearby.isChecked());

        // With the nearby flag off, the screen switches to the location rows: access and on become
        // visible and the nearby row hides. After settle, each row's check mark mirrors the new
        // model values, including Bluetooth turning unchecked.
        env.setNearBy(false);
        env.setLocationAccess(true);
        env.setLocationOn(true);
        env.setBluetoothOn(false);
        app.settle();
        assertEquals(View.VISIBLE, access.getVisibility());
        assertEquals(View.VISIBLE, on.getVisibility());
        assertEquals(View.GONE, nearby.getVisibility());
        assertTrue(access.isChecked());
        assertTrue(on.isChecked());
        assertFalse(bluetooth.isChecked());
    }

    @Test
    public void rowTapsAskOrOpenSettings() {
        AppRunner app = toPermissionScreen(true);
        PermissionActivity screen = app.top(PermissionActivity.class);
        // Intents the app launches outside itself collect in external; clearing the list makes
        // index 0 the one that the Bluetooth row opens.
        app.external.clear();

        app.tap("bluetooth");
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, app.external.get(0).getAction());

        // Turning the nearby flag off brings the location rows back so they can be tapped; settle
        // lets the screen redraw first.
        SingleModel.getInstance().getEnviModel().setNearBy(false);
        app.settle();
        app.tap("locationAccess");
        // The location-access row asks for a runtime permission instead of opening settings; 10050
        // is the same request code that permissionResultsUpdateEnviModelAndOpenTheList feeds back.
        assertEquals(10050, shadowOf(screen).getLastRequestedPermission().requestCode);

        app.tap("locationOn");
        Intent settings = app.external.get(app.external.size() - 1);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // back from the settings with location switched on: the screen re-checks
        AppRunner.phone(true, false, true);
        // receiveResult hands the settings intent back as the activity result, and that is what
        // makes the screen read the phone again and set the model's location flag.
        shadowOf(screen).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(SingleModel.getInstance().getEnviModel().isLocationOn());

        // asked once already (on create) and still denied: the app's settings open
        SingleModel.getInstance().getEnviModel().setNearBy(true);
        app.settle();
        app.tap("scanNearby");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app.external.get(app.external.size() - 1).getAction());

        app.tap("home_bt");
        assertTrue(screen.isFinishing());
        assertTrue(app.stack.isEmpty());
    }

    @Test
    public void permissionResultsUpdateEnviModelAndOpenTheList() {
        AppRunner app = toPermissionScreen(true);
        PermissionActivity screen = app.top(PermissionActivity.class);
        String[] scan = {Manifest.permission.BLUETOOTH_SCAN};

        // A denied scan result is handled without leaving the screen: the list opens further down
        // only once this permission comes back granted.
        screen.onRequestPermissionsResult(10054, scan, new int[]{PackageManager.PERMISSION_DENIED});
        app.settle();
        assertFalse(SingleModel.getInstance().getEnviModel().isScanNearBy());
        app.top(PermissionActivity.class);

        // No settle is needed here: the model's location flag is already set when
        // onRequestPermissionsResult returns.
        screen.onRequestPermissionsResult(10050, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(SingleModel.getInstance().getEnviModel().isLocationAccess());

        // The granted scan result is what moves the app on: after settle the product list is on
        // top and this screen is finishing.
        screen.onRequestPermissionsResult(10054, scan, new int[]{PackageManager.PERMISSION_GRANTED});
        app.settle();
        assertTrue(SingleModel.getInstance().getEnviModel().isScanNearBy());
        app.top(ProductListActivity.class);
        assertTrue(screen.isFinishing());
    }

    private static void bluetoothState(int state) {
        // Sends the same ACTION_STATE_CHANGED broadcast the system sends when the adapter changes
        // state, with the new state in EXTRA_STATE, so the app's registered receiver gets it.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
    }

    @Test
    public void bluetoothOffClosesAllAndOnOpensTheList() {
        AppRunner.phone(true, true, true);
        AppRunner app = toSelectMode().tap("no_bt");
        app.top(ProductListActivity.class);

        // Bluetooth off: every open screen closes and only the permission screen is left, with the
        // model's Bluetooth flag cleared.
        AppRunner.phone(false, true, true);
        bluetoothState(BluetoothAdapter.STATE_OFF);
        app.settle();
        app.top(PermissionActivity.class);
        assertEquals(1, app.stack.size());
        assertFalse(SingleModel.getInstance().getEnviModel().isBluetoothOn());

        // on, but the nearby-devices permission is not granted: nothing opens
        SingleModel.getInstance().getEnviModel().setScanNearBy(true);
        AppRunner.phone(true, false, true);
        bluetoothState(BluetoothAdapter.STATE_ON);
        app.settle();
        app.top(PermissionActivity.class);
        assertTrue(SingleModel.getInstance().getEnviModel().isBluetoothOn());

        // With all three flags true, the next ON broadcast opens the product list as the only
        // screen.
        AppRunner.phone(true, true, true);
        bluetoothState(BluetoothAdapter.STATE_ON);
        app.settle();
        app.top(ProductListActivity.class);
        assertEquals(1, app.stack.size());
    }
}
