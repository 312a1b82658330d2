/*
 * Binder callback interface that carries audio playback events, each with an event string and an
 * optional RoseAudioItem, from one process to another. A sender gets an object from
 * Stub.asInterface: in the same process this is the object itself and calls are plain Java calls,
 * while across processes it is a Proxy that writes the arguments into a Parcel and sends them with
 * FLAG_ONEWAY. On the receiving side Stub.onTransact reads the Parcel back in the same order and
 * calls the abstract method that the subclass implements. Both sides depend on the shared
 * DESCRIPTOR token, the TRANSACTION_ codes and an identical field order. Because every call is
 * one-way, nothing is returned to the caller.
 */
package com.renmeren.audio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.renmeren.remotecontrol.RoseAudioItem;

public interface IRoseAudioCallback extends IInterface {
    /**
     * The item may arrive as null: the Proxy writes a 0 flag for a null item and the Stub then
     * passes null on.
     */
    void valueChanged(String key, RoseAudioItem item) throws RemoteException;

    /**
     * isPlaying travels as an int, 1 or 0, after the item.
     */
    void onStateChanged(String event, RoseAudioItem item, boolean isPlaying) throws RemoteException;

    void onLoading(String event) throws RemoteException;

    void onBuffering(String event, RoseAudioItem item) throws RemoteException;

    void onPlayStart(String event, RoseAudioItem item) throws RemoteException;

    void onCompletion(String event, RoseAudioItem item) throws RemoteException;

    void onCompletionGapless(String event, RoseAudioItem item) throws RemoteException;

    void onOpenningError(String event, RoseAudioItem item) throws RemoteException;

    void onError(String event, RoseAudioItem item) throws RemoteException;


    /**
     * The receiving side: a subclass supplies the nine callback methods and the Stub turns
     * incoming transactions into calls on them.
     */
    public static abstract class Stub extends Binder implements IRoseAudioCallback {
        /**
         * The Proxy writes this string as the interface token of each call, and enforceInterface
         * checks it on arrival, so both processes must carry the identical string.
         */
        private static final String DESCRIPTOR = "com.renmeren.audio.IRoseAudioCallback";

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on it in the same
            // process returns it directly and no Proxy is made.
            this.attachInterface(this, DESCRIPTOR);
        }


