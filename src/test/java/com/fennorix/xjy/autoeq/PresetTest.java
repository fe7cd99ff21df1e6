/*
 * Drives the preset screen, opened from the EQ tab in both select and save mode, against an
 * Amplifier. It checks the frame each OK sends, the model and band handle it updates, and that OK
 * with no pick, or cancel after a pick, sends nothing. pick opens the preset list, taps one row
 * and checks that the list closes again, so every call must start with the list hidden.
 */
package com.fennorix.xjy.autoeq;

import static com.fennorix.xjy.autoeq.DeviceListTest.waitFor;
import static com.fennorix.xjy.autoeq.EqTest.toEq;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennorix.xjy.autoeq.activities.MainActivity;
import com.fennorix.xjy.autoeq.activities.PresetActivity;
import com.fennorix.xjy.autoeq.amp.Amplifier;
import com.fennorix.xjy.autoeq.models.SingleModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PresetTest {
    @Before
    public void reset() throws Exception {
        AppRunner.resetSingletons();
    }

    /** Opens the list and picks the preset in row i. */
    private static void pick(AppRunner app, int i) {
        assertEquals(View.GONE, app.find("presetList").getVisibility());
        app.tap("pre_more_bt");
        assertEquals(View.VISIBLE, app.find("presetList").getVisibility());
        ((RecyclerView) app.find("presetList")).getChildAt(i).performClick();
        app.settle();
        assertEquals(View.GONE, app.find("presetList").getVisibility());
        assertFalse(((CheckBox) app.find("pre_more_bt")).isChecked());
    }

    @Test
    public void selectAndSaveSendThePresetFrame() throws Exception {
        Amplifier amp = new Amplifier("AA:BB:CC:DD:EE:00");
        amp.presetNames[1] = "Rock";
        AppRunner app = toEq(amp);
        amp.presetBands[1][0] = new int[]{12, 45, 30};
        View handle = app.find("touch1");
        int top = handle.getTop();

        app.tap("select_preset").top(PresetActivity.class);
        app.tap("pre_more_bt");
        // Unnamed slots show "Preset" followed by the slot index plus one (slot 0 shows "Preset1",
        // slot 2 shows "Preset3"); slot 1 shows the name set on the amplifier.
        assertTrue(app.describe(), app.describe().contains("[More ✓] [Preset1] [Rock] [Preset3]"));
        // Closes the list again, because pick expects to find it hidden.
        app.tap("pre_more_bt");
        pick(app, 1);
        assertEquals("Rock", ((TextView) app.find("presetName")).getText().toString());
        // The frame count before OK is kept so that the frame OK sends can be read at exactly that
        // index.
        int frames = amp.received.size();
        app.tap("bt_ok").top(MainActivity.class);
        // The send and the model update happen off the UI thread, so waitFor polls until band 0
        // holds the preset's gain of 12 before the frame is compared.
        waitFor(app, () -> SingleModel.getInstance().getEqModes().get(0).getGain() == 12);
        assertArrayEquals(FrameTest.frame(3, 2, 1, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0), amp.received.get(frames));
        assertEquals(45f, SingleModel.getInstance().getEqModes().get(0).getFreq(), 0);
        // The preset's band 0 values {12, 45, 30} reach the model as gain 12 and frequency 45, and
        // the band handle is drawn lower on the screen.
        assertTrue(handle.getTop() > top);

        // save: the current bands under the typed name
        app.tap("save_preset").top(PresetActivity.class);
        pick(app, 3);
        ((TextView) app.find("presetName")).setText("Club");
        app.tap("bt_ok").top(MainActivity.class);
        waitFor(app, () -> "Club".equals(SingleModel.getInstance().getCurvePresetModels().get(3).getPresetName()));
        // Saving copies the current band 0, still {12, 45, 30} from the selected preset, into slot
        // 3 under the typed name.
        assertArrayEquals(FrameTest.frame(3, 2, 0, 4, 'C', 'l', 'u', 'b', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0), amp.received.get(frames + 1));
        assertArrayEquals(new int[]{12, 45, 30}, amp.presetBands[3][0]);

        // OK with nothing picked, and cancel after a pick, send nothing
        frames = amp.received.size();
        app.tap("select_preset").tap("bt_ok").top(MainActivity.class);
        app.tap("save_preset");
        pick(app, 2);
        app.tap("bt_cancel").top(MainActivity.class);
        app.tap("select_preset").tap("pre_more_bt");
        assertTrue(app.describe(), app.describe().contains("[Rock] [Preset3] [Club]"));
        // Sends run on their own threads, so the sleep gives any stray frame time to arrive before
        // the count is compared.
        Thread.sleep(200);
        assertEquals(frames, amp.received.size());
    }
}
