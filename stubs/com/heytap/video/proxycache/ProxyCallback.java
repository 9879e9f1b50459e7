package com.heytap.video.proxycache;

import android.os.Binder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the video SDK's AIDL callback, through which its proxy reports to the app (see
 * ProxyService): errors, messages and play results. The stub is the app's side of the link.
 */
public interface ProxyCallback extends IInterface {

    void onServerError(String errorMsg) throws RemoteException;

    void onClientError(String originalUrl, String errorMsg) throws RemoteException;

    void onMessage(String message) throws RemoteException;

    void onPlayResult(String url, long duration, String actualVideoStream, String errorMsg)
            throws RemoteException;

    abstract class ProxyCallbackStub extends Binder implements ProxyCallback {
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
