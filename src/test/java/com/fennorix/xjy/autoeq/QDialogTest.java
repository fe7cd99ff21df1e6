/*
 * Opens the Q dialog from the EQ tab. It checks that OK writes the typed gain, frequency and Q
 * into the dragged band of SingleModel, the curve, the readouts and the amplifier, and that cancel
 * changes nothing. It also checks that each unparsable or out-of-range entry is refused with its
 * message, with focus placed on the offending field.
 */
package com.fennorix.xjy.autoeq;

import static com.fennorix.xjy.autoeq.DeviceListTest.waitFor;
import static com.fennorix.xjy.autoeq.EqTest.drag;
import static com.fennorix.xjy.autoeq.EqTest.texts;
import static com.fennorix.xjy.autoeq.EqTest.toEq;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.fennorix.xjy.adjusteq.CureView;
import com.fennorix.xjy.autoeq.activities.CustomDialog;
import com.fennorix.xjy.autoeq.activities.MainActivity;
import com.fennorix.xjy.autoeq.amp.Amplifier;
import com.fennorix.xjy.autoeq.models.EQMode;
import com.fennorix.xjy.autoeq.models.SingleModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QDialogTest {
    @Before
    public void reset() throws Exception {
        AppRunner.resetSingletons();
    }

    /**
     * Fills all three fields; each call replaces whatever the previous call left in them.
     */
    private static void type(AppRunner app, String gain, String freq, String q) {
        ((TextView) app.find("gainEdit")).setText(gain);
        ((TextView) app.find("freqEdit")).setText(freq);
        ((TextView) app.find("qEdit")).setText(q);
    }

    @Test
    public void okSetsTheDraggedBandCancelChangesNothing() throws Exception {
        Amplifier amp = new Amplifier("AA:BB:CC:DD:EE:00");
        AppRunner app = toEq(amp);
        View handle = app.find("touch2");
        drag(app, handle, 64, 40);
        int left = handle.getLeft();
        app.tap("qButton").top(CustomDialog.class);
        // After the drag, the dialog opens prefilled with that band's current values.
        assertTrue(app.describe(), app.describe().contains("[Gain (dB)] [-5] [Frequency (Hz)] [70] [Q] [4.2]"));
        type(app, "-3", "80", "2.5");
        app.tap("okBt").top(MainActivity.class);
        EQMode band = SingleModel.getInstance().getEqModes().get(1);
        assertEquals(80f, band.getFreq(), 0);
        // The model keeps gain as an offset: -3 dB is stored as 15, just as -18 dB becomes 0 in
        // okChecksEachInput.
        assertEquals(15, band.getGain());
        assertEquals(2.5f, band.getQvalue(), 0);
        assertEquals(2.5f, ((CureView) app.find("eqCurve")).getqValues()[1], 0);
        assertEquals("[-3.0] [80.0] [2.5]", texts(app));
        assertNotEquals(left, handle.getLeft());
        // The amplifier receives the same band with Q times ten, {15, 80, 25} for Q 2.5; waitFor
        // is needed because the send happens off the UI thread.
        waitFor(app, () -> Arrays.equals(amp.bands[1], new int[]{15, 80, 25}));
        // a later drag keeps the band's Q
        drag(app, handle, 0, 20);
        // The drag lowers the gain below 15 while Q stays 25, so dragging keeps the Q that was set
        // in the dialog.
        waitFor(app, () -> amp.bands[1][0] < 15 && amp.bands[1][2] == 25);

        int frames = amp.received.size();
        app.tap("qButton");
        type(app, "5", "100", "1");
        app.tap("btCancel").top(MainActivity.class);
        // The sleep and then the idle give any send caused by cancel time to show up before the
        // frame count is compared.
        Thread.sleep(200);
        app.idle(100);
        assertEquals(frames, amp.received.size());
        assertEquals(2.5f, band.getQvalue(), 0);
    }

    @Test
    public void okChecksEachInput() throws Exception {
        AppRunner app = toEq(null).tap("qButton");
        // Each row holds the gain, frequency and Q to type, the expected error text, and the field
        // that must hold focus after OK.
        String[][] wrong = {
                {"", "80", "2", "Please enter a valid gain.", "gainEdit"},
                {"7", "80", "2", "Gain must be between -18 and 6 dB.", "gainEdit"},
                {"-18.5", "80", "2", "Gain must be between -18 and 6 dB.", "gainEdit"},
                {"-3", "8o", "2", "Please enter a valid frequency.", "freqEdit"},
                {"-3", "23", "2", "Frequency must be between 24 and 200 Hz.", "freqEdit"},
                {"-3", "201", "2", "Frequency must be between 24 and 200 Hz.", "freqEdit"},
                {"-3", "80", "-", "Please enter a valid Q value.", "qEdit"},
                {"-3", "80", "0.05", "Q must be between 0.1 and 15.", "qEdit"},
                {"-3", "80", "15.5", "Q must be between 0.1 and 15.", "qEdit"}};
        for (String[] w : wrong) {
            type(app, w[0], w[1], w[2]);
            // Focus is moved away first, so the isFocused check below proves that OK itself moved
            // focus to the bad field.
            app.find("btCancel").requestFocus();
            app.tap("okBt").top(CustomDialog.class);
            assertEquals(w[3], ((TextView) app.find("errorTextView")).getText().toString());
            assertTrue(w[4], app.find(w[4]).isFocused());
        }
        // The bounds are inclusive: 6 dB, 24 Hz and Q 0.1 (".1" parses) pass here, and -18 dB, 200
        // Hz and Q 15 pass below.
        type(app, "6", "24", ".1");
        app.tap("okBt").top(MainActivity.class);
        assertEquals("[6.0] [24.0] [0.1]", texts(app));
        app.tap("qButton");
        type(app, "-18", "200", "15");
        app.tap("okBt").top(MainActivity.class);
        // No band was dragged in this test, so OK lands on band 0.
        EQMode band = SingleModel.getInstance().getEqModes().get(0);
        assertEquals(0, band.getGain());
        assertEquals(200f, band.getFreq(), 0);
        assertEquals(15f, band.getQvalue(), 0);
    }
}
