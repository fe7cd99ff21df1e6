/*
 * Robolectric tests of the auto-EQ tab against a simulated amplifier. The curve view must match
 * the dB values in SingleModel, its three check boxes toggle the three curves, and the buttons
 * send auto-EQ frames. Measurement frames, fed through the app or straight into SendReceive, must
 * turn levels into dB relative to their mean and, in one case, raise an out-of-range dialog.
 */
package com.fennorix.xjy.autoeq;

import static com.fennorix.xjy.autoeq.DeviceListTest.toDeviceList;
import static com.fennorix.xjy.autoeq.DeviceListTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fennorix.xjy.autoeq.amp.Amplifier;
import com.fennorix.xjy.autoeq.bleSendReceive.SendReceive;
import com.fennorix.xjy.autoeq.interfaces.OnAutoEQChangeListener;
import com.fennorix.xjy.autoeq.models.AutoEqModel;
import com.fennorix.xjy.autoeq.models.SingleModel;
import com.fennorix.xjy.autoeq.utils.AutoEQCurve;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AutoEqTest {
    private Amplifier amp;
    private AppRunner app;
    private AutoEQCurve curve;

    @Before
    public void reset() throws Exception {
        AppRunner.resetSingletons();
    }

    /** Connected to the stand-in amplifier, synced, on the auto-EQ tab. */
    private void toAutoEq() throws InterruptedException {
        // Connects through the device list to an amplifier at this address, opens the auto-EQ tab
        // and lets 100 ms pass before taking its curve view.
        amp = new Amplifier("AA:BB:CC:DD:EE:00");
        app = DeviceListTest.connect(toDeviceList("Amp"), amp);
        curve = (AutoEQCurve) app.tap("autoeq_tab_bt").idle(100).find("eqCurve");
    }

    /** Taps, then waits for the amplifier to get this auto-EQ frame. */
    private void tapSends(String id, int value) throws InterruptedException {
        // Counting frames before the tap lets the wait end on the first new frame, which is the
        // one checked.
        int n = amp.received.size();
        app.tap(id);
        waitFor(app, () -> amp.received.size() > n);
        // The last byte is 13 plus the value, so value 2 gives {..., 0, 2, 15}.
        assertArrayEquals(new byte[]{(byte) 0xEA, 6, 7, 0, (byte) value, (byte) (13 + value)}, amp.received.get(n));
    }

    private static float[] model(int kind) {
        float[] v = new float[12];
        for (int i = 0; i < 12; i++) {
            AutoEqModel m = SingleModel.getInstance().getAutoEqModels().get(i);
            // Kinds 0, 1 and 2 read the original, pre and corrected dB of the first twelve models;
            // any other kind also gives the corrected values.
            v[i] = kind == 0 ? m.getOrgDb() : kind == 1 ? m.getPreDb() : m.getCroDb();
        }
        return v;
    }

    private void assertCurves() {
        assertArrayEquals(model(0), curve.getCurveOldValues(), 0);
        assertArrayEquals(model(1), curve.getCurvePreValues(), 0);
        assertArrayEquals(model(2), curve.getCurveNewValues(), 0);
        // The drawing height leaves a 20 dp margin at the top and at the bottom.
        float h = curve.getHeight() - curve.dp(20) * 2;
        for (int i = 0; i < 12; i++) {
            // +12 dB maps to the top margin, -12 dB to the bottom one and 0 dB to the middle; for
            // example, 6 dB lies h/4 below the top margin.
            assertEquals((12 - model(0)[i]) * h / 24 + curve.dp(20), curve.oldCurve[i].y, 1e-3);
            assertEquals((12 - model(1)[i]) * h / 24 + curve.dp(20), curve.preCurve[i].y, 1e-3);
            assertEquals((12 - model(2)[i]) * h / 24 + curve.dp(20), curve.newCurve[i].y, 1e-3);
        }
    }

    @Test
    public void curvesFollowTheModelCheckBoxesHideThemButtonsSendAutoEq() throws Exception {
        toAutoEq();
        amp.progress = 50;
        assertTrue(curve.getHeight() > 0);
        assertCurves();
        app.tap("original");
        // original toggles the old curve, corrected the pre curve and golden_curve the new one;
        // after these four taps only the old curve shows.
        assertEquals("false true true", curve.showOldCurve + " " + curve.showPreCurve + " " + curve.showNewCurve);
        app.tap("corrected");
        assertEquals("false false true", curve.showOldCurve + " " + curve.showPreCurve + " " + curve.showNewCurve);
        app.tap("golden_curve").tap("original");
        assertEquals("true false false", curve.showOldCurve + " " + curve.showPreCurve + " " + curve.showNewCurve);
        // scanBt sends value 2, the first start tap sends 1 and the second sends 0.
        tapSends("scanBt", 2);
        tapSends("start", 1);
        Thread.sleep(100);
        app.idle(100);
        // The start box is still checked after the amplifier has had time to answer, so the next
        // tap turns it off.
        assertTrue(((CheckBox) app.find("start")).isChecked());
        tapSends("start", 0);
    }

    @Test
    public void measurementsRedrawCurvesAndTextsCompletionStopsAlertAbove12dB() throws Exception {
        toAutoEq();
        // Ten levels for each of the three kinds, sent in that order.
        amp.levels = new int[][]{{100, 200, 300, 400, 500, 600, 700, 800, 900, 1000},
                {300, 300, 300, 300, 300, 300, 300, 300, 300, 3000},
                {100, 100, 100, 100, 100, 600, 100, 100, 100, 100}};
        tapSends("start", 1);
        waitFor(app, () -> !((CheckBox) app.find("start")).isChecked());
        // Levels land in models 2 to 11. For kind 0 the mean of 100 to 1000 is 550, so model 2
        // gets 20·log10(100/550) ≈ -14.8 dB.
        assertEquals(20 * Math.log10(100 / 550.0), model(0)[2], 1e-4);
        // For kind 1 the mean is (9·300 + 3000)/10 = 570, and 3000 is the tenth level, which lands
        // in model 11.
        assertEquals(20 * Math.log10(3000 / 570.0), model(1)[11], 1e-4);
        // For kind 2 the mean is (9·100 + 600)/10 = 150, and 600/150 = 4 gives 20·log10 4 ≈ 12.04
        // dB at model 7.
        assertEquals(12.04, model(2)[7], 0.01);
        assertCurves();
        String texts = "";
        for (int i = 1; i <= 6; i++) texts += ((TextView) app.find("dbText" + i)).getText() + " ";
        // The six texts show the first six levels of the last kind sent.
        assertEquals("100.0 100.0 100.0 100.0 100.0 600.0 ", texts);
        // With the 12.04 dB peak at model 7, the test expects no alert.
        assertFalse(app.describe(), app.describe().contains("out of range"));

        // Moving the peak one level earlier, to model 6, is expected to raise the out-of-range
        // dialog.
        amp.levels[2] = new int[]{100, 100, 100, 100, 600, 100, 100, 100, 100, 100};
        tapSends("start", 1);
        waitFor(app, () -> app.describe().contains("dialog: [The Auto EQ result is out of range"));
        assertEquals(12.04, model(2)[6], 0.01);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog must end with the amplifier's auto-EQ state at 0.
        waitFor(app, () -> amp.autoEQ == 0);
    }

    @Test
    public void curveWithoutValueArraysTakesValuesBeforeLayout() {
        // Only the frequency labels are given, so the value arrays fall back to twelve zeros.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.frequencyLabels, "@array/auto_eq_frequency_labels").build();
        curve = new AutoEQCurve(RuntimeEnvironment.getApplication(), attrs);
        assertArrayEquals(new float[12], curve.getCurveNewValues(), 0);
        float[] old = new float[12];
        old[3] = 6;
        curve.setCurveOldValues(old);
        // Values set before layout are used once the view gets its 400×300 size.
        curve.layout(0, 0, 400, 300);
        assertEquals((12 - 6) * (300 - curve.dp(20) * 2) / 24f + curve.dp(20), curve.oldCurve[3].y, 1e-3);
    }

    @Test
    public void measurementFrameBecomesDbValuesPerKind() {
        SingleModel m = SingleModel.getInstance();
        StringBuilder kinds = new StringBuilder();
        SendReceive.getInstance().setAutoEQChangeListener(new OnAutoEQChangeListener.AutoEQChangeListener() {
            public void onAutoEQChanged(int kind) { kinds.append(kind); }
            public void onAutoEQComplete(byte type, byte progress) { }
        });
        // 0x8001 checks that the high byte is read unsigned, and the zero checks that a level of 0
        // counts as 1.
        int[] levels = {0x1234, 0x8001, 0x00FF, 0, 256, 1000, 1000, 1000, 1000, 1000};
        // The mean uses 1 for the zero level, as the assertions below do: (4660 + 32769 + 255 + 1
        // + 256 + 5000)/10 = 4294.1.
        double avg = (0x1234 + 0x8001 + 0xFF + 1 + 256 + 5000) / 10.0;
        for (int kind = 0; kind < 3; kind++) {
            int[] body = new int[23];
            // The body is 7, 1 and the kind, then ten levels as two bytes each, high byte first;
            // for example, 0x1234 becomes 0x12, 0x34.
            body[0] = 7;
            body[1] = 1;
            body[2] = kind;
            for (int i = 0; i < 10; i++) {
                body[3 + 2 * i] = levels[i] >> 8;
                body[4 + 2 * i] = levels[i] & 0xFF;
            }
            // notifyData is called directly, with no connection, and the assertions right after
            // expect its results at once.
            SendReceive.getInstance().notifyData(FrameTest.frame(body));
            float[] db = model(kind);
            // Models 0 and 1 hold fixed values, -12 and -6 dB, whatever the levels.
            assertEquals(-12f, db[0], 0);
            assertEquals(-6f, db[1], 0);
            for (int i = 0; i < 10; i++) {
                double level = levels[i] == 0 ? 1 : levels[i];
                // Each model keeps the raw level, with 0 read as 1, in temDb.
                assertEquals(level, m.getAutoEqModels().get(i + 2).getTemDb(), 0);
                assertEquals(20 * Math.log10(level / avg), db[i + 2], 1e-4);
            }
        }
        // The listener heard each kind once, in order.
        assertEquals("012", kinds.toString());
    }
}
