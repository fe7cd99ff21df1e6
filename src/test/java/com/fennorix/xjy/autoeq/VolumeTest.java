/*
 * Checks the volume tab with and without an amplifier: the slider's readout, the frames sent for
 * volume and phase, and the product image. It also checks that frames sent by the amplifier move
 * the slider and the phase switch without the app sending anything back.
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

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.fennorix.xjy.autoeq.amp.Amplifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The volume tab: slider, phase switch and product image. */
@RunWith(RobolectricTestRunner.class)
public class VolumeTest {
    @Before
    public void reset() throws Exception {
        AppRunner.resetSingletons();
    }

    private static boolean shows(AppRunner app, String asset) throws Exception {
        // Compares the shown image pixel by pixel with the asset decoded afresh, which is how a
        // test tells which picture is on screen.
        return ((BitmapDrawable) ((ImageView) app.find("productImg")).getDrawable()).getBitmap().sameAs(
                BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(asset)));
    }

    @Test
    public void sliderAndPhaseSendAndFollowTheDevice() throws Exception {
        Amplifier amp = new Amplifier("AA:BB:CC:DD:EE:00");
        AppRunner app = withoutDevice();
        assertTrue(shows(app, "MINIVEE X.png"));
        // The readout is consistent with progress × 30 / 99 rounded down: 33 shows "10", 66 shows
        // "20", 99 shows "30", and 9 shows " 2" (2.7 becomes 2, right-aligned in two characters).
        assertEquals("15", text(app, "textView12"));
        drag(app, "volSeekbar", 66);
        assertEquals("20", text(app, "textView12"));

        amp.volume = 33;
        amp.phase = 1;
        // The amplifier's volume and phase are set before connecting, so the tab must pick them up
        // on connect: the slider at 33 and the phase switch checked.
        connect(app, amp);
        SeekBar bar = (SeekBar) app.find("volSeekbar");
        CheckBox phase = (CheckBox) app.find("freSwitch");
        assertTrue(shows(app, "default.png"));
        assertFalse(shows(app, "MINIVEE X.png"));
        assertEquals(33, bar.getProgress());
        assertEquals("10", text(app, "textView12"));
        assertTrue(phase.isChecked());

        drag(app, "volSeekbar", 99);
        assertArrayEquals(bytes(0xEA, 6, 2, 0, 99, 0x6B), received(app, amp, 4));
        // One drag sends the same volume frame twice, as frames 2 and 3.
        assertArrayEquals(amp.received.get(2), amp.received.get(3));
        assertEquals(99, amp.volume);
        assertEquals("30", text(app, "textView12"));
        app.tap("freSwitch");
        assertArrayEquals(bytes(0xEA, 5, 5, 0, 0x0A), received(app, amp, 5));
        assertEquals(0, amp.phase);
        app.tap("freSwitch");
        assertArrayEquals(bytes(0xEA, 5, 5, 1, 0x0B), received(app, amp, 6));
        assertEquals(1, amp.phase);

        // amp.send runs on its own thread, and waitFor polls until the slider shows the incoming
        // value.
        new Thread(() -> amp.send(bytes(0xEA, 6, 2, 0, 9, 0))).start();
        waitFor(app, () -> bar.getProgress() == 9);
        assertEquals(" 2", text(app, "textView12"));
        new Thread(() -> amp.send(bytes(0xEA, 5, 5, 0, 0))).start();
        waitFor(app, () -> !phase.isChecked());
        // The count is still six: applying the incoming volume and phase sent nothing back to the
        // amplifier.
        assertEquals(6, amp.received.size());
    }
}
