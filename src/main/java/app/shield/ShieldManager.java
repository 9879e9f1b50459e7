/*
 * Process-wide gatekeeper that answers route, access and size-limit checks by passing them to
 * three guard objects. Callers fetch the single instance, call init once with a context, and then
 * use the check methods. isEnabled reads the shared shield configuration. Extra service setup runs
 * only when the app's own package matches the system package.
 */
package app.shield;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import guard.AccessGuard;
import guard.LimitGuard;
import guard.RouteGuard;
import com.oplus.shield.servicemaps.ServiceMapRegistry;
import com.oplus.shield.utils.DeviceUtils;
import com.oplus.shield.utils.ShieldConfig;
import com.oplus.shield.utils.ShieldInitializer;

/**
 * 拦截盾
 * </p>
 * Singleton
 */
public class ShieldManager {
    private static volatile ShieldManager instance = null;
    private RouteGuard routeGuard;
    private LimitGuard limitGuard;
    private AccessGuard accessGuard;
    private Context context;
    private volatile boolean initialized = false;

    private ShieldManager() {
    }

    /**
     * Uses double-checked locking; the volatile field makes the fully built instance visible to
     * other threads.
     */
    public static ShieldManager getInstance() {
        if (instance == null) {
            synchronized (ShieldManager.class) {
                if (instance == null) instance = new ShieldManager();
            }
        }
        return instance;
    }

    private String getSystemPackage() {
        if (DeviceUtils.useSystemCore()) {
            return "com.oplus.systemcore";
        } else {
            return RemovableListAdapter.getDefaultPackage();
        }
    }

    public synchronized void init(@NonNull Context context) {
        // The flag is set before any setup, so only the first call does any work, whatever its
        // outcome.
        if (initialized) return;
        initialized = true;
        // An Application is kept as given; any other context is replaced by its application
        // context, which is the one the guards receive.
        if (!(context instanceof Application)) context = context.getApplicationContext();
        this.context = context;
        // The service map, initializer and configuration are set up only in the system package,
        // while the guards are built in every process.
        if (context != null && TextUtils.equals(context.getPackageName(), getSystemPackage())) {
            ServiceMapRegistry.init();
            ShieldInitializer.init(this.context);
            ShieldConfig.getInstance().init(context);
        }
        routeGuard = new RouteGuard(this.context);
        limitGuard = new LimitGuard(this.context);
        accessGuard = new AccessGuard(this.context);
    }

    public boolean isEnabled() {
        return !(ShieldConfig.getInstance().isDisabled());
    }

    /**
     * Requires init first; until then the guard fields are null.
     */
    public boolean checkRoute(String packageName, String route, String token) {
        return routeGuard.check(packageName, route, token);
    }

    public boolean checkAccess(String fromPackage, String toPackage) {
        return accessGuard.check(fromPackage, toPackage);
    }


    public boolean checkLimit(String action, int size) {
        return limitGuard.check(action, size);
    }
}
