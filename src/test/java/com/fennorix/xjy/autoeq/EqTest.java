/*
 * Drives the EQ tab's six drag handles. It checks that handle position, the band model, the value
 * texts, the curve view and the Amplifier's stored bands stay in step, whether a change comes from
 * a drag, a device band frame or the reset button. Band gain is stored with an offset of 18: 24 is
 * +6 dB, 13 is -5 dB, 0 is -18 dB and 18 is flat.
 */
package com.fennorix.xjy.autoeq;

import static com.fennorix.xjy.autoeq.DeviceListTest.toDeviceList;
import static com.fennorix.xjy.autoeq.DeviceListTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.fennorix.xjy.adjusteq.CureView;
import com.fennorix.xjy.autoeq.amp.Amplifier;
import com.fennorix.xjy.autoeq.bleSendReceive.SendReceive;
import com.fennorix.xjy.autoeq.models.EQMode;
import com.fennorix.xjy.autoeq.models.SingleModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EqTest {
    @Before
    public void reset() throws Exception {
        AppRunner.resetSingletons();
    }

    /** The main screen's EQ tab: connected to amp (start → No → device list → tap it), or with no device. */
    static AppRunner toEq(Amplifier amp) throws InterruptedException {
        AppRunner app;
        // A null amp takes the Yes path to the main screen with no connection, as CureViewTest
        // uses.
        if (amp == null) {
            app = new AppRunner().start().idle(1100).tap("yes_bt");
        } else {
            app = DeviceListTest.connect(toDeviceList("Amp"), amp);
        }
        return app.tap("eq_tab_bt").idle(100);
    }

    /** Drags a handle by (dx, dy) through the app's touch listener. */
    static void drag(AppRunner app, View handle, float dx, float dy) {
        // The down is at the origin and the move and up are at (dx, dy), so the handle is
        // displaced by exactly that offset.
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_MOVE, dx, dy, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, dx, dy, 0));
        app.idle(100);
    }

    static String texts(AppRunner app) {
        // Keeps what describe() shows between "[EQ] [Edit] " and "[1]": the touched band's gain,
        // frequency and Q texts.
        return app.describe().replaceAll(".*\\[EQ] \\[Edit] (.*) \\[1].*", "$1");
    }

    static View[] handles(AppRunner app) {
        View[] h = new View[6];
        for (int i = 0; i < 6; i++) h[i] = app.find("touch" + (i + 1));
        return h;
    }

    @Test
    public void handlesFollowTheBandsDragResetAndDeviceFrames() throws Exception {
        Amplifier amp = new Amplifier("AA:BB:CC:DD:EE:00");
        AppRunner app = toEq(amp);
        View[] h = handles(app);
        int[][] start = new int[6][];
        for (int i = 0; i < 6; i++) {
            start[i] = new int[]{h[i].getLeft(), h[i].getTop()};
            // At rest the handles share one height and run left to right in band order.
            assertEquals(start[0][1], start[i][1]);
            if (i > 0) assertTrue(start[i][0] > start[i - 1][0]);
        }

        // the device's band frame: band 3 at 150 Hz, +6 dB goes to the top, right of band 6
        SendReceive.getInstance().notifyData(FrameTest.frame(3, 0, 2, 24, 0, 150, 20));
        app.idle(100);
        assertEquals(5, h[2].getTop());
        assertTrue(h[2].getLeft() > h[5].getLeft());
        assertEquals(6f, ((CureView) app.find("eqCurve")).getDbs()[2], 0);

        // drag band 2 right and down: 70 Hz, -5 dB; texts, curve and frame follow
        drag(app, h[1], 64, 40);
        EQMode band = SingleModel.getInstance().getEqModes().get(1);
        assertEquals(70f, band.getFreq(), 0);
        assertEquals(13, band.getGain());
        // Q 42 reads as 4.2.
        assertEquals("[-5dB] [70Hz] [4.2]", texts(app));
        assertEquals(-5f, ((CureView) app.find("eqCurve")).getDbs()[1], 0);
        // The amplifier stores each band as gain, frequency and Q in tenths.
        waitFor(app, () -> Arrays.equals(amp.bands[1], new int[]{13, 70, 42}));
        assertEquals(150, h[1].getLeft(), 6);
        assertEquals(100, h[1].getTop(), 6);
        // past the edges: the handle stops at 200 Hz, -18 dB
        drag(app, h[4], 900, 900);
        assertEquals("[-18dB] [200Hz] [4.2]", texts(app));
        waitFor(app, () -> Arrays.equals(amp.bands[4], new int[]{0, 200, 42}));

        int sent = amp.received.size();
        app.tap("fat_bt");
        // Reset puts every handle back where it started, before any drag or frame.
        for (int i = 0; i < 6; i++) assertArrayEquals(start[i], new int[]{h[i].getLeft(), h[i].getTop()});
        // reset's six quick band frames each carry their own band
        waitFor(app, () -> amp.received.size() >= sent + 6);
        // Byte 4 of each band frame is the band index; sorting hides the order in which the six
        // frames go out.
        assertEquals("[0, 1, 2, 3, 4, 5]", amp.received.subList(sent, sent + 6).stream()
                .map(f -> (int) f[4]).sorted().collect(java.util.stream.Collectors.toList()).toString());
        // Band 2 is back to flat gain 18 at 39 Hz; bands 3 and 5 return to 51 Hz and 90 Hz.
        assertEquals(18, band.getGain());
        assertEquals(39f, band.getFreq(), 0);
        waitFor(app, () -> Arrays.equals(amp.bands[1], new int[]{18, 39, 42})
                && Arrays.equals(amp.bands[2], new int[]{18, 51, 42}) && Arrays.equals(amp.bands[4], new int[]{18, 90, 42}));
    }
}