        /**
         * Cast an IBinder object into an com.renmeren.audio.IRoseAudioCallback interface,
         * generating a proxy if needed.
         */
        public static IRoseAudioCallback asInterface(IBinder obj) {
            // A null binder gives null back, not a Proxy.
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Same-process case: the object itself is returned, so calls skip parceling and run on
            // the caller's thread.
            if (((iin != null) && (iin instanceof IRoseAudioCallback))) {
                return ((IRoseAudioCallback) iin);
            }
            // Remote case: each call makes a new Proxy around the given binder.
            return new Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers a descriptor query by writing DESCRIPTOR into the reply.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_valueChanged: {
                    // Throws SecurityException if the token the caller wrote does not match
                    // DESCRIPTOR, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    RoseAudioItem _arg1;
                    // Any nonzero int means item data follows; 0 means the sender passed null and
                    // no item bytes were written.
                    if ((0 != data.readInt())) {
                        _arg1 = RoseAudioItem.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.valueChanged(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onStateChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    RoseAudioItem _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = RoseAudioItem.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    boolean _arg2;
                    // Any nonzero int reads as true; the Proxy writes only 1 or 0.
                    _arg2 = (0 != data.readInt());
                    this.onStateChanged(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_onLoading: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    // onLoading carries only the event string, so there is no presence flag to
                    // read.
                    this.onLoading(_arg0);
                    return true;
                }
                case TRANSACTION_onBuffering: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    RoseAudioItem _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = RoseAudioItem.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onBuffering(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onPlayStart: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    RoseAudioItem _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = RoseAudioItem.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onPlayStart(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onCompletion: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    RoseAudioItem _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = RoseAudioItem.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onCompletion(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onCompletionGapless: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    RoseAudioItem _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = RoseAudioItem.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onCompletionGapless(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onOpenningError: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    RoseAudioItem _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = RoseAudioItem.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onOpenningError(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    RoseAudioItem _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = RoseAudioItem.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onError(_arg0, _arg1);
                    return true;
                }
            }
            // Codes not listed here go to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * The sending side, used when the callback lives in another process. Each method borrows a
         * Parcel, writes the token and arguments, sends them one-way and recycles the Parcel.
         */
        private static class Proxy implements IRoseAudioCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, not this Proxy.
                return mRemote;
            }

            /**
             * Not part of the interface; it gives the same token the calls write.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void valueChanged(String key, RoseAudioItem value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    // The token must come first because the Stub checks it before reading any
                    // argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    // A presence flag of 1 or 0 comes before the item so the reader knows whether
                    // item data follows.
                    if ((value != null)) {
                        _data.writeInt(1);
                        value.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY with a null reply: the call returns without waiting for the
                    // receiver to run valueChanged, and nothing comes back.
                    mRemote.transact(Stub.TRANSACTION_valueChanged, _data, null, FLAG_ONEWAY);
                } finally {
                    // Recycling sits in finally, so the borrowed Parcel goes back to the pool even
                    // when transact throws.
                    _data.recycle();
                }
            }


            @Override
            public void onStateChanged(String event, RoseAudioItem item, boolean playWhenReady) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(event);
                    if ((item != null)) {
                        _data.writeInt(1);
                        item.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Written last, after the item, because the Stub reads the boolean after the
                    // item.
                    _data.writeInt(((playWhenReady) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_onStateChanged, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onLoading(String event) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(event);
                    // One-way like the others; only the token and the string are sent.
                    mRemote.transact(Stub.TRANSACTION_onLoading, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onBuffering(String event, RoseAudioItem item) throws RemoteException {
                // onBuffering, onPlayStart, onCompletion, onCompletionGapless, onOpenningError and
                // onError share this layout: token, string, flag, optional item. Only the
                // transaction code tells them apart.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(event);
                    if ((item != null)) {
                        _data.writeInt(1);
                        item.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onBuffering, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onPlayStart(String event, RoseAudioItem item) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(event);
                    if ((item != null)) {
                        _data.writeInt(1);
                        item.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The same layout as onBuffering; the receiver tells the call apart only by
                    // TRANSACTION_onPlayStart.
                    mRemote.transact(Stub.TRANSACTION_onPlayStart, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onCompletion(String event, RoseAudioItem item) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(event);
                    if ((item != null)) {
                        _data.writeInt(1);
                        item.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onCompletion, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onCompletionGapless(String event, RoseAudioItem item) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(event);
                    if ((item != null)) {
                        _data.writeInt(1);
                        item.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The receiver tells this call apart from onCompletion only by its transaction
                    // code.
                    mRemote.transact(Stub.TRANSACTION_onCompletionGapless, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onOpenningError(String event, RoseAudioItem item) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(event);
                    if ((item != null)) {
                        _data.writeInt(1);
                        item.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // As in the other Proxy methods, a null item is sent as flag 0 and arrives as
                    // null.
                    mRemote.transact(Stub.TRANSACTION_onOpenningError, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onError(String event, RoseAudioItem item) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(event);
                    if ((item != null)) {
                        _data.writeInt(1);
                        item.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // A one-way send, so an error inside the receiver's onError is not passed back
                    // to this caller.
                    mRemote.transact(Stub.TRANSACTION_onError, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * Codes count up from FIRST_CALL_TRANSACTION in declaration order, so onError is
         * FIRST_CALL_TRANSACTION + 8. Inserting or reordering a method shifts the later codes, and
         * both processes must then be rebuilt together.
         */
        static final int TRANSACTION_valueChanged = (IBinder.FIRST_CALL_TRANSACTION);
        static final int TRANSACTION_onStateChanged = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onLoading = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onBuffering = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onPlayStart = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onCompletion = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_onCompletionGapless = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_onOpenningError = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION + 8);
    }
}
