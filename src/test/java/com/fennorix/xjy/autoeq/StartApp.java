package com.fennorix.xjy.autoeq;

import com.fennorix.xjy.autoeq.amp.Amplifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): launches the app's launcher activity
 * and prints each screen and its visible texts as they change. -Dtaps=id1,id2 taps those views in
 * turn, one second apart. -Damp=Name puts the phone in order (Bluetooth, permissions, location on)
 * and the stand-in amplifier in reach, saved in the device list under that name. Left out of the
 * test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() throws Exception {
        AppRunner app = new AppRunner();
        app.print = true;
        String amp = System.getProperty("amp", "");
        if (!amp.isEmpty()) {
            AppRunner.phone(true, true, true);
            new Amplifier("AA:BB:CC:DD:EE:00");
            DeviceListTest.save(amp, "AA:BB:CC:DD:EE:00");
        }
        app.start().idle(2000);
        for (String id : System.getProperty("taps", "").split(",")) {
            if (id.isEmpty()) continue;
            System.out.println("> tap " + id);
            app.tap(id);
            for (int t = 0; t < 30; t++) {
                Thread.sleep(100); // the app's own threads (the link, the sends) work in real time
                app.idle(50);
            }
        }
    }
}
