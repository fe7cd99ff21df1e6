package com.fennorix.xjy.autoeq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): launches the app's launcher activity
 * and prints each screen and its visible texts as they change. -Dtaps=id1,id2 taps those views in
 * turn, one second apart. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() throws Exception {
        AppRunner app = new AppRunner();
        app.print = true;
        app.start().idle(2000);
        for (String id : System.getProperty("taps", "").split(",")) {
            if (id.isEmpty()) continue;
            System.out.println("> tap " + id);
            app.tap(id).idle(1000);
        }
    }
}
