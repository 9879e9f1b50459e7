package pushsdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.callback2.StatusCallback;
import message.PushMessage;

/**
 * Stand-in for the device's push service and its SDK (the maker's, not to be had). It registers
 * the app (a register id kept per app key, reported through the callback as the real service does:
 * {@code notifyError(0, registerId)} on success) and hands the app each message given to it, by
 * starting the app's service that declares {@link #ACTION_RECEIVE_MESSAGE}, as the device's
 * service would. The messages come from the push server: once registered, the service asks the
 * app's server setting (system property {@code games.server}, the stand-in server) for the messages
 * waiting for the app: {@code GET <server>/push/messages?app=<package>&registerId=<id>}, answered
 * with a JSON array of messages ({@code taskId}, {@code messageId}, {@code msgId}, {@code title},
 * {@code actionUrl}, {@code content}: the app's JSON, as text or as an object).
 */
public final class PushSdk {

    public static final String ACTION_RECEIVE_MESSAGE = "pushsdk.intent.action.RECEIVE_MESSAGE";
    public static final String EXTRA_MESSAGE = "pushsdk.extra.MESSAGE";

    private static final String TAG = "pushsdk";
    private static final String PREFS = "pushsdk";

    private static StatusCallback callback;
    private static Context appContext;

    private PushSdk() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setPushEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("enabled", enabled).apply();
    }

    /** The push service is there (this stand-in is it). */
    public static boolean isPushAvailable(Context context) {
        return context != null;
    }

    public static void initPush(Context context, String appKey, String appSecret, StatusCallback cb) {
        appContext = context.getApplicationContext();
        callback = cb;
        if (!prefs(context).getBoolean("enabled", false)) {
            cb.notifyError(-2, "push is disabled");
            return;
        }
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            cb.notifyError(-1, "missing app key or secret");
            return;
        }
        String key = "register_id." + appKey;
        String registerId = prefs(context).getString(key, null);
        if (registerId == null) {
            registerId = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString(key, registerId).apply();
        }
        Log.i(TAG, "registered " + context.getPackageName() + " as " + registerId);
        cb.notifyError(0, registerId);
        fetchMessages(appContext, registerId);
    }

    private static void fetchMessages(Context context, String registerId) {
        String server = System.getProperty("games.server", "");
        if (TextUtils.isEmpty(server)) {
            return;
        }
        String url = Uri.parse(server).buildUpon().appendEncodedPath("push/messages")
                .appendQueryParameter("app", context.getPackageName())
                .appendQueryParameter("registerId", registerId).build().toString();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    Log.w(TAG, "messages: " + response.code());
                    return;
                }
                JSONArray array = new JSONArray(response.body().string());
                for (int i = 0; i < array.length(); i++) {
                    PushMessage message = toMessage(context, array.getJSONObject(i));
                    main.post(() -> deliver(context, message));
                }
            } catch (Exception e) {
                Log.w(TAG, "messages: " + e);
            }
        }, "pushsdk").start();
    }

    private static PushMessage toMessage(Context context, JSONObject json) {
        PushMessage message = new PushMessage();
        message.setPackageName(context.getPackageName());
        message.setTaskId(json.optString("taskId"));
        message.setMessageId(json.optString("messageId"));
        message.setMsgId(json.optInt("msgId"));
        message.setTitle(json.optString("title"));
        message.setActionUrl(json.optString("actionUrl"));
        Object content = json.opt("content");
        message.setContent(content == null ? null : content.toString());
        return message;
    }

    public static void unregisterPush() {
        if (appContext == null) {
            return;
        }
        SharedPreferences prefs = prefs(appContext);
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith("register_id.")) {
                editor.remove(key);
            }
        }
        editor.apply();
        if (callback != null) {
            callback.notifyCode(0);
        }
    }

    /**
     * Hands a message to the app, as the device's push service does when one arrives: false when
     * the app isn't registered or declares no service for messages.
     */
    public static boolean deliver(Context context, PushMessage message) {
        if (callback == null) {
            Log.w(TAG, "deliver: the app has not registered");
            return false;
        }
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            Log.w(TAG, "deliver: no service for " + ACTION_RECEIVE_MESSAGE);
            return false;
        }
        ResolveInfo service = services.get(0);
        intent.setComponent(new ComponentName(service.serviceInfo.packageName, service.serviceInfo.name));
        intent.putExtra(EXTRA_MESSAGE, message);
        context.startService(intent);
        return true;
    }
}
