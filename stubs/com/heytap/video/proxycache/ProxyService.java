package com.heytap.video.proxycache;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.List;

/**
 * Stand-in for the client of the video SDK's local proxy (the maker's: a service in its own
 * process that fetches, caches and serves video on 127.0.0.1 over an AIDL link). The app holds no
 * such service, so binding finds none: {@link #isConnected()} stays false and VideoProxyClient
 * plays the original URLs, as it does whenever the proxy is away. Calls made while unconnected do
 * nothing.
 */
public class ProxyService {

    static final String ACTION_PROXY = "com.heytap.video.proxycache.action.PROXY";

    private final Context context;
    private final ProxyCallback callback;
    private boolean connected;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            connected = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            connected = false;
        }
    };

    public ProxyService(Context context, ProxyCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Binds to the proxy's service, when the device has one for this app. */
    public void startProxy() {
        if (context == null || bound) {
            return;
        }
        Intent intent = new Intent(ACTION_PROXY).setPackage(context.getPackageName());
        bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public void stopProxy() {
        if (bound) {
            context.unbindService(connection);
            bound = false;
        }
        connected = false;
    }

    /** The player gave up on the proxy: drop the link, so later plays use the original URLs. */
    public void fallback() {
        stopProxy();
    }

    public int getPort() {
        return 0;
    }

    public void clearCache() {
    }

    public void removeCache(String url) {
    }

    public void queryCacheStatus(String url, CacheStatusListener listener) {
    }

    public void updateProgress(String videoId, long position) {
    }

    public void playWithTag(String url, String page) {
    }

    public void preloadUrl(String url, long cacheSize, String page) {
    }

    public void preloadAll(List<Preload> preloads, String page) {
    }

    public void cacheUrl(String url, long cacheSize) {
    }

    public void setState(int state) {
    }
}
