package org.videolan.vlc.util;

import android.os.Handler;

import java.lang.ref.WeakReference;

/** A Handler that holds its owner weakly, so a pending message does not keep the owner alive. */
public abstract class WeakHandler<T> extends Handler {
    private final WeakReference<T> mOwner;

    public WeakHandler(T owner) {
        mOwner = new WeakReference<T>(owner);
    }

    public T getOwner() {
        return mOwner.get();
    }
}
