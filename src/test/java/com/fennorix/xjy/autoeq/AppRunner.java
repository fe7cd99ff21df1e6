/*
 * Drives the app under Robolectric, with a stack of activity controllers acting as the system's
 * back stack. settle does most of the work: it runs the main looper, turns each started intent
 * into a new top activity (or records it when it leaves the app), destroys finishing activities,
 * resumes the one beneath and repeats until a round changes nothing. idle advances simulated time
 * in 50 ms steps and settles after each. tap, find and describe work on the top screen or a dialog
 * over it, and each new screen text is logged.
 */
package com.fennorix.xjy.autoeq;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennorix.xjy.autoeq.activities.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app from its launcher under Robolectric as the system would: activities that the app
 * starts are created and shown, finished ones are destroyed, and the one below resumes.
 */
public class AppRunner {
    /**
     * Ordered bottom to top; the last controller is the screen in front.
     */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents for activities outside the app (system settings), in order. */
    public final List<Intent> external = new ArrayList<>();
    /**
     * Screen texts and outside intents, in the order they appeared; each line is also printed when
     * print is set.
     */
    private final StringBuilder log = new StringBuilder();
    /**
     * The last screen text logged, so an unchanged screen is not logged twice.
     */
    private String lastScreen = "";
    public boolean print;

    /** Singletons of the app that outlive an activity: cleared so that each run starts anew. */
    public static void resetSingletons() throws Exception {
        // Each pair names a class and one of its static fields; a name that does not exist makes
        // the reset fail with a reflection exception.
        String[][] fields = {
                {"com.fennorix.xjy.autoeq.models.SingleModel", "singleModel"},
                {"com.fennorix.xjy.autoeq.bleSendReceive.SendReceive", "mSendReceive"},
                {"com.fennorix.xjy.autoeq.ble.ScanBle", "mScanBle"},
                {"com.fennorix.xjy.autoeq.data.DeviceDataBase", "deviceDataBase"},
                {"com.fennorix.xjy.autoeq.utils.ConnectDialog", "cDialog"},
                {"com.fennorix.xjy.autoeq.utils.GetAssetPic", "getAssetPic"},
                {"com.fennorix.xjy.autoeq.activities.CustomDialog", "sharedInstance"},
        };
        for (String[] f : fields) {
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            Object old = field.get(null);
            // An open database helper is closed before the field is cleared, so its connection is
            // not left open when the singleton is dropped.
            if (old instanceof android.database.sqlite.SQLiteOpenHelper) ((android.database.sqlite.SQLiteOpenHelper) old).close();
            field.set(null, null);
        }
        // The list of live screens is static as well; clearing it drops the activities of the last
        // test.
        Field list = Class.forName("com.fennorix.xjy.autoeq.activities.ActivityCollector").getDeclaredField("activities");
        list.setAccessible(true);
        ((List<?>) list.get(null)).clear();
    }

