/*
 * Binder contract that carries an asynchronous Response back to the process that started a
 * RemoteTransfer.callAsync. TransferCallbackStub receives the onResult transaction, unmarshals the
 * Response and calls the subclass's onResult. The proxy marshals the Response with the same
 * descriptor and null-presence int. RemoteTransferStub wraps each incoming callback binder with
 * this asInterface.
 */
package com.heytap.epona;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface TransferCallback extends IInterface {
    /**
     * Async invoke callback.
     *
     * @param response {@link Response}
     */
    void onResult(Response response) throws RemoteException;

    /**
     * Subclasses implement onResult. The constructor registers this object under DESCRIPTOR so
     * callers in the same process get it back directly from asInterface.
     */
    abstract class TransferCallbackStub extends Binder implements TransferCallback {
        private static final String DESCRIPTOR = "com.heytap.epona.ITransferCallback";
        static final int TRANSACTION_onResult = 1;

        public TransferCallbackStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null, an in-process stub is returned unchanged, and any other
         * binder is wrapped in a new proxy.
         */
        public static TransferCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
                return (TransferCallback) ((iInterface != null && iInterface instanceof TransferCallback)
                    ? iInterface : new TransferCallbackStub.TransferCallbackProxy(obj));
            }
        }

        public static TransferCallback getDefaultImpl() {
            return TransferCallbackStub.TransferCallbackProxy.defaultImpl;
        }

        /**
         * Accepts only the first non-null implementation and returns false on every later attempt.
         */
        public static boolean setDefaultImpl(TransferCallback impl) {
            if (TransferCallbackStub.TransferCallbackProxy.defaultImpl == null && impl != null) {
                TransferCallbackStub.TransferCallbackProxy.defaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1598968902) {
                // Only the onResult code is handled here; any other code goes to the Binder
                // default.
                if (code == 1) {
                    data.enforceInterface(DESCRIPTOR);
                    Response _arg0;
                    // An int of 0 means the sender passed a null Response, so onResult can receive
                    // null.
                    if (data.readInt() != 0) {
                        _arg0 = Response.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    this.onResult(_arg0);
                    reply.writeNoException();
                    return true;
                } else {
                    return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Sending side used by the process that received the async request to deliver its result.
         */
        private static class TransferCallbackProxy implements TransferCallback {
            public static TransferCallback defaultImpl;
            private IBinder remote;

            TransferCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return TransferCallbackStub.DESCRIPTOR;
            }

            @Override
            public void onResult(Response response) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(TransferCallbackStub.DESCRIPTOR);
                    if (response != null) {
                        _data.writeInt(1);
                        response.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // With flags 0 the sender blocks until the remote onResult returns, so a slow
                    // receiver holds up the sending thread.
                    boolean _status = this.remote.transact(TransferCallbackStub.TRANSACTION_onResult, _data, _reply, 0);
                    // A failed transact falls back to the default implementation only if one was
                    // set; otherwise the reply is read normally.
                    if (!_status && TransferCallbackStub.getDefaultImpl() != null) {
                        TransferCallbackStub.getDefaultImpl().onResult(response);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    /**
     * No-op callback that drops every Response and has no binder.
     */
    class EmptyTransferCallback implements TransferCallback {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onResult(Response response) throws RemoteException {
        }
    }
}
