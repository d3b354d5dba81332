package com.yandex.strannik.internal.ui.widget;

import androidx.lifecycle.Observer;

/**
 * Observer wrapper that notifies listener only once after {@link SingleLiveEvent#setValue(Object)} is called.
 *
 * @param <T> Type of object value.
 */
public final class SingleLiveEventObserver<T> implements Observer<T> {
    public final SingleLiveEvent<T> liveEvent;
    public final TypedObserver<T> observer;

    public SingleLiveEventObserver(SingleLiveEvent<T> liveEvent, TypedObserver<T> observer) {
        this.liveEvent = liveEvent;
        this.observer = observer;
    }

    @Override
    public final void onChanged(T t) {
        // The atomic swap consumes each value once. An observer attaching later and getting the
        // stored value again sees pending already false, so it is not notified.
        if (liveEvent.pending.compareAndSet(true, false)) {
            if (t != null) {
                observer.onChanged(t);
            } else {
                throw new NullPointerException();
            }
        }
    }
}
