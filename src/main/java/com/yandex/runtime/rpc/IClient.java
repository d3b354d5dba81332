/*
 * Android Binder interface with one method, handle, that carries a byte array across processes.
 * Stub receives transactions and dispatches them to handle, while Proxy packs each call into
 * Parcels and sends it through a remote IBinder. Both sides must agree on DESCRIPTOR, the
 * transaction code and the order in which fields are written and read.
 */
package com.yandex.runtime.rpc;

public interface IClient extends android.os.IInterface
{
    abstract class Stub extends android.os.Binder implements IClient
    {
        public static final java.lang.String DESCRIPTOR = "com.yandex.runtime.rpc.IClient";
        /** Construct the stub and attach it to the interface. */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an com.yandex.runtime.rpc.IClient interface,
         * generating a proxy if needed.
         */
        public static IClient asInterface(android.os.IBinder obj)
        {
            // A null binder yields null rather than a proxy.
            if ((obj==null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // When the binder lives in this process, the local object is returned, so calls skip
            // Parcel marshalling entirely.
            if (((iin!=null)&&(iin instanceof IClient))) {
                return ((IClient)iin);
            }
            return new IClient.Stub.Proxy(obj);
        }
        public android.os.IBinder asBinder()
        {
            return this;
        }
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_handle:
                {
                    // Rejects a transaction whose interface token, written first by Proxy.handle,
                    // does not match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    this.handle(_arg0);
                    // Marks success so the caller's readException returns normally.
                    reply.writeNoException();
                    return true;
                }
                default:
                {
                    // Codes other than these two go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        public static class Proxy implements IClient
        {
            public android.os.IBinder mRemote;
            public Proxy(android.os.IBinder remote)
            {
                mRemote = remote;
            }
            public android.os.IBinder asBinder()
            {
                return mRemote;
            }
            public java.lang.String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }
            public void handle(byte[] request) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token goes first, then the byte array, matching the order in which
                    // Stub.onTransact reads them.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(request);
                    mRemote.transact(Stub.TRANSACTION_handle, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    // Recycling in finally returns both Parcels to the pool even if transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
        /**
         * FIRST_CALL_TRANSACTION is the lowest code for user methods, so handle gets the first
         * one.
         */
        public static final int TRANSACTION_handle = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }
    public void handle(byte[] request) throws android.os.RemoteException;
}
