/*
 * Feeds hand-built frames straight into SendReceive.notifyData. It checks that each frame type
 * updates its part of SingleModel or fires its listener, and that frames with a wrong start byte,
 * length, size or index change nothing. frame() builds the layout the tests assume, and the events
 * buffer records listener calls in order.
 */
package com.fennorix.xjy.autoeq;

import static org.junit.Assert.assertEquals;

import com.fennorix.xjy.autoeq.bleSendReceive.SendReceive;
import com.fennorix.xjy.autoeq.interfaces.OnAutoEQChangeListener;
import com.fennorix.xjy.autoeq.models.SingleModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameTest {
    private SendReceive sr;
    private SingleModel m;
    private final StringBuilder events = new StringBuilder();

    @Before
    public void reset() throws Exception {
        AppRunner.resetSingletons();
        sr = SendReceive.getInstance();
        m = SingleModel.getInstance();
    }

    /** 0xEA, length, the given bytes, checksum. */
    static byte[] frame(int... body) {
        // Three bytes go beyond the body: start, length and checksum. The length byte counts all
        // of them, so frame(2, 0, 44) is six bytes with f[1] = 6.
        byte[] f = new byte[body.length + 3];
        f[0] = (byte) 0xEA;
        f[1] = (byte) f.length;
        for (int i = 0; i < body.length; i++) f[i + 2] = (byte) body[i];
        // The checksum covers index 1 up to the byte before the last, which is the slot being
        // filled.
        f[f.length - 1] = SingleModel.checkSum(f, 1);
        return f;
    }

    @Test
    public void checkSumAddsFromStartToTheByteBeforeTheLast() {
        assertEquals(0x05, SingleModel.checkSum(SingleModel.HAND_CMD, 1));
        assertEquals(0x5C, SingleModel.checkSum(SingleModel.SYNC_CMD, 1));
        // 0x80 + 0x90 = 0x110, kept to a byte as 0x10.
        assertEquals(0x10, SingleModel.checkSum(new byte[]{(byte) 0xEA, (byte) 0x80, (byte) 0x90, 0x77}, 1));
        // Starting at index 0: 1 + 2 + 3 = 6, with the last byte left out.
        assertEquals(6, SingleModel.checkSum(new byte[]{1, 2, 3, 0x77}, 0));
    }

    @Test
    public void eachFrameReachesItsModel() {
        sr.setOnPresetListener(() -> events.append("preset "));
        sr.setOnRestartApp(() -> events.append("restart "));
        sr.setAutoEQChangeListener(new OnAutoEQChangeListener.AutoEQChangeListener() {
            public void onAutoEQChanged(int progress) { events.append("curve").append(progress).append(' '); }
            public void onAutoEQComplete(byte type, byte result) { events.append("done").append(type).append(result); }
        });
        sr.notifyData(frame(2, 0, 44));
        assertEquals(44, m.getVolModel().getVolume());
        sr.notifyData(frame(5, 1));
        assertEquals(1, m.getVolModel().getPhase());
        sr.notifyData(frame(4, 0, 2));
        assertEquals(2, m.getCrossModel().getWorkModel());
        sr.notifyData(frame(8, 0, 0, 150));
        sr.notifyData(frame(8, 1, 0, 20));
        sr.notifyData(frame(8, 2, 0, 240));
        assertEquals("150 20 240", m.getCrossOverModel().getCross() + " " + m.getCrossOverModel().getSubHP() + " " + m.getCrossOverModel().getOutHP());
        sr.notifyData(frame(1, 10, 0, 3, 0, 160, 30, 250));
        assertEquals("10 0 3 160 30 250", m.getVolModel().getVolume() + " " + m.getVolModel().getPhase() + " "
                + m.getCrossModel().getWorkModel() + " " + m.getCrossOverModel().getCross() + " "
                + m.getCrossOverModel().getSubHP() + " " + m.getCrossOverModel().getOutHP());
        // Band 5 gets gain 24, frequency 0x4E20 = 20000 from two big-endian bytes, and Q byte 15
        // read as 1.5.
        sr.notifyData(frame(3, 0, 5, 24, 0x4E, 0x20, 15));
        assertEquals(24, m.getEqModes().get(5).getGain());
        assertEquals(20000f, m.getEqModes().get(5).getFreq(), 0);
        assertEquals(1.5f, m.getEqModes().get(5).getQvalue(), 1e-6);
        // Preset number 3 fills list index 2; numbers 0 and 7 are refused in the malformed test
        // below.
        sr.notifyData(frame(3, 2, 0, 3, 'B', 'a', 's', 's', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        assertEquals("Bass", m.getCurvePresetModels().get(2).getPresetName());
        // Order here: firmware 7, month 11, day 12, year 25, OTA 2, then the name characters.
        sr.notifyData(frame(0, 0, 7, 11, 12, 25, 2, 'X', '1'));
        assertEquals("X1 7 11 12 25 2", m.getRemoteDeviceInfo().getDeviceName() + " " + m.getRemoteDeviceInfo().getFwVersion() + " "
                + m.getRemoteDeviceInfo().getMonth() + " " + m.getRemoteDeviceInfo().getDay() + " "
                + m.getRemoteDeviceInfo().getYear() + " " + m.getRemoteDeviceInfo().getOtaVersion());
        int[] curve = new int[23];
        curve[0] = 7;
        curve[1] = 1;
        for (int i = 0; i < 10; i++) {
            // Ten big-endian 16-bit values, 100, 200, ... up to 1000, follow type 7, 1 and a zero
            // byte.
            curve[3 + 2 * i] = 100 * (i + 1) >> 8;
            curve[4 + 2 * i] = 100 * (i + 1) & 0xFF;
        }
        sr.notifyData(frame(curve));
        // Each level is stored in dB against the mean of the ten, (100 + ... + 1000) / 10 = 550.
        // The values land in models 2 to 11.
        assertEquals(20 * Math.log10(100 / 550.0), m.getAutoEqModels().get(2).getOrgDb(), 1e-4);
        assertEquals(20 * Math.log10(1000 / 550.0), m.getAutoEqModels().get(11).getOrgDb(), 1e-4);
        sr.notifyData(frame(7, 2, 1, 1));
        sr.notifyData(frame(0xAB));
        // The preset name frame fired the preset listener, the curve frame reported progress 0,
        // and frame 7 reported type 1, result 1.
        assertEquals("preset curve0 done11restart ", events.toString());
    }

    @Test
    public void malformedFramesAreIgnored() {
        byte[] noStart = frame(2, 0, 44);
        noStart[0] = (byte) 0xEB;
        byte[] badLength = frame(2, 0, 44);
        // Length byte 7 no longer matches the six bytes sent.
        badLength[1] = 7;
        sr.notifyData(noStart);
        sr.notifyData(badLength);
        sr.notifyData(new byte[]{(byte) 0xEA, 2});
        sr.notifyData(null);
        // These frames are too short for their type: a volume frame without its value, and a
        // full-state frame two bytes short.
        sr.notifyData(frame(2));
        sr.notifyData(frame(1, 10, 0, 3, 0, 160));
        assertEquals(50, m.getVolModel().getVolume());
        // Band index 6 is out of range, so band 5 keeps gain 18.
        sr.notifyData(frame(3, 0, 6, 24, 0x4E, 0x20, 15));
        sr.notifyData(frame(3, 2, 0, 0, 'B', 'a', 's', 's', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        sr.notifyData(frame(3, 2, 0, 7, 'B', 'a', 's', 's', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        for (int i = 0; i < 6; i++) assertEquals("default" + i, m.getCurvePresetModels().get(i).getPresetName());
        assertEquals(18, m.getEqModes().get(5).getGain());
    }
}
