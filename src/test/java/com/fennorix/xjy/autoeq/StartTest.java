/*
 * Checks that the launcher screen stays up just short of one second and then gives way to select
 * mode, finishing itself so that the stack holds one screen, with both mode buttons visible and
 * the yes button given a click listener.
 */
package com.fennorix.xjy.autoeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fennorix.xjy.autoeq.activities.SelectModeActivity;
import com.fennorix.xjy.autoeq.activities.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void reset() throws Exception {
        AppRunner.resetSingletons();
    }

    @Test
    public void launcherOpensSelectModeAfterOneSecond() {
        AppRunner app = new AppRunner().start();
        // At 900 ms the launcher is still waiting; 200 ms more crosses the one-second mark.
        app.idle(900);
        app.top(StartActivity.class);
        app.idle(200);
        app.top(SelectModeActivity.class);
        assertEquals(1, app.stack.size());
        assertEquals(View.VISIBLE, app.find("yes_bt").getVisibility());
        assertEquals(View.VISIBLE, app.find("no_bt").getVisibility());
        assertTrue(app.find("yes_bt").hasOnClickListeners());
    }
}
