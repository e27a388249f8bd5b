package cn.com.albelia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as Android would: starts the manifest's launcher activity, lets real time pass
 * for the app's timers and the device's replies, and starts each activity the app asks for.
 */
public final class AppDriver {
    /**
     * The back stack, bottom first; current is its top, and finishing screens stay here until
     * follow or close drops them.
     */
    private static final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private static Activity current;
    /** The request code each open screen was started with (-1: not for a result). */
    private static final Map<Activity, Integer> requestCodes = new HashMap<>();

    private AppDriver() {
    }

    /** Launches the launcher activity of the manifest and follows the screens it starts for the given time. */
    public static Activity start(long millis) {
        // setPackage keeps the query to this app's own launcher activity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) throws when the manifest declares no launcher activity.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        // Screens left by an earlier run would still take events and results.
        closeAll();
        launch(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        return follow(millis);
    }

    /**
     * Lets the given time pass, running the main looper and doing what the system does meanwhile: it starts each
     * activity the app starts (a singleTask one that is open gets the intent through onNewIntent, and the screens
     * above it close), and closes each finishing screen, handing its result to the screen below when that one
     * started it for a result.
     */
    public static Activity follow(long millis) {
        // Runs at least once even for 0 ms, then polls every 50 ms until the time is up.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // Asked of the screen that is on top before the new one opens, since that screen
                // made the request.
                ShadowActivity.IntentForResult forResult = current == null ? null
                        : shadowOf(current).getNextStartedActivityForResult();
                int requestCode = forResult == null ? -1 : forResult.requestCode;
                Activity task = singleTaskInstance(next);
                // An open singleTask screen is reused: it gets the intent and everything above it
                // is closed.
                if (task != null) {
                    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(task, next);
                    while (current != task) {
                        close();
                    }
                } else {
                    launch(next);
                    // Recorded against the new top, so close can later hand its result down.
                    requestCodes.put(current, requestCode);
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Closes finishing screens top-down; each close may resume one that is finishing too,
            // hence the loop.
            while (current != null && current.isFinishing()) {
                close();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Iterates a copy because entries are removed; only screens below the top are
            // destroyed here.
            for (ActivityController<? extends Activity> c : new ArrayList<>(controllers)) {
                if (c.get() != current && c.get().isFinishing()) {
                    c.destroy();
                    controllers.remove(c);
                }
            }
            if (System.currentTimeMillis() >= end) {
                break;
            }
            sleep(50);
        } while (true);
        return current;
    }

    /** Closes the screen on top; when it was started for a result, its result goes to the screen below. */
    private static void close() {
        // Needs a current screen; callers only come here with one.
        Activity top = current;
        if (!top.isFinishing()) {
            top.finish();
        }
        Integer requestCode = requestCodes.remove(top);
        int i = controllers.indexOf(controllerOf(top));
        // i > 0 means there is a screen below; -1 marks a screen not started for a result.
        if (i > 0 && requestCode != null && requestCode >= 0) {
            shadowOf(controllers.get(i - 1).get()).receiveResult(top.getIntent(), shadowOf(top).getResultCode(),
                    shadowOf(top).getResultIntent());
        }
        back();
    }

    private static Activity singleTaskInstance(Intent intent) {
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0);
            // Only the manifest's launchMode decides; a lookup that fails counts as a normal
            // launch.
            if (info.launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        for (ActivityController<? extends Activity> c : controllers) {
            // Matched by class name, skipping instances already finishing.
            if (c.get().getClass().getName().equals(intent.getComponent().getClassName()) && !c.get().isFinishing()) {
                return c.get();
            }
        }
        return null;
    }

    /** Starts the activity an intent names, as the system would. */
    public static Activity launch(Intent intent) {
        if (current != null && !current.isFinishing()) {
            // The old top is paused and stopped before the new one is created, in the order the
            // system uses.
            controllerOf(current).pause().stop();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start and resume in one step.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(c);
            current = c.get();
            return current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Takes the screen on top away (as Back or finish() would) and resumes the one below it. */
    public static Activity back() {
        // controllerOf throws when current is null or was not started here.
        ActivityController<? extends Activity> top = controllerOf(current);
        top.pause().stop().destroy();
        controllers.remove(top);
        // Resumes the highest screen that is not finishing; finishing ones below stay until follow
        // destroys them.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            if (!controllers.get(i).get().isFinishing()) {
                current = controllers.get(i).restart().resume().get();
                return current;
            }
        }
        current = null;
        return null;
    }

    /**
     * Closes the screens a test left open: they stay registered on the event bus, which outlives the test, and
     * would take the next test's replies.
     */
    public static void closeAll() {
        for (ActivityController<? extends Activity> c : controllers) {
            if (!c.get().isDestroyed()) {
                // When pause or stop throws for a screen's state, destroy alone is still tried so
                // it leaves the event bus.
                try {
                    c.pause().stop().destroy();
                } catch (RuntimeException e) {
                    c.destroy();
                }
            }
        }
        controllers.clear();
        requestCodes.clear();
        current = null;
    }

    public static Activity current() {
        return current;
    }

    private static ActivityController<? extends Activity> controllerOf(Activity a) {
        for (ActivityController<? extends Activity> c : controllers) {
            if (c.get() == a) {
                return c;
            }
        }
        throw new IllegalStateException("not started here: " + a);
    }

    /** The screen as a person sees it: its class, its title and the texts that are shown. */
    public static String describe(Activity a) {
        StringBuilder sb = new StringBuilder(a.getClass().getSimpleName()).append(" \"").append(a.getTitle()).append('"');
        for (String t : texts(a.getWindow().getDecorView())) {
            sb.append("\n  ").append(t);
        }
        return sb.toString();
    }

    /** The dialog shown last. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Whether the screen shows the text. */
    public static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).contains(text);
    }

    /** The texts of the shown TextViews below a view. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The shown view below root whose text is the given one (or that carries it as its tag), or null. */
    public static View find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        // && binds before ||, so a matching tag is found on any view type, not only on TextViews.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) || text.equals(v.getTag())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view hides its whole subtree.
        if (!v.isShown()) {
            return;
        }
        // Empty texts are left out.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }
}
