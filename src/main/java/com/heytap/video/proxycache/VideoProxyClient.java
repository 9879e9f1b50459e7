/*
 * Process-wide facade between playback code and a local proxy cache service. One eager singleton
 * wraps a ProxyService. Every request is gated on canServe: not disabled, the cache switch is on
 * and the service is connected. Play and preload calls also need isAvailable. Unservable requests
 * either go to fallback or are silently dropped, depending on the method. Play URLs are rewritten
 * to point at the loopback proxy with the source address as a query value, and addCalculateParams
 * only touches URLs that carry the play mark. Server events return through the nested callback,
 * which posts client errors to the main looper but forwards play results directly.
 */
package com.heytap.video.proxycache;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.heytap.video.proxycache.state.ProxyState;
import com.heytap.video.proxycache.util.ProxyLog;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoProxyClient {

  private static final String TAG = "VideoProxyClient";

  public static final String VALUE_FALSE = "0";
  public static final String VALUE_TRUE = "1";
  public static final String PLAY_TYPE_KEY = "playType";
  public static final String C_VERSION_KEY = "cVersion";
  public static final String TRAFFIC_TAG = "TrafficTag";
  public static final String C_VERSION_VALUE = "1.0";

  Context context;

  private ProxyService proxy;
  /**
   * Last value given to setState; once markReady has run, isAvailable compares it with
   * ProxyState.PLAY_STATE_PLAYING.
   */
  private int state = 0; // 当前播放状态
  /**
   * Built with the singleton and handed to every ProxyService this class creates, so listeners set
   * on it survive service replacement.
   */
  private ProxyClientCallback callback = new ProxyClientCallback();

  // 设置代理服务不可用
  private AtomicBoolean disabled = new AtomicBoolean(false);
  // 设置代理服务状态，默认为断开连接
  private AtomicBoolean ready = new AtomicBoolean(false);
  // 缓存开关
  private AtomicBoolean cacheEnabled = new AtomicBoolean(false);

  private static final VideoProxyClient INSTANCE = new VideoProxyClient();

  /**
   * Substring that identifies a play URL; only URLs containing it receive extra parameters from
   * addCalculateParams.
   */
  private static final String PLAY_URL_MARK = "resource/interact/playurl302";

  public static double ratio = 0;

  public static long lastUpdateTime = 0;

  public static VideoProxyClient getInstance() {
    // Creates a service only when none exists; if init has not run yet, INSTANCE.context is still
    // null here.
    if (INSTANCE.proxy == null) {
      INSTANCE.proxy = new ProxyService(INSTANCE.context, INSTANCE.callback);
    }
    return INSTANCE;
  }
  /**
   * 初始化操作
   */
  public static void init(Context context) {
    INSTANCE.context = context;
    // Replaces any service getInstance created earlier, so the active one gets this context.
    INSTANCE.proxy = new ProxyService(INSTANCE.context, INSTANCE.callback);
  }

  // --------------- controller -----------------
  public void startProxy() {
    if (canServe()) {
      proxy.startProxy();
    }
  }

  public void stopProxy() {
    // Not gated on canServe, unlike startProxy, so a stop still reaches the service while disabled
    // or disconnected.
    proxy.stopProxy();
  }

  public void clearCache() {
    if (canServe()) {
      proxy.clearCache();
    }
  }

  public void removeCache(String url) {
    if (canServe()) {
      proxy.removeCache(url);
    } else {
      // Unlike clearCache, a removal that cannot be served triggers fallback.
      fallback();
    }
  }

  /* 查询是否已缓存完成 */
  public void queryCacheStatus(String url, CacheStatusListener listener) {
    // When the proxy cannot serve, nothing is queried and the listener is not called from here.
    if (canServe()) {
      proxy.queryCacheStatus(url, listener);
    }
  }

  public void disable() {
    disabled.set(true);
  }

  /**
   * 上报播放进度
   *
   */
  public void updateProgress(String videoId, long position) {
    if (canServe()) {
      proxy.updateProgress(videoId, position);
    }
  }

  // --------------- player -----------------
  public void playWithTag(String originalUrl, String page) {
    if (TextUtils.isEmpty(originalUrl)) {
      return;
    }

    String url = addCalculateParams(originalUrl, "&", C_VERSION_KEY, C_VERSION_VALUE);
    if (canServe() && isAvailable()) {
      proxy.playWithTag(url, page);
    } else {
      fallback();
    }
  }

  public String getPlayUrl(String originalUrl, String videoId, long duration) {
    if (canServe() && isAvailable()) {
      // page is null, so no "t" parameter is added; play mode 10 and full caching are fixed, and
      // duration becomes the "l" value.
      return buildPlayUrl(originalUrl, videoId, null, 10, true, duration);
    } else {
      // Direct path: play URLs get playType=1 instead of being routed through the loopback proxy.
      return addCalculateParams(originalUrl, "&", PLAY_TYPE_KEY, VALUE_TRUE);
    }
  }


  public int getPort() {
    return proxy.getPort();
  }

  public boolean isAvailable() {
    // Before markReady the player state is ignored and requests pass; afterwards they pass only
    // while the state is PLAY_STATE_PLAYING.
    if (!ready.get()) {
      return true;
    }
    return state == ProxyState.PLAY_STATE_PLAYING;
  }

  public boolean canServe() {
    // cacheEnabled starts false, so nothing is forwarded until setCacheEnabled(true), however the
    // other two conditions stand.
    return !disabled.get() && callback.isCacheEnabled() && proxy.isConnected();
  }
  // -------- cache -------------
  public void preloadUrl(String originalUrl, long cacheSize, String page) {
    if (TextUtils.isEmpty(originalUrl)) {
      return;
    }

    String url = addCalculateParams(originalUrl, "&", C_VERSION_KEY, C_VERSION_VALUE);
    ProxyLog.debug(TAG, "preload url = %s", originalUrl);
    if (canServe() && isAvailable()) {
      proxy.preloadUrl(url, cacheSize, page);
    } else {
      fallback();
    }
  }

  public void preloadAll(List<Preload> preloads, String page) {
    if (preloads == null || preloads.isEmpty()) {
      return;
    }
    if (canServe() && isAvailable()) {
      for (Preload preload : preloads) {
        // Rewrites the caller's Preload objects in place, and only on the serving path; on
        // fallback the list is left as given.
        preload.url = addCalculateParams(preload.url, "&", C_VERSION_KEY,
            C_VERSION_VALUE);
      }
      proxy.preloadAll(preloads, page);
    } else {
      fallback();
    }
  }


  public void cacheUrl(String url, long cacheSize) {
    if (canServe()) {
      proxy.cacheUrl(url, cacheSize);
    }
  }

  // ---------- error ----------
  public void removeErrorListener(ClientErrorListener listener) {
    callback.removeListener(listener);
  }

  public void setErrorListener(ClientErrorListener listener) {
    callback.setListener(listener);
  }

  public void setCacheEnabled(boolean enabled) {
    cacheEnabled.set(enabled);
  }

  // ---------- player ----------
  public void setState(int state) {
    // Stored even when the proxy cannot serve, so isAvailable always sees the latest player state.
    this.state = state;
    if (canServe()) {
      proxy.setState(state);
    }
  }

  public void markReady() {
    this.ready.set(true);
  }

  public void setPlayCallback(PlayCallback playCallback) {
    callback.setPlayCallbackTarget(playCallback);
  }

  public void fallback() {
    // Only the disabled flag is checked, so fallback still reaches the service when the cache
    // switch is off or the service is disconnected.
    if (!disabled.get()) {
      proxy.fallback();
    }
  }


  private String buildPlayUrl(String originalUrl, String videoId, String page, int playMode, boolean fullCache,
      long duration) {
    boolean isNetworkUrl = !TextUtils.isEmpty(originalUrl) && URLUtil.isNetworkUrl(originalUrl)
        && !originalUrl.contains("127.0.0.1")
        && !originalUrl.contains("0.0.0.0");
    if (!isNetworkUrl) {
      return addCalculateParams(originalUrl, "&", PLAY_TYPE_KEY, VALUE_TRUE);
    }

    // scheme
    Uri.Builder uriBuilder = new Uri.Builder().scheme("http");
    // host:port
    uriBuilder.encodedAuthority(getProxyAddress());
    // path
    uriBuilder.appendPath("play");
    // query
    uriBuilder.appendQueryParameter("s", originalUrl); // 原始播放地址
    uriBuilder.appendQueryParameter("l", String.valueOf(duration)); // 缓存区间
    uriBuilder.appendQueryParameter("p", String.valueOf(playMode)); // play mode
    uriBuilder.appendQueryParameter("c", fullCache ? "1" : "0");
    uriBuilder.appendQueryParameter("id", videoId);
    if (!TextUtils.isEmpty(page)) {
      uriBuilder.appendQueryParameter("t", page);
    }
    return uriBuilder.toString();
  }


  private String getProxyAddress() {
    return "127.0.0.1:" + getPort();
  }

  public static boolean isPlayUrl(String url) {
    return !TextUtils.isEmpty(url) && url.contains(PLAY_URL_MARK);
  }

  public static String addCalculateParams(String url, String fix, String param,
      String value) {
    String result;
    // Non-play URLs come back unchanged, including null or empty ones.
    if (isPlayUrl(url)) {
      result = String.format("%s%s%s=%s", url, fix, param, value);
    } else {
      result = url;
    }
    ProxyLog.debug(TAG, "after addCalculateParams url = %s", result);
    return result;
  }

  private static class ProxyClientCallback
      extends ProxyCallback.ProxyCallbackStub implements Handler.Callback {

    private static final int MSG_CLIENT_ERROR = 1;

    private ClientErrorListener errorListener;
    private PlayCallback playCallback;
    private Handler handler = new Handler(Looper.getMainLooper(), this);

    public boolean isCacheEnabled() {
      // Reads the outer singleton's switch, which is how canServe sees setCacheEnabled.
      return INSTANCE.cacheEnabled.get();
    }

    public void removeListener(ClientErrorListener listener) {
      // Identity check: removing a listener that has already been replaced leaves the newer one in
      // place.
      if (listener == errorListener) {
        errorListener = null;
      }
    }

    public void setListener(ClientErrorListener listener) {
      errorListener = listener;
    }

    public void setPlayCallbackTarget(PlayCallback callback) {
      playCallback = callback;
    }

    @Override
    public void onServerError(String errorMsg) throws RemoteException {
      Log.e(TAG, "onServerError errorMsg = " + errorMsg);
    }

    @Override
    public void onClientError(String originalUrl, String errorMsg) throws RemoteException {
      Log.w(TAG, "onClientError request = " + originalUrl + " errorMsg = " + errorMsg);
      Pair<String, String> pair = new Pair<>(originalUrl, errorMsg);
      // Posting to the main looper makes ClientErrorListener run on the main thread, whatever
      // thread delivered the error.
      handler.obtainMessage(MSG_CLIENT_ERROR, pair).sendToTarget();
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
      if (msg.what == MSG_CLIENT_ERROR) {
        if (msg.obj instanceof Pair) {
          Pair<String, String> pair = (Pair<String, String>) msg.obj;
          // Copied to a local so a removeListener between the null check and the call cannot cause
          // a null call; only the URL is passed on, and the message is just logged.
          ClientErrorListener listener = errorListener;
          if (listener != null) {
            listener.onPlayError(pair.first);
          }
        }
        return true;
      }
      return false;
    }

    @Override
    public void onMessage(String message) throws RemoteException {

    }

    @Override
    public void onPlayResult(String url,
        long duration,
        String actualVideoStream,
        String errorMsg) throws RemoteException {
      // Unlike client errors, play results are forwarded on the calling thread; the primitive
      // duration is boxed into PlayCallback's Long.
      PlayCallback target = playCallback;
      if (target != null) {
        target.onPlayResult(url, duration, actualVideoStream, errorMsg);
      }
    }
  }

  /**
   * Receives only the original URL of a failed request, always on the main thread.
   */
  public interface ClientErrorListener {
    void onPlayError(String originalUrl);
  }
}
