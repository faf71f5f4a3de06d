/*
 * Defines a five-operation remote interface shaped like a content provider (delete, getType,
 * insert, query, update), plus the Binder plumbing that carries it between processes. A caller
 * gets an implementation from Stub.asInterface. It returns the local object when the binder was
 * registered in this process, and otherwise wraps the binder in a Proxy. Each Proxy method writes
 * the interface token and its arguments into a Parcel, sends a numbered transaction, and reads
 * back an exception marker and the result. Stub.onTransact checks the token, reads the arguments
 * in the same order, calls the subclass and writes the reply. For that reason, the write order in
 * Proxy and the read order in onTransact must change together.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * Transaction codes pair up in this file as query 1, getType 2, insert 3, delete 4 and update 5.
 * Every method can throw RemoteException when the call crosses processes.
 */
public interface ListenerEventManager extends IInterface {
    int delete(Uri uri, String str, String[] strArr) throws RemoteException;

    String getType(Uri uri) throws RemoteException;

    String insert(Uri uri, ContentValues contentValues) throws RemoteException;

    Map query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) throws RemoteException;

    int update(Uri uri, ContentValues contentValues, String str, String[] strArr) throws RemoteException;

    /**
     * Services extend Stub and implement the five methods. onTransact unpacks each incoming call
     * and dispatches it to them.
     */
    abstract class Stub extends Binder implements ListenerEventManager {

        public static class Proxy implements ListenerEventManager {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Sends code 4 with the uri, the selection string and its argument array, and returns
             * the int the service wrote.
             */
            @Override
            public int delete(Uri uri, String str, String[] strArr) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first, because the receiving side checks it with
                    // enforceInterface before reading any argument.
                    data.writeInterfaceToken("com.bytedance.sdk.component.log.impl.IListenerEventManager");
                    // A leading 1 or 0 records whether a Uri follows. A null therefore travels as
                    // the flag alone, and the reader knows whether to call Uri.CREATOR.
                    if (uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(str);
                    data.writeStringArray(strArr);
                    // getDefaultImpl always returns null, so the reply is read on every path.
                    // readException rethrows an exception the service reported before the result
                    // is read.
                    if (this.remote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().delete(uri, str, strArr);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 2 with one optional uri. Returns the service's string, which may be null.
             */
            @Override
            public String getType(Uri uri) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bytedance.sdk.component.log.impl.IListenerEventManager");
                    if (uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getType(uri);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 3. The uri and the ContentValues each get their own presence flag, in that
             * order, matching the two flag reads in onTransact.
             */
            @Override
            public String insert(Uri uri, ContentValues contentValues) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bytedance.sdk.component.log.impl.IListenerEventManager");
                    if (uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (contentValues != null) {
                        data.writeInt(1);
                        contentValues.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().insert(uri, contentValues);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 1, with arguments in the order uri, string array, string, string array, string.
             * The reply map is read with this class's class loader, which is used to resolve any
             * custom value types in it.
             */
            @Override
            public Map query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bytedance.sdk.component.log.impl.IListenerEventManager");
                    if (uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStringArray(strArr);
                    data.writeString(str);
                    data.writeStringArray(strArr2);
                    data.writeString(str2);
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().query(uri, strArr, str, strArr2, str2);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 5. Written like insert, then followed by the selection string and its array;
             * returns the service's int.
             */
            @Override
            public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bytedance.sdk.component.log.impl.IListenerEventManager");
                    if (uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (contentValues != null) {
                        data.writeInt(1);
                        contentValues.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(str);
                    data.writeStringArray(strArr);
                    if (this.remote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().update(uri, contentValues, str, strArr);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Registers this object under the descriptor, so queryLocalInterface on it returns this
         * object and asInterface can skip the Proxy.
         */
        public Stub() {
            attachInterface(this, "com.bytedance.sdk.component.log.impl.IListenerEventManager");
        }

        /**
         * A null binder gives null. A local object that is not a ListenerEventManager also gets a
         * Proxy, because of the instanceof test.
         */
        public static ListenerEventManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.bytedance.sdk.component.log.impl.IListenerEventManager");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ListenerEventManager)) {
                return new Proxy(iBinder);
            }
            return (ListenerEventManager) queryLocalInterface;
        }

        /**
         * Always null, so no Proxy method ever falls back to a default implementation.
         */
        public static ListenerEventManager getDefaultImpl() {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each handled case writes writeNoException and the result, then returns true. An
         * exception from the subclass method leaves onTransact before any reply is written here.
         */
        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // This code is answered by writing the descriptor alone, with no interface check and
            // no method call.
            if (i != 1598968902) {
                if (i == 1) {
                    parcel.enforceInterface("com.bytedance.sdk.component.log.impl.IListenerEventManager");
                    // A flag of 0 becomes a null uri. Reading the flag and Uri first keeps the
                    // later reads aligned with what Proxy.query wrote.
                    Map query = query(parcel.readInt() != 0 ? Uri.CREATOR.createFromParcel(parcel) : null, parcel.createStringArray(), parcel.readString(), parcel.createStringArray(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeMap(query);
                    return true;
                } else if (i == 2) {
                    parcel.enforceInterface("com.bytedance.sdk.component.log.impl.IListenerEventManager");
                    String type = getType(parcel.readInt() != 0 ? Uri.CREATOR.createFromParcel(parcel) : null);
                    parcel2.writeNoException();
                    parcel2.writeString(type);
                    return true;
                } else if (i == 3) {
                    parcel.enforceInterface("com.bytedance.sdk.component.log.impl.IListenerEventManager");
                    // The two flags are read in turn, uri then ContentValues, as Proxy.insert
                    // wrote them.
                    String insert = insert(parcel.readInt() != 0 ? Uri.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? ContentValues.CREATOR.createFromParcel(parcel) : null);
                    parcel2.writeNoException();
                    parcel2.writeString(insert);
                    return true;
                } else if (i == 4) {
                    parcel.enforceInterface("com.bytedance.sdk.component.log.impl.IListenerEventManager");
                    int delete = delete(parcel.readInt() != 0 ? Uri.CREATOR.createFromParcel(parcel) : null, parcel.readString(), parcel.createStringArray());
                    parcel2.writeNoException();
                    parcel2.writeInt(delete);
                    return true;
                } else if (i != 5) {
                    // Any other code goes to Binder's default handling.
                    return super.onTransact(i, parcel, parcel2, i2);
                } else {
                    parcel.enforceInterface("com.bytedance.sdk.component.log.impl.IListenerEventManager");
                    int update = update(parcel.readInt() != 0 ? Uri.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? ContentValues.CREATOR.createFromParcel(parcel) : null, parcel.readString(), parcel.createStringArray());
                    parcel2.writeNoException();
                    parcel2.writeInt(update);
                    return true;
                }
            } else {
                parcel2.writeString("com.bytedance.sdk.component.log.impl.IListenerEventManager");
                return true;
            }
        }
    }
}
