// The phone (stubs/phone): the host's part that Android plays on a device, played here by
// Robolectric. Starts the backend replacement (stubs/server) on a free port and points the app's
// host settings at it, boots the app from its manifest (application class, then the launcher
// activity, or --start CLASS), follows the activities the app starts and finishes (the top one is
// the screen), runs the services it starts, and reads typed commands on standard input, printing
// the screen after each.
// Graphics are Robolectric's native ones (real bitmaps, as a photo's crop needs); they write through
// java.io's file descriptors, which .mvn/jvm.config opens to Maven's JVM that runs the phone.
// Usage: Phone [DATA-FILE] [--start CLASS], or the system properties phone.data and phone.start
// (under Maven's exec:java, whose exec.args would also reach the build's aapt step); the README
// names the command.
package phone;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class Phone {
    static final String APP_CLASS = "com.briravo.zjjy.MyApplication";

    public static void main(String[] args) throws Exception {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        String data = System.getProperty("phone.data", "stubs/server/data.json");
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--start")) {
                System.setProperty("phone.start", args[++i]);
            } else {
                data = args[i];
            }
        }
        StubServer server = StubServer.start(Paths.get(data), 0);
        System.out.println("[phone] backend replacement on " + server.baseUrl() + " with " + data);
        System.setProperty("zjjy.host", server.baseUrl());
        System.setProperty("zjjy.tkhost", server.baseUrl());
        System.setProperty("pelvador.host", server.baseUrl() + "live/");
        Class<?> phone = Phone.class;
        if (Phone.class.getClassLoader().getResource(APP_CLASS.replace('.', '/') + ".class") == null) {
            System.out.println("[phone] " + APP_CLASS + " is missing: booting with android.app.Application");
            phone = WithoutAppClass.class;
        }
        Result result = new JUnitCore().run(phone);
        result.getFailures().forEach(f -> System.out.println("[phone] stopped: " + f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The phone while the manifest's application class is missing: a plain Application. */
    @Config(application = Application.class)
    public static class WithoutAppClass extends Phone {
    }

    /** An activity on the stack, with the request code it was started for (-1: none). */
    static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        boolean resumed = true;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    final List<Entry> stack = new ArrayList<>();
    /** The app's running services, by class name. */
    final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    int startId;
    Screen screen;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[phone] application " + app.getClass().getName());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        Intent launch;
        String start = System.getProperty("phone.start");
        if (start != null) {
            launch = new Intent(app, Class.forName(start));
        } else {
            launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launch == null) {
                System.out.println("[phone] the manifest names no launcher activity; give --start CLASS");
                return;
            }
        }
        screen = new Screen(this);
        Gallery.install();
        try {
            open(launch, -1);
        } catch (Throwable t) {
            report(t);
            return;
        }
        settle();
        screen.print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            if (line.equals("quit")) {
                break;
            }
            if (stack.isEmpty() != line.equals("launch")) {
                System.out.println(stack.isEmpty() ? "[phone] the app has closed: launch or quit" : "[phone] the app is running");
                continue;
            }
            try {
                command(line);
                settle();
            } catch (Throwable t) {
                report(t);
            }
            if (stack.isEmpty()) {
                System.out.println("[phone] the app has no activity left: it has closed");
            } else {
                screen.print();
            }
        }
    }

    /** The exception and the app's own frames of it and of its causes. */
    static void report(Throwable t) {
        for (String cause = "[phone] "; t != null; t = t.getCause(), cause = "  caused by ") {
            System.out.println(cause + t);
            for (StackTraceElement e : t.getStackTrace()) {
                if (e.getClassName().startsWith("com.")) {
                    System.out.println("    at " + e);
                }
            }
        }
    }

    void command(String line) throws Exception {
        String[] w = line.split("\\s+", 4);
        switch (w[0]) {
            case "screen":
                break;
            case "launch":
                // The launcher icon tapped again after the app has closed.
                Application app = RuntimeEnvironment.getApplication();
                open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
                break;
            case "tap":
                screen.click(screen.find(w[1]));
                break;
            case "tap-text":
                String text = line.substring(line.indexOf(' ') + 1).trim();
                if (!screen.tapLink(text)) {
                    screen.click(screen.findText(text));
                }
                break;
            case "type":
                String[] t = line.split("\\s+", 3);
                screen.type(t[1], t.length > 2 ? t[2] : "");
                break;
            case "item":
                View item = screen.item(w[1], Integer.parseInt(w[2]));
                if (!(item instanceof ViewPager)) {
                    // a pager's page is only swiped to, not tapped
                    screen.click(item);
                }
                break;
            case "child":
                screen.click(screen.inside(screen.item(w[1], Integer.parseInt(w[2])), w[3]));
                break;
            case "ime":
                // The keyboard's action key (search, done...) in a text field.
                screen.ime(screen.find(w[1]));
                break;
            case "swipe":
                screen.swipe(screen.find(w[1]));
                break;
            case "back":
                screen.back(top().activity());
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(w[1])));
                break;
            default:
                System.out.println("[phone] commands: screen, tap ID, tap-text TEXT, type ID TEXT, item LIST-ID N, "
                        + "child LIST-ID N ID, swipe ID, ime ID, back, wait MS, launch (after the app has closed), quit");
        }
    }

    Entry top() {
        return stack.get(stack.size() - 1);
    }

    /**
     * Runs the main looper until it and the network threads stay quiet for a while in real time,
     * so that the server's answers are delivered; after each round follows the activities.
     */
    void settle() throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            looper.idle();
            screen.computeScroll();
            boolean idle = !follow() && !serve() && !rotate() && looper.isIdle() && !networkBusy();
            Thread.sleep(40);
            quiet = idle && looper.isIdle() ? quiet + 1 : 0;
        }
    }

    /** A call in flight: OkHttp's named call threads, or RxJava's or the server's threads at work. */
    static boolean networkBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getName();
            if (name.startsWith("OkHttp http") || (name.startsWith("Rx") || name.startsWith("stub-server"))
                    && t.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /** Takes in the activities started and finished since the last look; true if any. */
    boolean follow() throws Exception {
        if (stack.isEmpty()) {
            return false;
        }
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity shadow = shadowOf(top().activity());
        for (ShadowActivity.IntentForResult s; (s = shadow.getNextStartedActivityForResult()) != null; ) {
            started.add(0, s);
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        boolean moved = !started.isEmpty();
        Entry result = null;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (e.activity().isFinishing() || e.activity().isDestroyed()) {
                moved = true;
                stack.remove(i);
                close(e);
                if (i == stack.size()) {
                    result = e.requestCode >= 0 ? e : null;
                }
            }
        }
        // Opened after the finished ones are out: a screen that starts another and finishes may be the last one.
        for (ShadowActivity.IntentForResult s : started) {
            open(s.intent, s.requestCode);
        }
        if (!stack.isEmpty() && !top().resumed) {
            top().controller.restart();
            if (result != null) {
                shadowOf(top().activity()).receiveResult(result.intent,
                        shadowOf(result.activity()).getResultCode(), shadowOf(result.activity()).getResultIntent());
            }
            top().controller.resume();
            top().resumed = true;
        }
        return moved;
    }

    /**
     * Runs the services the app started as Android does (created once, then a start command for
     * each start) and ends those it stopped or that stopped themselves; true if any.
     */
    boolean serve() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        boolean moved = false;
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; moved = true) {
            if (i.getComponent() == null) {
                System.out.println("[phone] leaves the app: " + i);
                continue;
            }
            String name = i.getComponent().getClassName();
            ServiceController<? extends Service> c = services.get(name);
            if (c == null) {
                System.out.println("[phone] starts service " + name);
                c = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), i).create();
                services.put(name, c);
            }
            c.withIntent(i).startCommand(0, ++startId);
        }
        for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; moved = true) {
            ServiceController<? extends Service> c = i.getComponent() == null ? null : services.remove(i.getComponent().getClassName());
            if (c != null) {
                c.destroy();
            }
        }
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                services.remove(name).destroy();
                moved = true;
            }
        }
        return moved;
    }

    /**
     * Turns the screen as a device does when the top activity asks for the other orientation and
     * takes the turn itself (configChanges orientation); true if it did.
     */
    boolean rotate() {
        try {
            if (stack.isEmpty() || (RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(top().activity().getComponentName(), 0).configChanges & ActivityInfo.CONFIG_ORIENTATION) == 0) {
                return false;
            }
        } catch (Exception notInManifest) {
            return false;
        }
        int asked = top().activity().getRequestedOrientation();
        boolean land = asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || asked == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                || asked == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        boolean port = asked == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || asked == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                || asked == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        int now = top().activity().getResources().getConfiguration().orientation;
        if (land && now != Configuration.ORIENTATION_LANDSCAPE || port && now != Configuration.ORIENTATION_PORTRAIT) {
            RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
            top().controller.configurationChange();
            return true;
        }
        return false;
    }

    /** Starts an activity as Android would: task flags and launch modes, then create to resume. */
    void open(Intent intent, int requestCode) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (intent.getComponent() == null) {
            ActivityInfo info = intent.resolveActivityInfo(app.getPackageManager(), 0);
            if (info == null || !info.packageName.equals(app.getPackageName())) {
                System.out.println("[phone] leaves the app: " + intent);
                return;
            }
            intent.setClassName(app, info.name);
        }
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("[phone] no such activity: " + name);
            return;
        }
        int mode = ActivityInfo.LAUNCH_MULTIPLE;
        int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        try {
            mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
            orientation = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).screenOrientation;
        } catch (Exception notInManifest) {
            // built all the same, as a standard activity
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                close(stack.remove(stack.size() - 1));
            }
        }
        int found = -1;
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).activity().getClass() == cls) {
                found = i;
            }
        }
        boolean reuse = mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || ((mode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0)
                && found == stack.size() - 1);
        if (found >= 0 && reuse) {
            while (stack.size() > found + 1) {
                close(stack.remove(stack.size() - 1));
            }
            Entry e = top();
            boolean newIntent = mode != ActivityInfo.LAUNCH_MULTIPLE || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
            if (newIntent) {
                e.controller.newIntent(intent);
                if (!e.resumed) {
                    e.controller.restart().resume();
                    e.resumed = true;
                }
                return;
            }
            close(stack.remove(found));
        }
        if (!stack.isEmpty() && top().resumed) {
            top().controller.pause().stop();
            top().resumed = false;
        }
        System.out.println("[phone] starts " + name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        if (orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            // The orientation the manifest gives the activity, as Android sets it.
            controller.get().setRequestedOrientation(orientation);
        }
        // As on a device, answers that arrive while the activity is created wait behind the
        // first layout (the traversal's sync barrier) instead of running between the steps.
        MessageQueue queue = Looper.getMainLooper().getQueue();
        int barrier = ReflectionHelpers.callInstanceMethod(queue, "postSyncBarrier");
        try {
            controller.setup();
        } finally {
            ReflectionHelpers.callInstanceMethod(queue, "removeSyncBarrier", ReflectionHelpers.ClassParameter.from(int.class, barrier));
        }
        stack.add(new Entry(controller, intent, requestCode));
    }

    void close(Entry e) {
        if (e.activity().isDestroyed()) {
            return;
        }
        if (e.resumed) {
            e.controller.pause().stop();
        }
        e.controller.destroy();
    }
}
