package com.yandex.strannik.internal.ui.widget;

import androidx.lifecycle.Observer;

/**
 * Forwards only non-null values to the wrapped observer.
 *
 * @param <T> Type of object value.
 */
public final class NonNullObserver<T> implements Observer<T> {
    public final TypedObserver<T> observer;

    public NonNullObserver(TypedObserver<T> observer) {
        this.observer = observer;
    }

    @Override
    public final void onChanged(T t) {
        // Null values are dropped silently, so the wrapped observer can rely on a non-null
        // argument.
        if (t != null) {
            observer.onChanged(t);
        }
    }
}
