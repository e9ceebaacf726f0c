/*
 * The start: does the engine's part and no more. It starts the stand-in server, builds the app's
 * MainApplication and MainActivity in Robolectric as Android does, then reads a script (a file
 * named as the first argument, or standard input), one line a step, as the game's C# side and
 * the host would act. It prints every return value, every UnitySendMessage and every intent
 * that the app starts for another app.
 *
 *   launch [url URL] [extra KEY=VALUE ...]   start the activity with that intent (else at the first step);
 *                                            a new instance that finishes at once is destroyed, as Android does
 *   call CLASS.METHOD [ARG ...]              a static call (or one on the running activity, as C#
 *                                            calls currentActivity); args are typed by the method's parameters,
 *                                            "null" is null, an interface is a proxy that prints each call;
 *                                            the overload whose parameters take the words is called, and a
 *                                            Context parameter (given no word) only where none other fits.
 *                                            `call standin.…` lines before the first other step run
 *                                            before the app is built (e.g. a route for its start-up fetches)
 *   idle [MS]                                let MS milliseconds (default 1000) pass and the loopers run
 *   pause | resume | back                    the host's pause, resume and back key (to a showing dialog first)
 *   intent [url URL] [extra KEY=VALUE ...]   a new intent for the running activity
 *   permissions grant|deny|rationale         answer the pending permission request
 *   tap ID|TEXT                              click the view with that resource id, or that text, on screen
 *   views                                    list the views with ids or text on screen
 *   receivers                                list the app's registered broadcast receivers
 * An activity of the app's own that a step starts is built and run, as Android would; Messenger
 * answers a share with RESULT_OK, and MyCard's pay screen (stubs/src/mycard/pay) is run and its
 * result handed back to the activity that asked for it. $PORT in a line is the stand-in server's
 * port. The device has Play services, Messenger, the Play Store's billing service and a charged battery; video plays
 * through Robolectric's media player, and a TextureView gets its surface once it is on screen,
 * as the renderer would give it.
 */
