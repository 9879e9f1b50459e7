/*
 * Application that passes loader settings to CureApplication and intercepts startService. When the
 * platform refuses a background start with a matching IllegalStateException, it retries with
 * startForegroundService, but only on Android O and later in the main process, for services of
 * this package that are not whitelisted by class or action. Each of those fallbacks is reported to
 * a ForegroundServiceCallback. It also resolves and caches the process name, snapshots the first
 * resource configuration and returns resources with font scaling disabled through ResourceUtil.
 */
package com.nearme.module.app;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.nearme.module.util.ResourceUtil;
import com.nearme.selfcure.loader.app.CureApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseApplication extends CureApplication {

    /**
     * Log tag used for the debug messages printed while debugEnabled is true.
     */
    public static final String FOREGROUND_SERVICE_TAG = "foreground_service";

    private ForegroundServiceCallback serviceCallback;

    /**
     * Set to true on the first fallback attempted on O and later in the main process, and never
     * cleared.
     */
    private boolean foregroundStarted = false;

    private boolean debugEnabled = false;

    private ArrayList<Class<?>> whitelistClasses = null;
    private ArrayList<String> whitelistActions = null;
    private Configuration lastConfiguration = null;
    /**
     * Null until isSubProcess first computes it, then reused for the process lifetime.
     */
    private Boolean mainProcess;

    // Cached lazily by getProcessName; null means not yet resolved
    private static String processName = null;
    private static final Object processNameLock = new Object();

    public BaseApplication() {
        super(15, "com.heytap.cdo.client.CdoApplicationLike",
                "com.nearme.selfcure.loader.CureLoader", false);
    }

    private ServiceInfo queryServiceInfo(Intent intent) {
        ServiceInfo serviceInfo;
        // The first resolved service is taken; null is returned when nothing resolves.
        List<ResolveInfo> list = getPackageManager().queryIntentServices(intent, PackageManager.GET_SERVICES);
        if (list != null && list.size() > 0) {
            serviceInfo = list.get(0).serviceInfo;
            if (debugEnabled)
                Log.w(FOREGROUND_SERVICE_TAG, "service info = " + serviceInfo);
            return serviceInfo;
        }

        return null;
    }

    private ComponentName startForegroundFallback(Intent intent, IllegalStateException e) {
        // Below O, or in a non-main process, nothing is started and the callback is not invoked;
        // an empty class name marks the result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || isSubProcess()) {
            return new ComponentName(this, "");
        }

        ServiceInfo serviceInfo;
        foregroundStarted = true;
        serviceInfo = queryServiceInfo(intent);

        // Unresolved or foreign services count as other-package, so only this package's own,
        // non-whitelisted services are promoted to a foreground start.
        if (isWhitelisted(intent) || isOtherPackage(serviceInfo)) {
            if (serviceCallback != null)
                serviceCallback.onStartFailed(e, intent, serviceInfo);

            return new ComponentName(this, "");

        } else {
            if (serviceCallback != null)
                serviceCallback.onStartFailed(e, intent, serviceInfo);

            // The platform then expects the started service to call startForeground within its
            // time limit.
            return startForegroundService(intent);
        }
    }

    private boolean isOtherPackage(ServiceInfo serviceInfo) {
        // A null serviceInfo counts as another package.
        return serviceInfo == null || !getPackageName().equals(serviceInfo.packageName);
    }

    private boolean isMainProcess() {
        // 判断还在主进程
        return getApplicationInfo().packageName.equals(getProcessName(this));
    }

    private boolean isWhitelisted(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component != null && whitelistClasses != null) {
            // Compared against each whitelisted class's fully qualified getName(); a null
            // component or action skips that check.
            String shortClassName = component.getClassName();
            for (Class<?> clz : whitelistClasses) {
                if (clz.getName().equals(shortClassName)) {
                    return true;
                }
            }
        }

        String action = intent.getAction();
        if (action != null && whitelistActions != null) {
            for (String allowAction : whitelistActions) {
                if (allowAction.equals(action)) {
                    return true;
                }
            }
        }

        return false;
    }

    private boolean isSubProcess() {
        if (mainProcess == null) {
            mainProcess = isMainProcess();
        }
        if (debugEnabled)
            Log.w(FOREGROUND_SERVICE_TAG, "isMainProcess = " + mainProcess);

        return !mainProcess;
    }

    public static String getProcessName(Context context) {
        if (processName != null) {
            return processName;
        }
        // Double-checked locking; a null query result is not cached, so later calls query again.
        synchronized (processNameLock) {
            if (processName != null) {
                return processName;
            }
            processName = queryProcessName(context);
        }
        return processName;
    }

    static String queryProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Iterator<ActivityManager.RunningAppProcessInfo> iterator;

        List<ActivityManager.RunningAppProcessInfo> mAL = manager.getRunningAppProcesses();

        if (mAL == null || mAL.isEmpty()) {
            iterator = null;
        } else {
            iterator = mAL.iterator();
        }

        if (iterator != null) {
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = iterator.next();
                // Matches the running process by pid; the result is null when the list is empty or
                // has no entry for this pid.
                if (info != null && info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }

        return null;
    }

    public void addWhitelistAction(String allowAction) {
        // Null is ignored; duplicates are kept, and the list is created on first use.
        if (allowAction == null) {
            return;
        }

        if (whitelistActions == null) {
            whitelistActions = new ArrayList<String>(16);
        }

        whitelistActions.add(allowAction);
    }

    @Override
    public Resources getResources() {
        // Only the first call snapshots a copy of the configuration; later configuration changes
        // do not update it.
        if (lastConfiguration == null) {
            lastConfiguration = new Configuration(super.getResources().getConfiguration());
        }
        return ResourceUtil.disableFontScale(this, super.getResources());
    }

    public void addWhitelistClass(Class<?> clz) {
        if (clz == null) {
            return;
        }

        if (whitelistClasses == null) {
            whitelistClasses = new ArrayList<Class<?>>(16);
        }

        whitelistClasses.add(clz);
    }

    public Configuration getLastConfiguration() {
        // Null until getResources has been called.
        return lastConfiguration;
    }

    public ForegroundServiceCallback getServiceCallback() {
        return serviceCallback;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public boolean isForegroundStarted() {
        return foregroundStarted;
    }

    @Override
    public ComponentName startService(Intent intent) {
        try {
            return super.startService(intent);
        } catch (IllegalStateException e) {
            // Both message fragments must be present; any other IllegalStateException, including
            // one with an empty message, is rethrown unchanged.
            if (!TextUtils.isEmpty(e.getMessage())
                    && (e.getMessage().contains("Not allowed to start service Intent")
                    && e.getMessage().contains("app is in background"))) {
                return startForegroundFallback(intent, e);
            } else {
                throw e;
            }
        }
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public void setServiceCallback(ForegroundServiceCallback serviceCallback) {
        this.serviceCallback = serviceCallback;
    }

}
