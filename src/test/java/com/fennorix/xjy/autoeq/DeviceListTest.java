/*
 * Covers the saved-device list. The helpers here seed the device database, walk the app from start
 * to the list and poll while background threads run; other test classes reuse them. The tests
 * check that rows mirror the database, that a resumed list picks up new rows, and that edit mode
 * renames and deletes through the complete button.
 */
package com.fennorix.xjy.autoeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fennorix.xjy.autoeq.activities.MainActivity;
import com.fennorix.xjy.autoeq.activities.ProductListActivity;
import com.fennorix.xjy.autoeq.amp.Amplifier;
import com.fennorix.xjy.autoeq.data.DeviceDataBase;
import com.fennorix.xjy.autoeq.models.SingleModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {
    @Before
    public void reset() throws Exception {
        AppRunner.resetSingletons();
    }

    /** Permissions granted, Bluetooth and location on, these devices saved: start → No → device list. */
    static AppRunner toDeviceList(String... names) {
        AppRunner.phone(true, true, true);
        // MACs end in the index digit, so the first device is ...:00, the address the tests'
        // Amplifier uses; names past the tenth would get a two-digit suffix.
        for (int i = 0; i < names.length; i++) save(names[i], "AA:BB:CC:DD:EE:0" + i);
        // The start screen gives way to the mode choice after 1100 ms of looper time, and No leads
        // to the list.
        AppRunner app = new AppRunner().start().idle(1100).tap("no_bt");
        app.top(ProductListActivity.class);
        return app;
    }

    /** Taps the first saved device; waits until the main screen is open and synced with amp. */
    static AppRunner connect(AppRunner app, Amplifier amp) throws InterruptedException {
        app.tap("cardView");
        // Done only when the main screen is on top and preset 5's name matches amp's, which shows
        // the sync reply has been applied.
        waitFor(app, () -> app.top() instanceof MainActivity && SingleModel.getInstance()
                .getCurvePresetModels().get(5).getPresetName().equals(amp.presetNames[5]));
        return app;
    }

    static void save(String name, String mac) {
        ContentValues v = new ContentValues();
        v.put(DeviceDataBase.DEVICE_NAME, name);
        // The name and rename columns start out equal; renaming changes the rename column, which
        // savedNames reads and the list shows.
        v.put(DeviceDataBase.DEVICE_RENAME, name);
        v.put(DeviceDataBase.DEVICE_MAC, mac);
        DeviceDataBase.getInstance(RuntimeEnvironment.getApplication()).insert(v);
    }

    /** Polls while the app's own threads work, idling the main looper. */
    static void waitFor(AppRunner app, BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 25 ms real sleep plus 50 ms of looper time, about 5 s of wall time.
        // Then it fails with an assertion if done never became true.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            app.idle(50);
        }
        assertTrue(done.getAsBoolean());
    }

    static List<String> savedNames() {
        List<String> names = new ArrayList<>();
        Cursor c = DeviceDataBase.getInstance(RuntimeEnvironment.getApplication()).queryAll();
        while (c.moveToNext()) names.add(c.getString(c.getColumnIndex(DeviceDataBase.DEVICE_RENAME)));
        c.close();
        return names;
    }

    private static View row(AppRunner app, int i, int id) {
        return ((RecyclerView) app.find("devicesList")).getChildAt(i).findViewById(id);
    }

    @Test
    public void listShowsSavedDevicesAndRefreshesOnResume() {
        AppRunner app = toDeviceList("Den", "Garage");
        assertTrue(app.describe(), app.describe().contains("[Den] [More] [Bluetooth] [Garage] [More]"));
        save("Attic", "AA:BB:CC:DD:EE:09");
        // Pause and resume reload the list, so the row saved after start appears.
        app.stack.get(0).pause().resume();
        app.settle();
        assertTrue(app.describe(), app.describe().contains("[Garage] [More] [Bluetooth] [Attic]"));
    }

    @Test
    public void editRenamesAndDeletes() {
        AppRunner app = toDeviceList("Den", "Garage", "Attic");
        app.tap("edit_bt");
        assertEquals(View.GONE, app.find("edit_bt").getVisibility());
        assertEquals(View.VISIBLE, app.find("complete_bt").getVisibility());
        for (int i = 0; i < 3; i++) assertEquals(View.VISIBLE, row(app, i, R.id.btDelete).getVisibility());

        // In edit mode a card tap opens that row's name editor instead of connecting, and other
        // rows keep theirs hidden.
        row(app, 1, R.id.cardView).performClick();
        app.settle();
        EditText name = (EditText) row(app, 1, R.id.editName);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals(View.GONE, row(app, 0, R.id.editName).getVisibility());
        name.setText("Kitchen");
        // Complete writes the edited name to the database, leaves edit mode and hides the delete
        // buttons.
        app.tap("complete_bt");
        assertEquals(List.of("Den", "Kitchen", "Attic"), savedNames());
        assertEquals(View.VISIBLE, app.find("edit_bt").getVisibility());
        assertEquals(View.GONE, row(app, 1, R.id.btDelete).getVisibility());
        assertTrue(app.describe(), app.describe().contains("[Den] [More] [Bluetooth] [Kitchen] [More]"));

        app.tap("edit_bt");
        row(app, 0, R.id.btDelete).performClick();
        // The deletion reaches the database on complete, and the list shrinks to two rows.
        app.tap("complete_bt");
        assertEquals(List.of("Kitchen", "Attic"), savedNames());
        assertEquals(2, ((RecyclerView) app.find("devicesList")).getChildCount());
    }
}
