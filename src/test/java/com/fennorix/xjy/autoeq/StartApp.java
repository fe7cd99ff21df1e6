package com.fennorix.xjy.autoeq;

import com.fennorix.xjy.autoeq.amp.Amplifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): launches the app's launcher activity
 * and prints each screen and its visible texts as they change. -Dtaps=id1,id2 taps those views in
 * turn, about a second and a half apart; a number instead of an id waits that many seconds.
 * -Damp=Name puts the phone in order (Bluetooth, permissions, location on) and the stand-in
 * amplifier in reach, advertising as "Name_BLE" with a room it measures for auto-EQ. Left out of
 * the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private AppRunner app;
    private Amplifier amp;
    private String ampName;

    @Test
    public void run() throws Exception {
        app = new AppRunner();
        app.print = true;
        ampName = System.getProperty("amp", "");
        if (!ampName.isEmpty()) {
            AppRunner.phone(true, true, true);
            amp = new Amplifier("AA:BB:CC:DD:EE:00");
            amp.levels = new int[][]{{400, 600, 900, 1200, 1000, 800, 700, 900, 1100, 1000},
                    {500, 600, 800, 1000, 1000, 900, 800, 900, 1000, 1000},
                    {700, 800, 900, 1000, 1000, 1000, 900, 1000, 1000, 1000}};
        }
        app.start();
        pass(2);
        for (String id : System.getProperty("taps", "").split(",")) {
            if (id.isEmpty()) continue;
            if (id.matches("\\d+")) {
                pass(Integer.parseInt(id));
                continue;
            }
            System.out.println("> tap " + id);
            app.tap(id);
            pass(1.5);
        }
    }

    /** Lets this much time pass; the app's own threads (the link, the sends) work in real time. */
    private void pass(double seconds) throws InterruptedException {
        for (int t = 0; t < seconds * 20; t++) {
            if (amp != null) amp.advertise(ampName + "_BLE");
            Thread.sleep(100);
            app.idle(50);
        }
    }
}
