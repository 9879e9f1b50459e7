/*
 * Sends ContentProvider.call requests to a single fixed provider URI and returns the result
 * Bundle. A lazily created singleton holds an application Context. Each public method fills in a
 * method name and arguments and hands them to callProvider, which acquires an unstable client,
 * makes the call and releases the client. Every failure, including a null context, a missing
 * provider or an exception, shows up only as a null return.
 */
package app.gamespace;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.nearme.common.util.AppUtil;
import com.oplus.games.core.utils.ConditionChecker;
import logging.Logger2;

public class GameSpaceProviderHelper {
    private static final String TAG = "GameSpaceUIProviderHelper";
    private static volatile GameSpaceProviderHelper instance = null;
    private Context context;

    private static final Uri COMPAT_PROVIDER_URI = Uri.parse("content://com.oplus.cosa.compat.provider.GameServiceProvider");
    private static final Uri PROVIDER_URI = Uri.parse("content://com.coloros.gamespace.provider.GameServiceProvider");
    // Provider that all calls of this helper go to
    private static final Uri SERVICE_URI = ConditionChecker.useGameSpaceProvider() ? PROVIDER_URI : COMPAT_PROVIDER_URI;

    /**
     * Returns null when context is null, when no client can be acquired for SERVICE_URI, or when
     * the call throws. An unstable client is used so that a crash of the provider process surfaces
     * as an exception here, which is caught and logged.
     */
    private Bundle callProvider(Context context, String method, String arg, Bundle bundle) {
        ContentProviderClient contentProviderClient = null;
        Bundle result = null;
        try {
            if (context == null) {
                return null;
            }
            // The call always receives a non-null extras Bundle, even when the caller passed none.
            if (bundle == null) {
                bundle = new Bundle();
            }
            contentProviderClient = context.getContentResolver().acquireUnstableContentProviderClient(SERVICE_URI);
            if (contentProviderClient != null) {
                Logger2.debug(TAG, "contentProviderClient call : " + method);
                result = contentProviderClient.call(method, arg, bundle);
            }
        } catch (Exception e) {
            Logger2.error(TAG, "Exception:" + e);
            Logger2.debug(TAG, "getBundleFromGameSpaceUI -- e: " + bundle);
        } finally {
            // Runs on success and on failure alike, so the client is released exactly once per
            // call.
            if (contentProviderClient != null) {
                contentProviderClient.close();
            }
        }
        return result;
    }

    /**
     * When AppUtil has no context yet, the field stays null and every later call returns null.
     */
    private GameSpaceProviderHelper() {
        if (AppUtil.getAppContext() != null) {
            context = AppUtil.getAppContext();
        }
    }

    private GameSpaceProviderHelper(Context context) {
        // Keeps the application context instead of the given Context, so the long-lived singleton
        // does not hold on to the caller's Context.
        this.context = context.getApplicationContext();
    }

    /**
     * Both getInstance overloads share one instance, and whichever runs first fixes the context. A
     * later getInstance(context) returns the existing object and ignores its argument.
     */
    public static GameSpaceProviderHelper getInstance() {
        if (instance == null) {
            instance = new GameSpaceProviderHelper();
        }
        return instance;
    }

    public static GameSpaceProviderHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GameSpaceProviderHelper(context);
        }
        return instance;
    }

    public Bundle getAlbumBundle(String arg) {
        return callProvider(this.context, "album_function", arg, null);
    }

    public Bundle callWithBundle(String method, String arg, Bundle bundle) {
        return callProvider(this.context, method, arg, bundle);
    }

    public Bundle silentUninstall(String arg) {
        return callProvider(this.context, "silent_uninstall", arg, null);
    }

    public Bundle opSettings(String arg, Bundle bundle) {
        return callProvider(this.context, "op_settings_provider", arg, bundle);
    }

    public Bundle updateSystemFile(String arg, Bundle bundle) {
        return callProvider(this.context, "update_system_file", arg, bundle);
    }

    /**
     * The provider method is always "utils_function"; the caller's method string travels as the
     * arg parameter of the call.
     */
    public Bundle utilsFunction(String method, Bundle bundle) {
        return callProvider(this.context, "utils_function", method, bundle);
    }
}
