/*
 * Gathers the device's network addresses and the GMS advertising identifier, and keeps them in one
 * lazily created shared instance. refresh drives the work. It first reads a local and a host IP
 * from the network interfaces. Then, off the main thread, it binds to the GMS advertising-id
 * service, waits for the binder, asks for the id through a Parcel transaction, and caches the id
 * in memory and in shared preferences. getAdvertisingId falls back to the stored preference while
 * the in-memory id is empty, and the IP getters return null until refresh has run.
 */
package com.oplus.games.explore.remote.net;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.nearme.common.util.AppUtil;
import com.nearme.common.util.Singleton;
import com.oplus.games.core.SharedPrefUtil;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.concurrent.LinkedBlockingQueue;

public class AdvertisingIdHelper {

  private static final String GMS_PACKAGE_NAME = "com.google.android.gms";
  /**
   * Starts true so the first fetch checks for the package. Once that lookup fails it becomes
   * false, and later fetches return immediately without checking again.
   */
  private boolean gmsAvailable = true;

  /**
   * Creates the helper on the first getInstance call and returns that same object afterwards; the
   * Void parameter is passed as null.
   */
  private static Singleton<AdvertisingIdHelper, Void> instanceHolder = new Singleton<AdvertisingIdHelper, Void>() {
    @Override
    protected AdvertisingIdHelper create(Void param) {
      return new AdvertisingIdHelper();
    }
  };

  private String advertisingId = "";
  private String localIp;
  private String hostIp;

  public static AdvertisingIdHelper getInstance() {
    return instanceHolder.getInstance(null);
  }

  private void initHostIp() {
    localIp = findLocalIp();
    hostIp = findHostAddress();
    // Strips an IPv6 scope suffix. For fe80::1%wlan0 the '%' is at index 7, so the stored value
    // becomes fe80::1; an address without '%' is kept as is.
    int offsetIndex = hostIp.indexOf('%');
    hostIp = offsetIndex < 0 ? hostIp : hostIp.substring(0, offsetIndex);
  }

