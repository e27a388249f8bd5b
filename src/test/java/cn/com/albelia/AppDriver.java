package cn.com.albelia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as Android would: starts the manifest's launcher activity, lets real time pass
 * for the app's timers and the device's replies, and starts each activity the app asks for.
 */
public final class AppDriver {
    private static final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private static Activity current;

    private AppDriver() {
    }

    /** Launches the launcher activity of the manifest and follows the screens it starts for the given time. */
    public static Activity start(long millis) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        controllers.clear();
        current = null;
        launch(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        return follow(millis);
    }

    /** Lets the given time pass, running the main looper and starting each activity the app starts meanwhile. */
    public static Activity follow(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                launch(next);
                shadowOf(Looper.getMainLooper()).idle();
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(controllers)) {
                if (c.get().isFinishing() && !c.get().isDestroyed()) {
                    c.pause().stop().destroy();
                }
            }
            if (System.currentTimeMillis() >= end) {
                break;
            }
            sleep(50);
        } while (true);
        return current;
    }

    /** Starts the activity an intent names, as the system would. */
    public static Activity launch(Intent intent) {
        if (current != null && !current.isFinishing()) {
            controllerOf(current).pause().stop();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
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
        ActivityController<? extends Activity> top = controllerOf(current);
        top.pause().stop().destroy();
        controllers.remove(top);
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
                try {
                    c.pause().stop().destroy();
                } catch (RuntimeException e) {
                    c.destroy();
                }
            }
        }
        controllers.clear();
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

    /** The texts of the shown TextViews below a view. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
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
            Thread.currentThread().interrupt();
        }
    }
}