package standin;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.SurfaceTexture;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class GameStart {

    static final String APP = "beldedor.fishing.free.buyu";
    static final String[] PACKAGES = {APP, "com.ms.sdk.unity", "com.zaltavik.unity", "com.zaltavik.sdk",
            "com.zaltavik.account", "com.zaltavik.zflog", "com.android.trivialdrivesample.util",
            "com.beltetia.sdk", "ly.avid.rate"};

    static final String MESSENGER = "com.facebook.orca";

    private ActivityController<? extends Activity> controller;
    private Activity activity;
    private static BufferedReader script;
    private static String port, pending;

    public static void main(String[] args) throws Exception {
        try {
            Class.forName(APP + ".MainApplication");
            Class.forName(APP + ".MainActivity");
        } catch (ClassNotFoundException e) {
            System.out.println("The start needs MainApplication and MainActivity, which do not compile yet: " + e.getMessage());
            System.exit(2);
        }
        if (args.length > 0) {
            System.setProperty("start.script", args[0]);
        }
        System.setProperty("start.running", "true");
        Result result = new JUnitCore().run(GameStart.class);
        result.getFailures().forEach(f -> System.out.println("failed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Before the app is built (from PhoneApplication, when the start runs, once the stand-in
     * server is up): opens the script and runs its leading `call standin.…` steps.
     */
    static void beforeApp() throws Exception {
        if (!Boolean.getBoolean("start.running") || script != null) {
            return;
        }
        port = String.valueOf(StandInServer.port());
        System.out.println("stand-in server on 127.0.0.1:" + port);
        String path = System.getProperty("start.script");
        Reader in = path == null ? new InputStreamReader(System.in) : new FileReader(path);
        script = new BufferedReader(in);
        for (String line; (line = nextLine()) != null; ) {
            if (!line.startsWith("call standin.")) {
                pending = line;
                break;
            }
            System.out.println("> " + line);
            try {
                new GameStart().call(words(line));
            } catch (Exception e) {
                System.out.println("error " + e);
            }
        }
    }

    private static String nextLine() throws Exception {
        for (String line; (line = script.readLine()) != null; ) {
            line = line.trim().replace("$PORT", port);
            if (!line.isEmpty() && !line.startsWith("#")) {
                return line;
            }
        }
        return null;
    }

    @Test
    public void play() throws Exception {
        try (BufferedReader lines = script) {
            for (String line = pending; line != null; line = nextLine()) {
                System.out.println("> " + line);
                try {
                    step(words(line));
                } catch (InvocationTargetException e) {
                    System.out.println("threw " + e.getCause());
                } catch (Exception e) {
                    System.out.println("error " + e);
                }
                shadowOf(Looper.getMainLooper()).idle();
                giveSurfaces();
                runStartedActivities();
            }
        }
    }

    private void step(List<String> w) throws Exception {
        String verb = w.get(0);
        if (verb.equals("launch")) {
            launch(intent(w, new Intent(Intent.ACTION_MAIN)));
            return;
        }
        if (activity == null) {
            launch(new Intent(Intent.ACTION_MAIN));
        }
        switch (verb) {
            case "call":
                call(w);
                break;
            case "idle":
                long ms = w.size() > 1 ? Long.parseLong(w.get(1)) : 1000;
                for (long t = 0; t < ms; t += 100) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                    }
                break;
            case "pause":
                controller.pause();
                break;
            case "resume":
                controller.resume();
                break;
            case "back":
                KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dispatchKeyEvent(back);
                    System.out.println("=> " + dialog.dispatchKeyEvent(KeyEvent.changeAction(back, KeyEvent.ACTION_UP)));
                } else {
                    System.out.println("=> " + activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
                }
                break;
            case "intent":
                controller.newIntent(intent(w, new Intent(Intent.ACTION_VIEW)));
                break;
            case "permissions":
                answerPermissions(w.get(1));
                break;
            case "tap":
                View view = find(w.get(1));
                System.out.println(view == null ? "no view " + w.get(1) : "=> " + view.performClick());
                break;
            case "receivers":
                for (ShadowApplication.Wrapper r : shadowOf(activity.getApplication()).getRegisteredReceivers()) {
                    System.out.println(r.getBroadcastReceiver().getClass().getName() + " " + r.getIntentFilter().actionsIterator().next());
                }
                break;
            case "views":
                for (View root : roots()) {
                    list(root, "");
                }
                break;
            default:
                System.out.println("unknown step " + verb);
        }
    }

    /**
     * What the phone has: Play services, Messenger, the Play Store with its billing and install
     * referrer services (this install came from the store with a referrer), a battery at 80%
     * and a video decoder.
     */
    public static void deviceServices(Context context) {
        for (String name : new String[] {"com.google.android.gms", MESSENGER}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = name;
            shadowOf(context.getPackageManager()).installPackage(installed);
        }
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 90000000;
        shadowOf(context.getPackageManager()).installPackage(store);
        ComponentName referrer = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        ResolveInfo referrerService = new ResolveInfo();
        referrerService.serviceInfo = new ServiceInfo();
        referrerService.serviceInfo.packageName = referrer.getPackageName();
        referrerService.serviceInfo.name = referrer.getClassName();
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(referrer), referrerService);
        shadowOf((Application) context.getApplicationContext()).setComponentNameAndServiceForBindService(referrer,
                new IGetInstallReferrerService.Stub() {
                    @Override
                    public Bundle c(Bundle request) {
                        Bundle answer = new Bundle();
                        answer.putString("install_referrer", "utm_source=google-play&utm_medium=organic");
                        return answer;
                    }
                });
        ResolveInfo billing = new ResolveInfo();
        billing.serviceInfo = new ServiceInfo();
        billing.serviceInfo.packageName = "com.android.vending";
        billing.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), billing);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    private final Set<View> surfaced = Collections.newSetFromMap(new WeakHashMap<>());

    /** Hands each TextureView on screen its surface once, as the renderer does. */
    private void giveSurfaces() throws Exception {
        List<View> views = new ArrayList<>(roots());
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) {
                    views.add(((ViewGroup) view).getChildAt(c));
                }
            } else if (view instanceof TextureView && view.isShown() && surfaced.add(view)
                    && ((TextureView) view).getSurfaceTextureListener() != null) {
                ((TextureView) view).getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1280, 720);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    private void runStartedActivities() {
        for (Intent started; activity != null && (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            String name = started.getComponent() == null ? "" : started.getComponent().getClassName();
            if (started.getAction() != null && started.getAction().endsWith("REQUEST_PERMISSIONS")) {
                continue; // the system's permission dialog, answered by the `permissions` step
            } else if (!name.startsWith(APP + ".")) {
                System.out.println("started act=" + started.getAction() + " data=" + started.getData() + " pkg=" + started.getPackage()
                        + (name.isEmpty() ? "" : " cmp=" + name));
                if (MESSENGER.equals(started.getPackage())) {
                    shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent());
                } else if (!name.isEmpty()) {
                    Activity screen = run(started, name); // an outside SDK's screen answers the activity that asked
                    if (screen != null && screen.isFinishing()) {
                        shadowOf(activity).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
                    }
                }
            } else {
                run(started, name);
            }
        }
    }

    /** Builds and runs the started activity, as Android would; null when there is no such class. */
    private static Activity run(Intent started, String name) {
        try {
            Activity built = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), started).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return built;
        } catch (ClassNotFoundException e) {
            System.out.println("no activity " + name);
            return null;
        }
    }

    private void launch(Intent intent) {
        intent.setClassName(APP, APP + ".MainActivity");
        ActivityController<? extends Activity> started = Robolectric.buildActivity(activityClass(), intent).setup();
        if (started.get().isFinishing()) {
            System.out.println("the new instance finished at once");
            started.pause().stop().destroy();
        } else {
            controller = started;
            activity = started.get();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass() {
        try {
            return (Class<? extends Activity>) Class.forName(APP + ".MainActivity");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Intent intent(List<String> w, Intent intent) {
        HashMap<String, String> extras = new HashMap<>();
        for (int i = 1; i < w.size(); i++) {
            if (w.get(i).equals("url")) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(w.get(++i)));
            } else if (w.get(i).equals("extra")) {
                while (i + 1 < w.size() && w.get(i + 1).contains("=")) {
                    String[] kv = w.get(++i).split("=", 2);
                    extras.put(kv[0], kv[1]);
                }
            }
        }
        if (!extras.isEmpty()) {
            intent.putExtra("params", extras);
        }
        return intent;
    }

    private void call(List<String> w) throws Exception {
        String target = w.get(1);
        int dot = target.lastIndexOf('.');
        Class<?> type = findClass(target.substring(0, dot));
        String name = target.substring(dot + 1);
        List<String> args = w.subList(2, w.size());
        List<Method> overloads = new ArrayList<>();
        for (Method m : type.getMethods()) {
            boolean onActivity = !Modifier.isStatic(m.getModifiers()) && type.isInstance(activity);
            if (m.getName().equals(name) && (onActivity || Modifier.isStatic(m.getModifiers()))) {
                overloads.add(m);
            }
        }
        // Words go to the parameters that take them; a Context (given no word) or a proxy only where needed.
        overloads.sort(Comparator.comparingInt(m -> count(m, Context.class::isAssignableFrom) * 100 + count(m, Class::isInterface)));
        for (Method m : overloads) {
            Class<?>[] types = m.getParameterTypes();
            if (types.length - count(m, Context.class::isAssignableFrom) != args.size()) {
                continue;
            }
            Object[] values = new Object[types.length];
            try {
                for (int i = 0, word = 0; i < types.length; i++) {
                    values[i] = Context.class.isAssignableFrom(types[i]) ? activity : convert(args.get(word++), types[i]);
                }
            } catch (IllegalArgumentException e) {
                continue; // a word that this parameter cannot take
            }
            Object result = m.invoke(Modifier.isStatic(m.getModifiers()) ? null : activity, values);
            if (m.getReturnType() != void.class) {
                System.out.println("=> " + result);
            }
            return;
        }
        System.out.println("no static " + name + " with " + args.size() + " arguments in " + type.getName());
    }

    /** How many of the method's parameters are of that kind. */
    private static int count(Method m, Predicate<Class<?>> kind) {
        int n = 0;
        for (Class<?> t : m.getParameterTypes()) {
            n += kind.test(t) ? 1 : 0;
        }
        return n;
    }

    private static Class<?> findClass(String name) throws ClassNotFoundException {
        if (name.contains(".")) {
            return Class.forName(name);
        }
        for (String p : PACKAGES) {
            try {
                return Class.forName(p + "." + name);
            } catch (ClassNotFoundException ignored) {
                // try the next package
            }
        }
        throw new ClassNotFoundException(name);
    }

    private Object convert(String text, Class<?> type) {
        if (text.equals("null")) {
            return null;
        }
        if (type == String.class) return text;
        if (type == int.class || type == Integer.class) return Integer.parseInt(text);
        if (type == long.class || type == Long.class) return Long.parseLong(text);
        if (type == float.class || type == Float.class) return Float.parseFloat(text);
        if (type == double.class || type == Double.class) return Double.parseDouble(text);
        if (type == boolean.class || type == Boolean.class) return Boolean.parseBoolean(text);
        if (type.isInterface()) return proxy(type, text);
        throw new IllegalArgumentException("cannot make a " + type.getName() + " from " + text);
    }

    /** A stand-in for the C# object that implements an interface with AndroidJavaProxy. */
    private static Object proxy(Class<?> type, String name) {
        // Each call only prints and returns zero, false, an empty string or null; a C#
        // AndroidJavaProxy runs the method of that name on the C# side.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? self == args[0] : m.getName().equals("hashCode") ? 0 : name;
            }
            StringBuilder text = new StringBuilder("proxy " + name + "." + m.getName() + "(");
            for (int i = 0; args != null && i < args.length; i++) {
                text.append(i == 0 ? "" : ", ").append(args[i]);
            }
            System.out.println(text.append(")"));
            Class<?> r = m.getReturnType();
            Object zero = r == boolean.class ? (Object) false : r == int.class ? (Object) 0 : r == long.class ? (Object) 0L
                    : r == float.class ? (Object) 0f : r == double.class ? (Object) 0d : null;
            return zero != null ? zero : r == String.class ? "" : null;
        });
    }

    private void answerPermissions(String answer) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            System.out.println("no pending permission request");
            return;
        }
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            if (answer.equals("grant")) {
                shadowOf(activity.getApplication()).grantPermissions(permission);
            } else {
                shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, answer.equals("rationale"));
                results[i] = PackageManager.PERMISSION_DENIED;
            }
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Every window's root view: the activity's, dialogs' and panels' alike. */
    @SuppressWarnings("unchecked")
    public static List<View> roots() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(instance));
    }

    private View find(String idName) throws Exception {
        int id = activity.getResources().getIdentifier(idName, "id", APP);
        List<View> views = new ArrayList<>(roots());
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            boolean named = id != 0 ? view.getId() == id
                    : view instanceof TextView && ((TextView) view).getText().toString().equals(idName);
            if (named && view.isShown()) {
                return view;
            }
            for (int c = 0; view instanceof ViewGroup && c < ((ViewGroup) view).getChildCount(); c++) {
                views.add(((ViewGroup) view).getChildAt(c));
            }
        }
        return null;
    }

    private static void list(View view, String indent) {
        boolean named = view.getId() != View.NO_ID && view.getId() > 0x7f000000;
        if (named || view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + (named ? view.getResources().getResourceEntryName(view.getId()) : "-") + " "
                    + view.getClass().getSimpleName() + (view.isShown() ? "" : " (hidden)") + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static List<String> words(String line) {
        List<String> words = new ArrayList<>();
        Matcher m = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"|(\\S+)").matcher(line);
        while (m.find()) {
            words.add(m.group(1) != null ? m.group(1).replace("\\\"", "\"") : m.group(2));
        }
        return words;
    }
}
