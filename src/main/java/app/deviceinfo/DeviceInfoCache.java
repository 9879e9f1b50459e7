/*
 * Caches device strings from DeviceInfoProvider in static fields shared by all callers. Every
 * getter first makes sure the provider has been initialized, then asks the provider only while its
 * cached copy is null or empty, so an empty answer is fetched again on the next call.
 */
package app.deviceinfo;

import android.content.Context;
import android.text.TextUtils;

import device.DeviceInfoProvider;

public class DeviceInfoCache {
  private static String cachedPrimary = "";
  private static String cachedHost = "";
  private static String cachedSerial = "";
  private static String cachedSecondary = "";
  private static String cachedTertiary = "";

  private static boolean initialized = false;
  private static final Object initLock = new Object();

  /**
   * Skips the lock once initialization has finished; otherwise defers to initOnce.
   */
  private static void ensureInit(Context context) {
    if (!initialized) initOnce(context);
  }

  public static String getCachedTertiary(Context c) {
    ensureInit(c);
    if (TextUtils.isEmpty(cachedTertiary)) {
      cachedTertiary = DeviceInfoProvider.getTertiary(c);
    }
    return cachedTertiary;
  }

  public static String getCachedSecondary(Context c) {
    ensureInit(c);
    if (TextUtils.isEmpty(cachedSecondary)) {
      cachedSecondary = DeviceInfoProvider.getSecondary(c);
    }
    return cachedSecondary;
  }

  public static String getCachedPrimary(Context c) {
    ensureInit(c);
    if (TextUtils.isEmpty(cachedPrimary)) {
      cachedPrimary = DeviceInfoProvider.getPrimary(c);
    }
    return cachedPrimary;
  }

  public static String getCachedSerial(Context c) {
    ensureInit(c);
    if (TextUtils.isEmpty(cachedSerial)) {
      cachedSerial = DeviceInfoProvider.getSerial(c);
    }
    return cachedSerial;
  }

  public static String buildBaseUrl(Context context) {
    // With host "h" and primary "p" this yields "//h/p", a form that carries no scheme.
    return "//" + getCachedHost(context) + "/" + getCachedPrimary(context);
  }

  public static String getCachedHost(Context c) {
    ensureInit(c);
    if (TextUtils.isEmpty(cachedHost)) {
      cachedHost = DeviceInfoProvider.getHost(c);
    }
    return cachedHost;
  }

  public static void initOnce(Context c) {
    if (initialized) return;
    synchronized (initLock) {
      // Checked again inside the lock so a thread that waited while another initialized does not
      // call init twice; the flag is set only after init returns, so an init that throws is
      // retried on the next call.
      if (initialized) return;
      DeviceInfoProvider.init(c);
      initialized = true;
    }
  }

  public static boolean isSupported(Context c) {
    ensureInit(c);
    return DeviceInfoProvider.isSupported();
  }
}
