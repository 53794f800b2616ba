/*
 * Wraps the context in a weak reference, so holding this object never keeps that context alive;
 * get() returns null once it is collected.
 */
package app.init;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Holds the context AdsInitTask initialises the measurement SDK with.
 */
public final class AdsInitOwner {
    public final WeakReference<Context> contextRef;

    public AdsInitOwner(Context context) {
        this.contextRef = new WeakReference<>(context);
    }
}
