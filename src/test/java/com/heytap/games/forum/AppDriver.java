package com.heytap.games.forum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inspector.WindowInspector;
import android.widget.AbsListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app under Robolectric as a user and Android would: starts activities from intents
 * (launcher, explicit class or deep link), follows the activities the app starts and finishes,
 * taps views, presses back, and shows what is on screen as a view tree and a PNG. It is the host's
 * part only; all that it shows is the app's own code.
 */
public final class AppDriver {

    /** One activity on the back stack with the lifecycle state the driver brought it to. */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Entry caller;
        final int requestCode;
        boolean stopped;
        Object answered;

        Entry(ActivityController<? extends Activity> controller, Entry caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    /** Robolectric's record of the activities started, with their request codes. */
    private static final ShadowActivity STARTED = new ShadowActivity();

    private final List<Entry> stack = new ArrayList<>();
    private CharSequence lastToast;

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The app's Application puts its own Instrumentation into the ActivityThread to watch
     * activities; Robolectric's tear-down needs its own back: call this after each run.
     */
    public static void restoreInstrumentation() throws ReflectiveOperationException {
        Object thread = RuntimeEnvironment.getActivityThread();
        java.lang.reflect.Field field = thread.getClass().getDeclaredField("mInstrumentation");
        field.setAccessible(true);
        field.set(thread, androidx.test.platform.app.InstrumentationRegistry.getInstrumentation());
    }

    /** The launcher intent, resolved from the manifest as the home screen would. */
    public Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Starts the activity that the intent resolves to, on top of the current one, and settles. */
    public void start(Intent intent) {
        launch(intent, -1);
        settle();
    }

    /**
     * Starts the app's activity for the intent; one that no app on the device holds, or another
     * app's (the share chooser, the store, the settings, the browser), is printed and the app stays.
     */
    private void launch(Intent intent, int requestCode) {
        ResolveInfo info = intent.getComponent() != null ? null : app().getPackageManager().resolveActivity(intent, 0);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : info == null ? null : info.activityInfo.name;
        String pkg = intent.getComponent() != null ? intent.getComponent().getPackageName() : info == null ? null : info.activityInfo.packageName;
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) return; // answered as its request
        if (requestCode >= 0 && pick(intent, requestCode)) return;
        if (!app().getPackageName().equals(pkg)) {
            System.out.println(">> outside the app (" + (pkg == null ? "no app for it" : pkg) + "): " + intent + describe(intent));
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(name, true, AppDriver.class.getClassLoader()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("activity class not built: " + name, e);
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.stopped) below.controller.pause();
        System.out.println(">> start " + cls.getName() + describe(intent));
        Entry entry = new Entry(Robolectric.buildActivity(cls, intent), below, requestCode);
        stack.add(entry);
        entry.controller.setup();
        if (below != null && !below.stopped) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    /**
     * The system's picture picker: a request for a picture (GET_CONTENT or PICK of image/*) is
     * answered with the file that -Dpick names in the data folder, as a picker app would: the caller
     * is covered while it picks, then gets the picture's address back before it resumes.
     */
    private boolean pick(Intent intent, int requestCode) {
        String file = System.getProperty("pick");
        boolean picture = (Intent.ACTION_GET_CONTENT.equals(intent.getAction()) || Intent.ACTION_PICK.equals(intent.getAction()))
                && intent.getType() != null && intent.getType().startsWith("image/");
        if (file == null || !picture || stack.isEmpty()) return false;
        Entry caller = stack.get(stack.size() - 1);
        Uri uri = Uri.fromFile(new File(System.getProperty("standin.data", "standin-data"), file).getAbsoluteFile());
        System.out.println(">> picked " + file + " for " + caller.controller.get().getClass().getName());
        caller.controller.pause().stop().restart();
        shadowOf(caller.controller.get()).internalCallDispatchActivityResult(null, requestCode, Activity.RESULT_OK, new Intent().setData(uri));
        caller.controller.resume();
        return true;
    }

    private static String describe(Intent intent) {
        StringBuilder sb = new StringBuilder();
        if (intent == null) return "";
        if (intent.getData() != null) sb.append(" data=").append(intent.getData());
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                sb.append(' ').append(key).append('=').append(intent.getExtras().get(key));
            }
        }
        return sb.toString();
    }

    /**
     * Runs what the app posted (on the main looper, and what its worker threads hand back) for a
     * few seconds of clock time, starting the activities it starts and closing those it finishes.
     */
    public void settle() {
        run(3000);
    }

