/*
 * Binder IPC contract for sending a Request to another process, either synchronously for a
 * Response or asynchronously with the reply coming back through a TransferCallback.
 * RemoteTransferStub is the receiving side: its onTransact unmarshals each parcel and calls the
 * subclass's call or callAsync. The client-side proxy writes the same descriptor, transaction
 * codes and null-presence ints, so both sides must stay in step. asInterface picks the local stub
 * when caller and stub share a process and wraps a remote binder in a proxy otherwise.
 */
package com.heytap.epona;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteTransfer extends IInterface {

    /**
     * Remote invoke.
     *
     * @param request {@link Request}
     * @return {@link Response}
     */
    Response call(Request request) throws RemoteException;

    /**
     * Remote invoke async.
     *
     * @param request  {@link Request}
     * @param callback {@link TransferCallback}
     */
    void callAsync(Request request, TransferCallback callback) throws RemoteException;

    /**
     * Subclasses supply call and callAsync. The constructor attaches this object under DESCRIPTOR
     * so queryLocalInterface can return it directly to callers in the same process.
     */
    abstract class RemoteTransferStub extends Binder implements RemoteTransfer {
        private static final String DESCRIPTOR = "com.heytap.epona.IRemoteTransfer";
        /**
         * The proxy sends these codes and onTransact switches on them, so a change on one side
         * must be made on the other.
         */
        static final int TRANSACTION_call = 1;
        static final int TRANSACTION_callAsync = 2;

        public RemoteTransferStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null. An in-process stub is returned as is, with no parceling. Any
         * other binder gets a new proxy on each call.
         */
        public static RemoteTransfer asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
                return (RemoteTransfer) ((iInterface != null && iInterface instanceof RemoteTransfer)
                    ? iInterface : new RemoteTransferStub.RemoteTransferProxy(obj));
            }
        }

        public static RemoteTransfer getDefaultImpl() {
            return RemoteTransferStub.RemoteTransferProxy.defaultImpl;
        }

        /**
         * Only the first non-null impl is stored; later calls return false. The proxy uses it only
         * when transact reports failure.
         */
        public static boolean setDefaultImpl(RemoteTransfer impl) {
            if (RemoteTransferStub.RemoteTransferProxy.defaultImpl == null && impl != null) {
                RemoteTransferStub.RemoteTransferProxy.defaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // This one code is answered with the descriptor string; every other code is dispatched
            // below.
            if (code != 1598968902) {
                switch(code) {
                    case TRANSACTION_call: {
                        data.enforceInterface(DESCRIPTOR);
                        Request _arg0;
                        // A leading int of 0 means the caller passed a null Request; any other
                        // value means a Request parcel follows, matching what the proxy writes.
                        if (data.readInt() != 0) {
                            _arg0 = Request.CREATOR.createFromParcel(data);
                        } else {
                            _arg0 = null;
                        }

                        Response _result = this.call(_arg0);
                        // The no-exception header goes first so the proxy's readException can
                        // succeed. Then an int 1 or 0 tells whether a Response follows.
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }

                        return true;
                    }
                    case TRANSACTION_callAsync: {
                        data.enforceInterface(DESCRIPTOR);
                        Request _arg0;
                        if (data.readInt() != 0) {
                            _arg0 = Request.CREATOR.createFromParcel(data);
                        } else {
                            _arg0 = null;
                        }

                        // A null binder here gives a null callback, so the implementation must
                        // tolerate that.
                        TransferCallback _arg1 = TransferCallback.TransferCallbackStub.asInterface(data.readStrongBinder());
                        this.callAsync(_arg0, _arg1);
                        reply.writeNoException();
                        return true;
                    }
                    default: {
                        return super.onTransact(code, data, reply, flags);
                    }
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

        private static class RemoteTransferProxy implements RemoteTransfer {
            public static RemoteTransfer defaultImpl;
            private IBinder remote;

            RemoteTransferProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return RemoteTransferStub.DESCRIPTOR;
            }

            @Override
            public Response call(Request request) throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block, even when
                // transact or reading the reply throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Response _result;
                try {
                    _data.writeInterfaceToken(RemoteTransferStub.DESCRIPTOR);
                    if (request != null) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // If transact returns false and a default implementation is set, the original
                    // request goes to it instead. With no default, the reply is read as usual.
                    boolean _status = this.remote.transact(RemoteTransferStub.TRANSACTION_call, _data, _reply, 0);
                    if (!_status && RemoteTransferStub.getDefaultImpl() != null) {
                        _result = RemoteTransferStub.getDefaultImpl().call(request);
                        return _result;
                    }

                    // Rethrows any exception the remote side wrote into the reply, before the
                    // Response is read.
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = Response.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public void callAsync(Request request, TransferCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(RemoteTransferStub.DESCRIPTOR);
                    if (request != null) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // A null callback is sent as a null binder, which the stub turns back into a
                    // null TransferCallback.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flags 0 makes this a blocking transaction: the caller waits until the remote
                    // callAsync returns, even though the Response arrives later through the
                    // callback.
                    boolean _status = this.remote.transact(RemoteTransferStub.TRANSACTION_callAsync, _data, _reply, 0);
                    if (!_status && RemoteTransferStub.getDefaultImpl() != null) {
                        RemoteTransferStub.getDefaultImpl().callAsync(request, callback);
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
     * No-op transfer: it has no binder, call returns null, and callAsync never invokes the
     * callback.
     */
    class EmptyRemoteTransfer implements RemoteTransfer {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public Response call(Request request) throws RemoteException {
            return null;
        }

        @Override
        public void callAsync(Request request, TransferCallback callback) throws RemoteException {
        }
    }
}
