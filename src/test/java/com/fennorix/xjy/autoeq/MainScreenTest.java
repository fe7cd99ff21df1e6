/*
 * Walks the main screen from a fresh start: tab switching, back to the mode choice, the about
 * dialog, and the factory reset with and without a connected Amplifier. Its static helpers are
 * shared with CrossOverTest. withoutDevice and connect bring the app to the main screen, drag
 * turns a slider value into a touch position, and received waits for an exact frame count.
 */
package com.fennorix.xjy.autoeq;

import static com.fennorix.xjy.autoeq.DeviceListTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fennorix.xjy.autoeq.activities.MainActivity;
import com.fennorix.xjy.autoeq.activities.SelectModeActivity;
import com.fennorix.xjy.autoeq.activities.StartActivity;
import com.fennorix.xjy.autoeq.amp.Amplifier;
import com.fennorix.xjy.autoeq.bleSendReceive.SendReceive;
import com.fennorix.xjy.autoeq.models.AutoEqModel;
import com.fennorix.xjy.autoeq.models.SingleModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen: tabs, home and back, the about dialog and the factory reset. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Amplifier amp;

    @Before
    public void reset() throws Exception {
        AppRunner.resetSingletons();
        amp = new Amplifier("AA:BB:CC:DD:EE:00");
    }

    /** Phone ready, the amplifier saved as "Amp": start → Yes, the main screen without a device. */
    static AppRunner withoutDevice() {
        AppRunner.phone(true, true, true);
        // The saved MAC matches the Amplifier built in reset, so connect later reaches it.
        DeviceListTest.save("Amp", "AA:BB:CC:DD:EE:00");
        AppRunner app = new AppRunner().start().idle(1100).tap("yes_bt");
        app.top(MainActivity.class);
        return app;
    }

    /** From the main screen: home → No → the saved amplifier → the main screen, synced. */
    static void connect(AppRunner app, Amplifier amp) throws InterruptedException {
        DeviceListTest.connect(app.tap("home_bt").tap("no_bt"), amp);
    }

    /** A finger put down on the bar at this value and lifted there (one pixel per value needs a wide bar). */
    static void drag(AppRunner app, String id, int value) {
        SeekBar bar = (SeekBar) app.find(id);
        // Maps the value linearly over the track between the paddings. With width 1000, no padding
        // and max 255, value 120 lands at x = 470.6.
        float x = bar.getPaddingLeft() + value * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / (float) bar.getMax();
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        app.settle();
    }

    /** Waits until the amplifier has received this many frames (and no more); the last one. */
    static byte[] received(AppRunner app, Amplifier amp, int count) throws InterruptedException {
        waitFor(app, () -> amp.received.size() >= count);
        // The extra 100 ms gives a stray extra frame time to arrive, so the exact-count check
        // below can catch it.
        Thread.sleep(100);
        app.settle();
        assertEquals(count, amp.received.size());
        // Counts are per test and start at 1: count 3 returns the third frame.
        return amp.received.get(count - 1);
    }

    static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) b[i] = (byte) values[i];
        return b;
    }

    static String text(AppRunner app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    private static void setCroDbs() {
        for (AutoEqModel m : SingleModel.getInstance().getAutoEqModels()) m.setCroDb(3);
    }

    private static void assertCroDbsZero() {
        for (AutoEqModel m : SingleModel.getInstance().getAutoEqModels()) assertEquals(0f, m.getCroDb(), 0);
    }

    @Test
    public void tabsHomeBackAboutAndFactoryReset() throws Exception {
        AppRunner app = withoutDevice();
        MainActivity main = app.top(MainActivity.class);
        String[] tabs = {"eq_tab_bt", "autoeq_tab_bt", "cross_tab_bt", "vol_tab_bt"};
        String[] titles = {"EQ", "Auto EQ", "Cross Over", "Volume"};
        // Two rounds show that revisiting a tab reuses its fragment: after eight taps the manager
        // still holds four.
        for (int round = 0; round < 2; round++) {
            for (int t = 0; t < 4; t++) {
                app.tap(tabs[t]);
                assertEquals(titles[t], text(app, "titleText"));
                Fragment[] shown = {main.eqFragment, main.autoEqFragment, main.crossOverFragment, main.volumeFragment};
                // Exactly one fragment is visible, the one matching the tab just tapped.
                for (int f = 0; f < 4; f++) assertEquals(f == t, shown[f] != null && shown[f].isVisible());
            }
        }
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());

        setCroDbs();
        // Back leaves the main screen for the mode choice, clears the main-screen flag and zeroes
        // every cross dB.
        main.getOnBackPressedDispatcher().onBackPressed();
        app.settle().top(SelectModeActivity.class);
        assertFalse(SendReceive.getInstance().isMainActivity());
        assertCroDbsZero();

        // A long press on edit asks for a factory reset; confirming it with no device stays on the
        // main screen.
        app.tap("yes_bt").find("edit_bt").performLongClick();
        press(AlertDialog.BUTTON_POSITIVE);
        app.idle(100).top(MainActivity.class);

        amp.fwVersion = 0x23;
        amp.month = 7;
        amp.day = 4;
        amp.year = 2025;
        amp.volume = 66;
        setCroDbs();
        connect(app, amp);
        // Connecting also zeroes the cross dBs set just before it.
        assertCroDbsZero();
        app.tap("edit_bt");
        assertTrue(app.describe(), app.describe().contains(
                "[Device Model : AMP-200\nFW Version : v2.3\nFW Release Date : 07-04-2025\n"));
        press(AlertDialog.BUTTON_NEGATIVE);
        app.find("edit_bt").performLongClick();
        // Declining the reset sends nothing; only the confirmed one below makes the third frame.
        press(AlertDialog.BUTTON_NEGATIVE);
        app.find("edit_bt").performLongClick();
        press(AlertDialog.BUTTON_POSITIVE);
        // Reset frame checksum: 5 + 0xAB + 0 = 0xB0.
        assertArrayEquals(bytes(0xEA, 5, 0xAB, 0, 0xB0), received(app, amp, 3));
        // The amplifier applies the reset, leaving volume 30 instead of the 66 set above.
        assertEquals(30, amp.volume);
        // After the reset the app restarts at the start screen with nothing else on the stack,
        // then moves to the mode choice after 1100 ms.
        waitFor(app, () -> app.top() instanceof StartActivity && app.stack.size() == 1);
        assertFalse(SendReceive.getInstance().isMainActivity());
        app.idle(1100).top(SelectModeActivity.class);
    }
}