    /**
     * Runs the main thread for that much clock time, message by message as the system runs them:
     * an activity that one starts is on top (the one under it paused) before the next message runs.
     */
    public void run(long millis) {
        org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long left = millis; left >= 0; left -= 100) {
            long end = SystemClock.uptimeMillis() + Math.min(100, left);
            for (Duration next = looper.getNextScheduledTaskTime(); !next.isZero() && next.toMillis() <= end; next = looper.getNextScheduledTaskTime()) {
                looper.runOneTask();
                followTransitions();
            }
            org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, end - SystemClock.uptimeMillis())));
            followTransitions();
            try {
                Thread.sleep(left > 0 ? 15 : 0);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void followTransitions() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null) {
                ShadowActivity.IntentForResult started;
                do started = STARTED.getNextStartedActivityForResult(); while (started != null && started.intent != next);
                launch(next, started == null ? -1 : started.requestCode);
                changed = true;
            }
            Intent service = shadowOf(app()).getNextStartedService();
            if (service != null && service.getComponent() != null) {
                runService(service);
                changed = true;
            }
            for (Entry entry : stack) answerPermissions(entry);
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.get(i);
                if (!entry.controller.get().isFinishing()) continue;
                boolean wasTop = i == stack.size() - 1;
                Activity done = entry.controller.get();
                runQueued();
                System.out.println(">> finish " + done.getClass().getName());
                if (!entry.stopped) entry.controller.pause().stop();
                entry.controller.destroy();
                stack.remove(i);
                Entry top = wasTop && !stack.isEmpty() ? stack.get(stack.size() - 1) : null;
                boolean back = top != null && top.stopped && !top.controller.get().isFinishing();
                if (back) top.controller.restart();
                // a result goes back to the activity that asked for it, before it resumes
                if (entry.requestCode >= 0 && stack.contains(entry.caller)) {
                    System.out.println(">> result " + shadowOf(done).getResultCode() + describe(shadowOf(done).getResultIntent())
                            + " to " + entry.caller.controller.get().getClass().getName());
                    shadowOf(entry.caller.controller.get()).internalCallDispatchActivityResult(null, entry.requestCode,
                            shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                if (back) {
                    top.controller.resume();
                    top.stopped = false;
                }
                changed = true;
            }
        }
        closeWindowsOfDestroyed();
    }

    /**
     * The main looper's messages queued so far, run before the system's answer to a finish (its
     * pause, stop and destroy) as on a device, where it comes in after them: a dialog's own
     * dismiss, queued after its button's click, runs while its window is still there.
     */
    private static void runQueued() {
        boolean[] reached = {false};
        new android.os.Handler(Looper.getMainLooper()).post(() -> reached[0] = true);
        while (!reached[0]) shadowOf(Looper.getMainLooper()).runOneTask();
    }

    /**
     * As the system does when an activity is destroyed (finished, or created again for a new
     * configuration): the windows it left shown, a dialog never dismissed, go with it.
     */
    private void closeWindowsOfDestroyed() {
        for (View v : WindowInspector.getGlobalWindowViews()) {
            android.content.Context c = v.getContext();
            while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (!(c instanceof Activity) || !((Activity) c).isDestroyed() || !v.isAttachedToWindow()) continue;
            System.out.println(">> the system closes a window of the destroyed " + c.getClass().getName() + " " + label(v) + " \"" + firstText(v) + "\"");
            ((Activity) c).getWindowManager().removeViewImmediate(v);
        }
    }

    /** The first text that a window shows, to tell it in the log. */
    private static CharSequence firstText(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return ((TextView) v).getText();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            CharSequence text = firstText(((ViewGroup) v).getChildAt(i));
            if (text.length() > 0) return text;
        }
        return "";
    }

    /**
     * A runtime-permission request is answered as the system would, by the setting
     * -Dpermissions=granted|denied (denied by default, as on a new install).
     */
    private void answerPermissions(Entry entry) {
        ShadowActivity.PermissionsRequest request = shadowOf(entry.controller.get()).getLastRequestedPermission();
        if (request == null || request == entry.answered) return;
        entry.answered = request;
        boolean granted = "granted".equals(System.getProperty("permissions"));
        System.out.println(">> permissions " + java.util.Arrays.toString(request.requestedPermissions) + (granted ? " granted" : " denied"));
        if (granted) shadowOf(app()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        entry.controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** A service the app started runs as the system would run it: created, then given the intent. */
    private void runService(Intent intent) {
        try {
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName(), true,
                    AppDriver.class.getClassLoader()).asSubclass(Service.class);
            System.out.println(">> service " + cls.getName() + describe(intent));
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            System.out.println(">> service not built: " + intent.getComponent().getClassName());
        }
    }

    /** Taps the newest notification the app shows, as a user would in the shade; false without one. */
    public boolean tapNotification() {
        List<Notification> shown = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
        if (shown.isEmpty() || shown.get(shown.size() - 1).contentIntent == null) return false;
        Notification notification = shown.get(shown.size() - 1);
        System.out.println(">> notification " + notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        launch(tap, -1);
        settle();
        return true;
    }

    /** Finishes every activity, top first, as when the user leaves the app for good. */
    public void closeAll() {
        for (int i = stack.size() - 1; i >= 0; i--) stack.get(i).controller.get().finish();
        settle();
    }

    /** The windows on screen, bottom first: the activity's, then dialogs and pop-ups. */
    public List<View> windows() {
        List<View> list = new ArrayList<>();
        for (View v : WindowInspector.getGlobalWindowViews()) {
            if (v.isAttachedToWindow() && v.getWindowVisibility() == View.VISIBLE) list.add(v);
        }
        // Bottom to top: activities in stack order, each one's own window under its dialogs and
        // pop-ups (even those added before it); windows of no activity on the stack go on top.
        java.util.Map<Object, Integer> owner = new java.util.HashMap<>();
        for (int i = 0; i < stack.size(); i++) {
            Activity a = stack.get(i).controller.get();
            if (a.getWindow() == null) continue;
            if (a.getWindow().getAttributes().token != null) owner.put(a.getWindow().getAttributes().token, i);
            if (a.getWindow().peekDecorView() != null && a.getWindow().peekDecorView().getWindowToken() != null) {
                owner.put(a.getWindow().peekDecorView().getWindowToken(), i);
            }
        }
        list.sort(java.util.Comparator.comparingInt(v -> {
            WindowManager.LayoutParams lp = v.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? (WindowManager.LayoutParams) v.getLayoutParams() : null;
            boolean base = lp != null && lp.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            Integer at = lp == null || lp.token == null ? null : owner.get(lp.token);
            return (at == null ? stack.size() : at) * 2 + (base ? 0 : 1);
        }));
        return list;
    }

    /** The topmost window, the one a finger reaches: a dialog or pop-up if one is shown, else the resumed activity's. */
    private View topWindow() {
        List<View> windows = windows();
        return windows.isEmpty() ? null : windows.get(windows.size() - 1);
    }

    /**
     * Taps the topmost shown view of the top window whose id name ("#name") or text or description
     * matches; a view that isn't clickable passes the tap to its nearest clickable parent, else to
     * the clickable view under its centre, and a row of a list (a pop-up menu's or a drop-down's
     * items too) is clicked as the list's item. As a finger's, a tap on a switched-off view does
     * nothing, and one on a field that hasn't the focus gives it the focus.
     */
    public boolean tap(String target) {
        return press(target, false);
    }

    /** A long press on the view that tap finds (passed on as a tap is, to long-clickable views). */
    public boolean longTap(String target) {
        return press(target, true);
    }

    private boolean press(String target, boolean longPress) {
        String step = longPress ? ">> longtap " : ">> tap ";
        View root = topWindow();
        // a match that takes the press itself comes first (a genre chip before a card's tag of that name)
        View found = root == null ? null : find(root, target, v -> takes(v, longPress));
        if (found == null && root != null) found = find(root, target);
        if (found == null) {
            System.out.println(step + target + ": no such view shown");
            return false;
        }
        View v = found;
        while (v != null && !takes(v, longPress) && !(v.getParent() instanceof AbsListView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            int[] at = new int[2];
            found.getLocationInWindow(at);
            v = under(root, at[0] + found.getWidth() / 2, at[1] + found.getHeight() / 2, longPress);
        }
        if (v == null) v = found;
        if (!v.isEnabled()) { // a switched-off view takes the finger and does nothing
            System.out.println(step + target + " -> " + label(v) + " [disabled]");
            return true;
        }
        System.out.println(step + target + " -> " + label(v));
        if (longPress) {
            v.performLongClick(); // a list's row: its list's item long click
        } else if (!v.isClickable() && v.getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) v.getParent();
            int at = list.getPositionForView(v);
            list.performItemClick(v, at, list.getItemIdAtPosition(at));
        } else if (!(v.isFocusable() && v.isFocusableInTouchMode() && !v.isFocused() && v.requestFocusFromTouch())) {
            v.performClick(); // a finger's tap that gives a field the focus clicks nothing
        }
        settle();
        return true;
    }

    private static boolean takes(View v, boolean longPress) {
        return longPress ? v.isLongClickable() : v.isClickable();
    }

    /** The topmost shown view that takes the press at x, y of the window. */
    private static View under(View v, int x, int y, boolean longPress) {
        if (!v.isShown()) return null;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View found = takes(v, longPress) && x >= at[0] && y >= at[1] && x < at[0] + v.getWidth() && y < at[1] + v.getHeight() ? v : null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = under(((ViewGroup) v).getChildAt(i), x, y, longPress);
            if (f != null) found = f;
        }
        return found;
    }

    /** Types text into the topmost shown text field of the top window that matches target (as tap finds it). */
    public boolean type(String target, String text) {
        View found = topWindow() == null ? null : find(topWindow(), target);
        // A field built as a layout (a password field) takes the text in its first child.
        while (found instanceof ViewGroup && ((ViewGroup) found).getChildCount() > 0) found = ((ViewGroup) found).getChildAt(0);
        if (!(found instanceof TextView)) {
            System.out.println(">> type " + target + ": no such field shown");
            return false;
        }
        found.requestFocus();
        ((TextView) found).setText(text);
        System.out.println(">> type " + target + " <- " + text);
        settle();
        return true;
    }

    /** The keyboard's search action on the focused text field of the top window. */
    public boolean searchKey() {
        View focus = topWindow() == null ? null : topWindow().findFocus();
        if (!(focus instanceof TextView)) {
            System.out.println(">> key search: no field has the focus");
            return false;
        }
        System.out.println(">> key search on " + label(focus));
        ((TextView) focus).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        return true;
    }

    /**
     * Drags the topmost shown list or scroll view of the top window that can go further down (else
     * the topmost one) to its end, as a finger would, so that a paged list loads its next page.
     */
    public void scroll() {
        View root = topWindow();
        View list = root == null ? null : scrollable(root, true);
        if (list == null && root != null) list = scrollable(root, false);
        if (list == null) {
            System.out.println(">> scroll: nothing to scroll");
            return;
        }
        System.out.println(">> scroll " + label(list));
        int drags = 0;
        do {
            float x = list.getWidth() / 2f;
            drag(list, x, list.getHeight() * 0.8f, x, list.getHeight() * 0.2f);
            run(500);
        } while (list.canScrollVertically(1) && ++drags < 50);
        settle();
    }

    private static View scrollable(View v, boolean further) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        View found = (v instanceof AbsListView || v instanceof android.widget.ScrollView || v instanceof androidx.core.widget.NestedScrollView
                || v instanceof androidx.recyclerview.widget.RecyclerView) && (!further || v.canScrollVertically(1)) ? v : null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = scrollable(((ViewGroup) v).getChildAt(i), further);
            if (f != null) found = f;
        }
        return found;
    }

    /**
     * Sends a broadcast as the system delivers one to the manifest's receivers whose filter takes
     * it: an action, or a URI (a secret code's), with the action that the receiver's filter names.
     */
    public void broadcast(String actionOrUri) throws ReflectiveOperationException {
        PackageInfo pkg;
        try {
            pkg = app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_RECEIVERS);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (ActivityInfo receiver : pkg.receivers == null ? new ActivityInfo[0] : pkg.receivers) {
            ComponentName name = new ComponentName(app(), receiver.name);
            for (IntentFilter filter : shadowOf(app().getPackageManager()).getIntentFiltersForReceiver(name)) {
                Intent intent = !actionOrUri.contains(":") ? new Intent(actionOrUri)
                        : new Intent(filter.countActions() > 0 ? filter.getAction(0) : null, Uri.parse(actionOrUri));
                if (filter.match(intent.getAction(), null, intent.getScheme(), intent.getData(), null, "AppDriver") < 0) continue;
                System.out.println(">> broadcast " + intent + " -> " + receiver.name);
                ((BroadcastReceiver) Class.forName(receiver.name, true, AppDriver.class.getClassLoader()).getDeclaredConstructor()
                        .newInstance()).onReceive(app(), intent.setComponent(name));
            }
        }
        settle();
    }

    private View find(View v, String target) {
        return find(v, target, x -> true);
    }

    private View find(View v, String target, java.util.function.Predicate<View> also) {
        if (!v.isShown()) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View f = find(g.getChildAt(i), target, also);
                if (f != null) return f;
            }
        }
        boolean matches = target.startsWith("#") ? target.substring(1).equals(idName(v))
                : v instanceof TextView && target.contentEquals(((TextView) v).getText())
                || v.getContentDescription() != null && target.contentEquals(v.getContentDescription());
        return matches && also.test(v) ? v : null;
    }

    /** Drags a finger right to left across the middle of the topmost window, as to the next page. */
    public void swipe() {
        View root = topWindow();
        if (root == null) return;
        System.out.println(">> swipe");
        drag(root, root.getWidth() * 0.8f, root.getHeight() / 2f, root.getWidth() * 0.2f, root.getHeight() / 2f);
        settle();
    }

    private static void drag(View v, float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + i * 10, android.view.MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 110, android.view.MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** Presses the back key on the topmost window (a dialog or pop-up first, else the activity). */
    public void back() {
        View root = topWindow();
        System.out.println(">> back");
        if (root == null) {
            if (top() != null) top().onBackPressed();
        } else {
            long now = SystemClock.uptimeMillis();
            root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        }
        settle();
    }

    /** The view tree of every window: class, id, text, and whether it is shown. */
    public String tree() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        sb.append("== activity: ").append(top == null ? "(none)" : top.getClass().getName()).append('\n');
        for (View w : windows()) {
            sb.append("== window ").append(((WindowManager.LayoutParams) w.getLayoutParams()).getTitle()).append('\n');
            dump(w, 1, sb);
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) sb.append("== toast: ").append(toast).append('\n');
        lastToast = toast;
        return sb.toString();
    }

    private void dump(View v, int depth, StringBuilder sb) {
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(label(v));
        if (v.getVisibility() == View.GONE) sb.append(" [gone]");
        else if (v.getVisibility() == View.INVISIBLE) sb.append(" [invisible]");
        else if (!v.isShown()) sb.append(" [hidden]");
        if (v.isSelected()) sb.append(" [selected]");
        if (!v.isEnabled()) sb.append(" [disabled]");
        sb.append('\n');
        if (v instanceof ViewGroup && v.getVisibility() != View.GONE) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }

    private static String label(View v) {
        StringBuilder sb = new StringBuilder(v.getClass().getSimpleName());
        String id = idName(v);
        if (id != null) sb.append(" #").append(id);
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText().toString().replace("\n", "\\n")).append('"');
        } else if (v.getContentDescription() != null) {
            sb.append(" (").append(v.getContentDescription()).append(')');
        }
        return sb.toString();
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** Draws every window at the screen's size into one PNG under target/start/. */
    public File screenshot(String name) throws IOException {
        DisplayMetrics dm = app().getResources().getDisplayMetrics();
        int w = dm.widthPixels, h = dm.heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        boolean first = true;
        for (View root : windows()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            if (first || lp.width == ViewGroup.LayoutParams.MATCH_PARENT && lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            } else {
                root.measure(spec(lp.width, w), spec(lp.height, h));
            }
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
            }
            canvas.save();
            // where the window manager puts it: by its gravity and offsets (a pop-up at its anchor), else centred
            int gravity = android.view.Gravity.getAbsoluteGravity(lp.gravity, View.LAYOUT_DIRECTION_LTR);
            int horizontal = gravity & android.view.Gravity.HORIZONTAL_GRAVITY_MASK, vertical = gravity & android.view.Gravity.VERTICAL_GRAVITY_MASK;
            canvas.translate(horizontal == android.view.Gravity.LEFT ? lp.x : horizontal == android.view.Gravity.RIGHT ? w - root.getMeasuredWidth() - lp.x
                            : (w - root.getMeasuredWidth()) / 2 + lp.x,
                    vertical == android.view.Gravity.TOP ? lp.y : vertical == android.view.Gravity.BOTTOM ? h - root.getMeasuredHeight() - lp.y
                            : (h - root.getMeasuredHeight()) / 2 + lp.y);
            root.draw(canvas);
            canvas.restore();
            first = false;
        }
        File dir = new File("target/start");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int spec(int size, int max) {
        if (size >= 0) return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY);
        return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST);
    }
}