    /**
     * The phone's state: Bluetooth on or off, the app's permissions granted or not (never
     * BLUETOOTH_PRIVILEGED, which no app is granted), location on or off.
     */
    public static void phone(boolean bluetooth, boolean permissions, boolean location) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetooth);
        String[] all = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        // All six permissions are granted or denied together; there is no mixed state.
        if (permissions) shadowOf(app).grantPermissions(all);
        else shadowOf(app).denyPermissions(all);
        android.location.LocationManager lm = app.getSystemService(android.location.LocationManager.class);
        shadowOf(lm).setLocationEnabled(location);
        // Both the location setting and the GPS provider follow the one flag.
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, location);
    }

    public AppRunner start() {
        // Fails at once if the manifest's launcher is not StartActivity, since every run starts
        // from there.
        ComponentName launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID).getComponent();
        if (!StartActivity.class.getName().equals(launcher.getClassName())) {
            throw new AssertionError("launcher is " + launcher);
        }
        // setup takes the activity through create, start and resume and makes it visible; settle
        // then runs what it posted.
        stack.add(Robolectric.buildActivity(StartActivity.class).setup());
        settle();
        return this;
    }

    public Activity top() {
        // Null once every activity has finished.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> type) {
        Activity a = top();
        // Fails with both names, for example "screen is none, expected ProductListActivity".
        if (!type.isInstance(a)) {
            throw new AssertionError("screen is " + (a == null ? "none" : a.getClass().getSimpleName())
                    + ", expected " + type.getSimpleName());
        }
        return (T) a;
    }

    /** Lets simulated time pass in steps, following the screens as they change. */
    public AppRunner idle(long millis) {
        // Time advances in 50 ms steps, rounded up: idle(8000) runs 160 steps, idle(100) runs two,
        // and idle(120) runs three, that is 150 ms.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            settle();
        }
        return this;
    }

    /** Runs what is due now and follows the screens until nothing changes. */
    public AppRunner settle() {
        // At most 50 rounds, so screens that keep opening or closing fail the test instead of
        // looping forever.
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent next;
            // Drains every intent started since the last look; each one counts as a change.
            while ((next = shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity()) != null) {
                changed = true;
                // An intent with no component, or one for another package, is not opened; it is
                // kept in external and logged by its action.
                if (next.getComponent() == null
                        || !next.getComponent().getPackageName().equals(BuildConfig.APPLICATION_ID)) {
                    external.add(next);
                    report("opens outside the app: " + next.getAction());
                    continue;
                }
                // The old top is paused, not stopped, before the new activity is built over it.
                if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
                stack.add(open(next));
            }
            // Walks from the top down, so removing an entry does not shift the ones still to be
            // checked.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    changed = true;
                    stack.remove(i);
                    c.pause().stop().destroy();
                    // After the removal, i equals the new size only if the removed entry was the
                    // top, and only then does the one beneath resume; a finished activity lower
                    // down leaves the top as it is.
                    if (i == stack.size() && !stack.isEmpty()) stack.get(stack.size() - 1).resume();
                }
            }
            // Logged after each round, so screens that appear only in between also show up in the
            // log.
            showScreen();
            if (!changed) return this;
        }
        throw new AssertionError("screens keep changing");
    }

    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> open(Intent intent) {
        try {
            // The class comes from the intent's component name, and the intent is handed to the
            // new activity, so its extras reach it.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view with this id name on the top screen (or in the dialog shown over it). */
    public AppRunner tap(String idName) {
        View v = find(idName);
        if (v == null) throw new AssertionError("no view " + idName + " on " + describe());
        // performClick runs the listener at once; settle then follows any screen it opens or
        // closes.
        v.performClick();
        return settle();
    }

    public View find(String idName) {
        // Turns the id name into the app's resource id; a name with no such resource gives 0.
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", BuildConfig.APPLICATION_ID);
        Dialog d = ShadowDialog.getLatestDialog();
        // A showing dialog that contains the id wins over the screen beneath it.
        if (d != null && d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        return top() == null ? null : top().findViewById(id);
    }

    /** The screen's name and the texts that show on it, or on a dialog over it. */
    public String describe() {
        Activity a = top();
        if (a == null) return "(no screen)";
        StringBuilder sb = new StringBuilder(a.getClass().getSimpleName()).append(":");
        // Walks the whole window, so the texts of all visible views appear, in layout order.
        texts(a.getWindow().getDecorView(), sb);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            sb.append("\n  dialog:");
            texts(d.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // A view that is not VISIBLE hides its whole subtree from the description.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" [").append(((TextView) v).getText());
            // Checkable views also show their state; for example, a checked box labelled Start
            // gives " [Start ✓]".
            if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " ✓" : " ☐");
            sb.append("]");
        } else if (v instanceof ImageView && v.getContentDescription() != null) {
            sb.append(" [").append(v.getContentDescription()).append("]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    private void showScreen() {
        String screen = describe();
        // Only a change of screen text is logged.
        if (!screen.equals(lastScreen)) {
            lastScreen = screen;
            report(screen);
        }
    }

    private void report(String line) {
        log.append(line).append('\n');
        if (print) System.out.println(line);
    }

    public String log() {
        return log.toString();
    }
}
