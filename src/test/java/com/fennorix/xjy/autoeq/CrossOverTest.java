/*
 * Exercises the cross-over tab, first without a device and then connected to an Amplifier. Each
 * slider drag sends one 7-byte frame whose fourth byte picks the control: 0 cross, 1 sub
 * high-pass, 2 output high-pass, and 0xFE or 0xFF to switch high-pass on or off. The last byte is
 * the sum of bytes 1 to 5, kept to 8 bits. Runs at w640dp so drag() gets a bar wide enough for one
 * pixel per value.
 */
package com.fennorix.xjy.autoeq;

import static com.fennorix.xjy.autoeq.DeviceListTest.waitFor;
import static com.fennorix.xjy.autoeq.MainScreenTest.bytes;
import static com.fennorix.xjy.autoeq.MainScreenTest.connect;
import static com.fennorix.xjy.autoeq.MainScreenTest.drag;
import static com.fennorix.xjy.autoeq.MainScreenTest.received;
import static com.fennorix.xjy.autoeq.MainScreenTest.text;
import static com.fennorix.xjy.autoeq.MainScreenTest.withoutDevice;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import com.fennorix.xjy.autoeq.activities.MainActivity;
import com.fennorix.xjy.autoeq.amp.Amplifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cross-over tab: three sliders and the high-pass switch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp")
public class CrossOverTest {
    @Before
    public void reset() throws Exception {
        AppRunner.resetSingletons();
    }

    /**
     * Reads the cross, sub high-pass and output high-pass labels, in that order.
     */
    private static String texts(AppRunner app) {
        return text(app, "textView9") + " " + text(app, "textView11") + " " + text(app, "textView13");
    }

    /** Taps the high-pass switch (the volume tab's phase switch has the same id). */
    private static void highPass(AppRunner app) {
        app.top(MainActivity.class).crossOverFragment.getView().findViewById(R.id.freSwitch).performClick();
        app.settle();
    }

    @Test
    public void slidersAndHighPassSendAndFollowTheDevice() throws Exception {
        Amplifier amp = new Amplifier("AA:BB:CC:DD:EE:00");
        AppRunner app = withoutDevice().tap("cross_tab_bt");
        assertEquals("52 35 152", texts(app));
        drag(app, "crossSeekBar", 120);
        drag(app, "subHPSeekBar", 80);
        assertEquals("120 80 152", texts(app));

        amp.crossOver = new int[]{90, 40, 210};
        connect(app, amp);
        app.tap("cross_tab_bt");
        SeekBar out = (SeekBar) app.find("outHPseekBar");
        assertEquals("90 40 210", texts(app));
        assertEquals(210, out.getProgress());

        drag(app, "crossSeekBar", 255);
        // Checksum worked: 7 + 8 + 0 + 0 + 0xFF = 0x10E, kept to 0x0E.
        assertArrayEquals(bytes(0xEA, 7, 8, 0, 0, 0xFF, 0x0E), received(app, amp, 3));
        drag(app, "subHPSeekBar", 0);
        assertArrayEquals(bytes(0xEA, 7, 8, 1, 0, 0, 0x10), received(app, amp, 4));
        assertEquals("255 0 210", texts(app));
        assertArrayEquals(new int[]{255, 0, 210}, amp.crossOver);

        highPass(app);
        // Switching high-pass on sends 0xFE with the current output value 210: 7 + 8 + 0xFE + 210
        // = 0x1DF, so 0xDF.
        assertArrayEquals(bytes(0xEA, 7, 8, 0xFE, 0, 210, 0xDF), received(app, amp, 5));
        assertEquals(1, amp.hp);
        drag(app, "outHPseekBar", 230);
        assertArrayEquals(bytes(0xEA, 7, 8, 2, 0, 230, 0xF7), received(app, amp, 6));
        highPass(app);
        // High-pass off disables the output slider and sends 0xFF with the value 230.
        assertFalse(out.isEnabled());
        assertArrayEquals(bytes(0xEA, 7, 8, 0xFF, 0, 230, 0xF4), received(app, amp, 7));
        assertEquals(0, amp.hp);
        // The disabled slider ignores this drag: no frame goes out and its label stays 230.
        drag(app, "outHPseekBar", 100);
        highPass(app);
        assertTrue(out.isEnabled());
        received(app, amp, 8);
        assertEquals("255 0 230", texts(app));

        // The amplifier pushes a sub high-pass value from another thread; the slider follows and
        // nothing is echoed back, so the count stays at 8.
        new Thread(() -> amp.send(bytes(0xEA, 7, 8, 1, 0, 70, 0))).start();
        waitFor(app, () -> ((SeekBar) app.find("subHPSeekBar")).getProgress() == 70);
        assertEquals("255 70 230", texts(app));
        assertEquals(8, amp.received.size());
    }
}