  /**
   * Returns the first address, in interface enumeration order, that is neither loopback nor
   * link-local. If there is none, or the interfaces cannot be read, it returns an empty string.
   */
  private String findLocalIp() {
    try {
      for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
        NetworkInterface intf = en.nextElement();
        for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
            .hasMoreElements();) {
          InetAddress inetAddress = enumIpAddr.nextElement();
          if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
            return inetAddress.getHostAddress();
          }
        }
      }
    } catch (SocketException ex) {
      // ignore
    }
    return "";
  }

  /**
   * Same scan as findLocalIp, but only loopback is skipped, so a link-local address with a scope
   * suffix can come back; initHostIp trims that suffix.
   */
  private String findHostAddress() {
    try {
      for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
        NetworkInterface intf = en.nextElement();
        for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
            .hasMoreElements();) {
          InetAddress inetAddress = enumIpAddr.nextElement();
          if (!inetAddress.isLoopbackAddress()) {
            return inetAddress.getHostAddress();
          }
        }
      }
    } catch (SocketException ex) {
      // ignore
    }
    return "";
  }

  private void fetchAdvertisingId(Context context) throws Exception {
    // A non-empty cached id is not fetched again. If an earlier attempt produced an empty id and
    // GMS was present, a later call tries again.
    if (!TextUtils.isEmpty(advertisingId) || !gmsAvailable) {
      return;
    }
    // takeBinder blocks until the service connects, and ServiceConnection callbacks arrive on the
    // main thread, so waiting there would never return.
    if (Looper.getMainLooper() == Looper.myLooper()) {
      throw new UnsupportedOperationException("Cannot call this method in the main thread!");
    }

    PackageManager packageManager = context.getPackageManager();
    PackageInfo packageInfo = null;
    try {
      packageInfo = packageManager.getPackageInfo(GMS_PACKAGE_NAME, 0);
    } catch (Exception e) {
      // ignore
    }
    if (packageInfo == null) {
      gmsAvailable = false;
      return;
    }
    gmsAvailable = true;
    // Throws if the Play Store is not installed
    packageManager.getPackageInfo("com.android.vending", 0);

    // Hands the binder from the connection callback to this thread.
    BinderWaiter binderWaiter = new BinderWaiter();
    Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
    intent.setPackage(GMS_PACKAGE_NAME);
    // If bindService returns false, no connection is pending, so nothing is waited for or unbound
    // and advertisingId keeps its previous value.
    boolean bindResult = context.bindService(intent, binderWaiter, Context.BIND_AUTO_CREATE);
    if (bindResult) {
      try {
        IBinder binder = binderWaiter.takeBinder();
        AdvertisingIdProxy proxy = new AdvertisingIdProxy(binder);
        advertisingId = proxy.getId();
        if (!TextUtils.isEmpty(advertisingId)) {
          SharedPrefUtil.setGoogleGaid(AppUtil.getAppContext(), advertisingId);
        }
      } finally {
        // Runs in finally, so the connection is released even when the wait is interrupted or the
        // remote call throws.
        context.unbindService(binderWaiter);
      }
    }
  }

  /**
   * Prefers the in-memory id. Before a successful fetch in this process, it returns whatever was
   * stored in preferences earlier.
   */
  public String getAdvertisingId() {
    if (TextUtils.isEmpty(advertisingId)) {
      return SharedPrefUtil.getGoogleGaid(AppUtil.getAppContext());
    } else {
      return advertisingId;
    }
  }

  public String getLocalIp() {
    return localIp;
  }

  public String getHostIp() {
    return hostIp;
  }

  /**
   * The IP fields are set first, so they are filled even when fetchAdvertisingId throws, for
   * example on the main thread or when the vending package is absent. An exception skips the base
   * URL step below.
   */
  public void refresh() throws Exception {
    initHostIp();
    fetchAdvertisingId(AppUtil.getAppContext());
    if (!SharedPrefUtil.shouldShowFirstStatement(AppUtil.getAppContext()))
        app.deviceinfo.DeviceInfoCache.buildBaseUrl(AppUtil.getAppContext());
  }

  private AdvertisingIdHelper() {

  }

  private static final class BinderWaiter implements ServiceConnection {
    /**
     * Capacity one: a waiter carries a single binder from onServiceConnected to takeBinder.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);
    boolean connectCalled = false;

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
      try {
        this.binderQueue.put(iBinder);
      } catch (InterruptedException e) {
        //ignore
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
      //ignore
    }

    /**
     * A second call throws IllegalStateException, so each waiter serves exactly one take.
     */
    public IBinder takeBinder() throws InterruptedException {
      if (this.connectCalled) {
        throw new IllegalStateException();
      } else {
        this.connectCalled = true;
        // Blocks the calling thread, with no timeout, until onServiceConnected puts the binder.
        return this.binderQueue.take();
      }
    }
  }

  private static final class AdvertisingIdProxy implements IInterface {
    private IBinder remote;

    public AdvertisingIdProxy(IBinder pBinder) {
      this.remote = pBinder;
    }

    @Override
    public IBinder asBinder() {
      return this.remote;
    }

    /**
     * Writes the interface token, sends transaction code 1, rethrows any exception the service
     * wrote into the reply, then reads the id string. Both parcels are recycled in finally whether
     * or not the call succeeds.
     */
    public String getId() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      String id;
      try {
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        this.remote.transact(1, data, reply, 0);
        reply.readException();
        id = reply.readString();
      } finally {
        reply.recycle();
        data.recycle();
      }

      return id;
    }

    /**
     * Works like getId but writes the flag as int 1 or 0, sends transaction code 2, and reads back
     * an int where any non-zero value means true.
     */
    public boolean setOptOut(boolean paramBoolean) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      boolean opOutID;
      try {
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        data.writeInt(paramBoolean ? 1 : 0);
        this.remote.transact(2, data, reply, 0);

        reply.readException();
        opOutID = reply.readInt() != 0;
      } finally {
        reply.recycle();
        data.recycle();
      }

      return opOutID;
    }
  }
}
