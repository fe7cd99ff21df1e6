/*
 * Drives the connect flow against an in-process Amplifier. Tapping a saved device card opens the
 * connect dialog, the app sends its handshake and sync frames, and the main screen opens once the
 * model holds the amplifier's state. Each test starts from resetSingletons and a list with one
 * device, so amp.received counts every frame sent across reconnects within a test.
 */
package com.fennorix.xjy.autoeq;

import static com.fennorix.xjy.autoeq.DeviceListTest.toDeviceList;
import static com.fennorix.xjy.autoeq.DeviceListTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;

import com.fennorix.xjy.autoeq.activities.MainActivity;
import com.fennorix.xjy.autoeq.activities.PresetActivity;
import com.fennorix.xjy.autoeq.activities.ProductListActivity;
import com.fennorix.xjy.autoeq.amp.Amplifier;
import com.fennorix.xjy.autoeq.models.RemoteDeviceInfo;
import com.fennorix.xjy.autoeq.models.SingleModel;
import com.fennorix.xjy.autoeq.utils.ConnectDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    private Amplifier amp;
    private AppRunner app;

    @Before
    public void reset() throws Exception {
        AppRunner.resetSingletons();
        amp = new Amplifier("AA:BB:CC:DD:EE:00");
        app = toDeviceList("Amp");
    }

    /**
     * frames is the total amp.received must reach, counted from the start of the test rather than
     * per call. The preset 5 name check ensures the sync reply has been applied before returning.
     */
    private void connect(int frames) throws InterruptedException {
        app.tap("cardView");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(app, () -> amp.received.size() == frames && app.top() instanceof MainActivity
                && SingleModel.getInstance().getCurvePresetModels().get(5).getPresetName().equals(amp.presetNames[5]));
    }

    @Test
    public void tapConnectsHandshakesOpensMainAndSyncs() throws Exception {
        amp.volume = 66;
        amp.bands[2] = new int[]{24, 1000, 15};
        amp.presetNames[5] = "Party";
        connect(2);
        // The handshake goes out before the sync request.
        assertArrayEquals(SingleModel.HAND_CMD, amp.received.get(0));
        assertArrayEquals(SingleModel.SYNC_CMD, amp.received.get(1));
        RemoteDeviceInfo info = SingleModel.getInstance().getRemoteDeviceInfo();
        assertEquals("AMP-200", info.getDeviceName());
        assertEquals(3, info.getFwVersion());
        assertEquals(24, info.getYear());
        SingleModel m = SingleModel.getInstance();
        assertEquals(66, m.getVolModel().getVolume());
        assertEquals(200, m.getCrossOverModel().getOutHP());
        assertEquals(24, m.getEqModes().get(2).getGain());
        assertEquals(1000f, m.getEqModes().get(2).getFreq(), 0);
        assertEquals("Preset1", m.getCurvePresetModels().get(0).getPresetName());
        // A completed connection dismisses the connect dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void lostLinkGoesBackToTheListFromAnyScreen() throws Exception {
        // With mute set the amplifier stays silent, so only the handshake arrives and the app is
        // still waiting when the link drops.
        amp.mute = true;
        app.tap("cardView");
        waitFor(app, () -> amp.received.size() == 1);
        amp.dropLink();
        app.idle(100);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        app.top(ProductListActivity.class);

        amp.mute = false;
        // Counts carry over: the one frame from the failed attempt plus handshake and sync make 3,
        // and the next reconnect below reaches 5.
        connect(3);
        app.tap("eq_tab_bt").tap("select_preset").top(PresetActivity.class);
        amp.dropLink();
        app.idle(100);
        app.top(ProductListActivity.class);
        // Losing the link from a deeper screen unwinds the whole stack, leaving only the list.
        assertEquals(1, app.stack.size());

        connect(5);
    }

    @Test
    public void leavingTheListWhileConnectingStopsTheDialogsAnimation() throws Exception {
        amp.mute = true;
        app.tap("cardView");
        // myHandler is private, so reflection reads the dialog's handler; a pending message 0
        // means the animation is still scheduled.
        Field handler = ConnectDialog.class.getDeclaredField("myHandler");
        handler.setAccessible(true);
        assertTrue(((Handler) handler.get(ConnectDialog.getInstance())).hasMessages(0));
        // While the silent amplifier keeps the dialog waiting, finishing the list must clear the
        // pending message within 600 ms of looper time.
        app.top().finish();
        app.settle().idle(600);
        assertFalse(((Handler) handler.get(ConnectDialog.getInstance())).hasMessages(0));
    }
}
