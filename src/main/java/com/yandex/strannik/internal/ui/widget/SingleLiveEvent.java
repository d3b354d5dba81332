package com.yandex.strannik.internal.ui.widget;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData that is used for events and notifies observers only once after {@link #setValue(Object)} is called.
 *
 * @param <T> Type of object value.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    private static final String TAG = "SingleLiveEvent";

    /**
     * Set for every non-null value and cleared by the first observer that consumes it. With
     * several observers, only one is notified.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public final void observeOnce(LifecycleOwner owner, TypedObserver<T> observer) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(owner, new SingleLiveEventObserver<>(this, observer));
    }

    @Override
    public final void setValue(T t) {
        // Null values are ignored entirely: neither stored nor delivered.
        if (t != null) {
            pending.set(true);
            super.setValue(t);
        }
    }
}
