/*
 * Serves as the application delegate that tracks activity lifecycles by putting a
 * LifecycleInstrumentation in place of the ActivityThread's Instrumentation. This happens only in
 * the process whose name equals the package name. That instrumentation calls back into
 * trackActivity, onActivityStarted, onActivityStopped and onActivityExited. A count of started
 * activities drives foreground and background notifications to registered AppStateListeners.
 * Session starts are reported through a 30-minute timeout persisted in SharedPreferences. Service
 * getters delegate to the AppGateway singleton and brand checks to DeviceUtil, while subclasses
 * supply session reporting, the current activity, the enter/exit handlers and the Flavor methods
 * not defined here.
 */
package com.nearme.module.app;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.nearme.AppCore;
import com.nearme.AppGateway;
import com.nearme.cache.ICacheManager;
import com.nearme.common.util.AppUtil;
import com.nearme.common.util.DeviceUtil;
import com.nearme.event.IEventBus;
import com.nearme.imageloader.ImageLoader;
import com.nearme.log.ILogService;
import com.nearme.module.util.DensityAware;
import com.nearme.module.util.DensityUtil;
import com.nearme.network.INetRequestEngine;
import com.nearme.scheduler.ISchedulers;
import com.nearme.selfcure.entry.DefaultApplicationLike;
import com.nearme.sp.ISharedPreference;
import com.nearme.transaction.ITransactionManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public abstract class AppLifecycleApplicationLike extends DefaultApplicationLike
        implements AppServices, AppCore, Flavor, DensityAware {

    /**
     * Key under which the last session start time is stored in the "com.nearme.gamecenter"
     * preferences.
     */
    public final String lastStartTimeKey = "pref_lst_start_time";
    /**
     * 30 * 60 * 1000 = 1,800,000 ms; a session start older than this no longer covers a newly
     * created activity.
     */
    public final long sessionTimeoutMillis = 30 * 60 * 1000L; //30min
    /**
     * True until a session is reported; exitApp sets it back so the next created activity starts a
     * session regardless of the timeout.
     */
    public boolean firstSession = true;
    /**
     * In-memory copy of the last session start; 0 means not loaded yet, which makes
     * getLastStartTime read it from preferences.
     */
    public long lastStartTime = 0L;
    /**
     * Weak references let exitApp finish every created activity still alive without this list
     * keeping destroyed activities in memory.
     */
    protected ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();
    protected ArrayList<ActivityStartListener> activityCallbacks = new ArrayList<ActivityStartListener>();

    /**
     * Every access holds this list's monitor; notifications iterate a copied array so listeners
     * can register or unregister while being notified.
     */
    private ArrayList<AppStateListener> listeners = new ArrayList<AppStateListener>();
    /**
     * Carries the stopped activity's configuration-change state into the next start, so a
     * rotation's stop/start pair reports neither background nor foreground.
     */
    private boolean changingConfigurations = false;
    private int startedActivityCount = 0;
    /**
     * The real Application, passed to listeners and used by startService.
     */
    private Application application;

    public interface ActivityStartListener {
        void onStarted(Activity activity);
    }

    public AppLifecycleApplicationLike(Application application, int tinkerFlags,
                                       boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
                                       long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
        // Density is applied to the application before this delegate registers itself as the
        // context with AppUtil.
        DensityUtil.applyDensity(application);
        this.application = application;
        AppUtil.setApplicationContext(this);
    }

    // Replaces the ActivityThread's Instrumentation so activity lifecycle calls can be observed
    private void hookInstrumentation() throws Exception {
        // currentActivityThread is a static method, hence the null receiver; mInstrumentation is
        // private, hence setAccessible before the write.
        Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentActivityThread",
                new Class[0]);
        Object currentThread = method.invoke(null, new Object[0]);

        Field fieldInstrumentation = currentThread.getClass().getDeclaredField("mInstrumentation");
        fieldInstrumentation.setAccessible(true);

        Instrumentation instrumentation = new LifecycleInstrumentation(this);

        // A subclass may wrap the lifecycle instrumentation; a null result keeps the unwrapped
        // one.
        Instrumentation wrapInstrumentation = wrapInstrumentation(instrumentation);
        if (wrapInstrumentation != null) {
            instrumentation = wrapInstrumentation;
        }
        // From here on, activity callbacks dispatched through this field reach
        // LifecycleInstrumentation, which forwards them to this object.
        fieldInstrumentation.set(currentThread, instrumentation);
    }

    /**
     * The default returns the argument unchanged, so no wrapping takes place.
     */
    protected Instrumentation wrapInstrumentation(Instrumentation instrumentation) {
        return instrumentation;
    }

    private boolean isChangingConfigurations(Activity activity) {
        // Non-zero while the activity is being stopped in order to be recreated for a
        // configuration change.
        return activity.getChangingConfigurations() != 0;
    }

    /**
     * Foreground fires only on the 0→1 change in started activities, and not when the previous
     * stop was a configuration change, so a rotation does not report a new foreground. Background
     * fires when the count returns to 0, unless the stopping activity is changing configurations.
     */
    private void dispatchStateChange(boolean started, boolean changingConfigurations) {
        if (started) {
            // Post-increment compares the old value: with a count of 0 it becomes 1 and the check
            // passes; with a count of 1 it becomes 2 and nothing fires.
            if (startedActivityCount++ == 0) {
                if (!changingConfigurations) {
                    notifyForeground();
                }
            }

        } else {
            // Rotation trace: the stop has the flag true, so the count goes 1→0 with no
            // background; the new instance then starts with the flag still true, so the count goes
            // 0→1 with no foreground.
            if (--startedActivityCount == 0 && !changingConfigurations) {
                notifyBackground();
            }
        }
    }

    private void saveLastStartTime(long time) {
        lastStartTime = time;
        // Goes through the overridden getSharedPreferences, so the write lands in the instance
        // returned by AppGateway; apply persists asynchronously.
        SharedPreferences prefs = getSharedPreferences("com.nearme.gamecenter", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(lastStartTimeKey, time);
        editor.apply();
    }

    public void exitApp() {
        // Resetting the flag before finishing activities makes the next activity created in this
        // process report a new session.
        firstSession = true;
        for (int i = 0; i < activities.size(); i++) {
            Activity activity = activities.get(i).get();
            if (activity != null) {
                activity.finish();
            }
        }
        AppUtil.exit();
    }

    protected long getLastStartTime() {
        SharedPreferences prefs = getSharedPreferences("com.nearme.gamecenter", Context.MODE_PRIVATE);
        if (0L == lastStartTime) {
            // With no stored value the default is the current time, so the elapsed time is about 0
            // and no timeout is detected; firstSession still forces the report.
            lastStartTime = prefs.getLong(lastStartTimeKey, System.currentTimeMillis());
        }
        return lastStartTime;
    }

    protected void installInstrumentation() {
        try {
            // Any reflection failure is printed and swallowed, leaving the app running without
            // lifecycle tracking or foreground/background notifications.
            hookInstrumentation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from checkSessionStart just before the new start time is saved.
     */
    protected abstract void reportSessionStart(Activity activity);

    public void addActivityCallback(ActivityStartListener activityStartListener) {
        synchronized (activityCallbacks) {
            activityCallbacks.add(activityStartListener);
        }
    }

    @Override
    public Flavor getFlavor() {
        // The class implements Flavor itself; isOverseas, isDebuggable, isTestMode, isLiteVersion
        // and getFlavorValue are left to concrete subclasses.
        return this;
    }

    @Override
    public ICacheManager getCacheManager() {
        // These getters hold no references of their own; each call asks AppGateway's singleton
        // again.
        return AppGateway.getInstance().getCacheManager();
    }

    @Override
    public ISchedulers getSchedulers() {
        return AppGateway.getInstance().getSchedulers();
    }

    @Override
    public INetRequestEngine getNetRequestEngine() {
        return AppGateway.getInstance().getNetRequestEngine();
    }

    @Override
    public ImageLoader getImageLoader() {
        return AppGateway.getInstance().getImageLoader();
    }

    @Override
    public IEventBus getEventBus() {
        return AppGateway.getInstance().getEventBus();
    }

    @Override
    public ISharedPreference getSharedPreference2() {
        // The same gateway preference service also wraps every SharedPreferences returned by
        // getSharedPreferences below.
        return AppGateway.getInstance().getSharedPreference();
    }

    @Override
    public ITransactionManager getTransactionManager() {
        return AppGateway.getInstance().getTransactionManager();
    }

    @Override
    public ILogService getLogService() {
        return AppGateway.getInstance().getLogService();
    }

    @Override
    public boolean isBrandO() {
        return DeviceUtil.isBrandO();
    }

    @Override
    public boolean isBrandP() {
        return DeviceUtil.isBrandP();
    }

    @Override
    public boolean isBrandR() {
        return DeviceUtil.isBrandR();
    }

    @Override
    public boolean isDensityFixed() {
        // Tells DensityUtil that density adjustment applies to this application.
        return true;
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        SharedPreferences sharedPreferences = super.getSharedPreferences(name, mode);
        // The platform preferences are obtained first and then handed to the gateway, which
        // returns the instance actually used.
        return AppGateway.getInstance().getSharedPreference().getSharedPreference(name, sharedPreferences);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Context context = AppUtil.getAppContext();
            // Only the process whose name equals the package name gets the instrumentation, so
            // other processes see no lifecycle callbacks or state notifications.
            if (context.getApplicationInfo().packageName.equals(AppUtil.myProcessName(application))) {
                installInstrumentation();
            }
        } catch (Throwable exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            ICacheManager cacheManager = getCacheManager();
            // Releasing cache memory is best effort; any failure is printed and ignored.
            cacheManager.tryRelease();
        } catch (Throwable exception) {
            exception.printStackTrace();
        }
    }

    public abstract Activity getCurrentActivity();

    @Override
    public void addListener(AppStateListener appStateListener) {
        synchronized (listeners) {
            // Duplicates are kept, so a listener added twice is notified twice; remove drops one
            // occurrence per call.
            listeners.add(appStateListener);
        }
    }

    @Override
    public void removeListener(AppStateListener appStateListener) {
        synchronized (listeners) {
            listeners.remove(appStateListener);
        }
    }

    private Object[] copyListeners() {
        synchronized (listeners) {
            // Returns null rather than an empty array when no listeners are registered, which is
            // why both notify methods check for null.
            Object[] list = null;
            if (listeners.size() > 0) {
                list = listeners.toArray();
            }
            return list;
        }
    }

    private void checkSessionStart(Activity activity) {
        // Report a new session if this is the first session since launch or exit, or the
        // previous session start has timed out.
        long currentTimestamp = System.currentTimeMillis();
        // Trace: with firstSession false, a start 1,900,000 ms after the saved one exceeds
        // 1,800,000 and reports; exactly 1,800,000 ms does not.
        if (this.firstSession || ((currentTimestamp - this.getLastStartTime()) > this.sessionTimeoutMillis)) {
            this.firstSession = false;
            reportSessionStart(activity);
            // Only this call updates the start time, so the 30-minute window runs from the last
            // reported session start, not from the last activity.
            saveLastStartTime(currentTimestamp);
        }
    }

    protected abstract void onActivityEntered(Activity activity);

    protected abstract void onActivityExited(Activity activity);

    public void trackActivity(Activity activity) {
        // Called from callActivityOnCreate; the activity is recorded before the subclass handler
        // and the session check run.
        activities.add(new WeakReference<Activity>(activity));
        onActivityEntered(activity);
        checkSessionStart(activity);
    }

    public void onActivityStarted(Activity activity) {

        // Uses the flag set by the preceding stop, and the flag is cleared right after so a later
        // ordinary start is not suppressed.
        dispatchStateChange(true, changingConfigurations);
        changingConfigurations = false;// 尽快恢复
        if (activityCallbacks != null) {
            // Start listeners run after any foreground notification for this start.
            for (ActivityStartListener listener : activityCallbacks) {
                listener.onStarted(activity);
            }
        }
    }

    private void notifyBackground() {
        // The global flag is updated before listeners run, so they observe the new state;
        // notifyForeground follows the same order.
        AppUtil.setForeground(false);
        Object[] listeners = copyListeners();
        if (null != listeners && listeners.length != 0) {
            for (int i = 0; i < listeners.length; i++) {
                ((AppStateListener) listeners[i]).onBackground(this.application);
            }
        }
    }

    private void notifyForeground() {
        AppUtil.setForeground(true);
        Object[] listeners = copyListeners();
        if (null != listeners && listeners.length != 0) {
            for (int i = 0; i < listeners.length; i++) {
                ((AppStateListener) listeners[i]).onForeground(this.application);
            }
        }
    }

    public void onActivityStopped(Activity activity) {
        // Recorded before dispatch so it both suppresses background here and is carried over to
        // the next start.
        changingConfigurations = isChangingConfigurations(activity);
        dispatchStateChange(false, changingConfigurations);
    }

    @Override
    public ComponentName startService(Intent intent) {
        // Routes the call through the real Application instance whenever it is available, falling
        // back to the base delegate only when it is null.
        if (application != null) {
            return application.startService(intent);
        } else {
            return super.startService(intent);
        }

    }
}
