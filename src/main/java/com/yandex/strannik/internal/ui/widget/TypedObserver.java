package com.yandex.strannik.internal.ui.widget;

import androidx.lifecycle.Observer;

/**
 * Observer with a typed callback.
 *
 * @param <T> Type of object value.
 */
public interface TypedObserver<T> extends Observer<T> {
    /**
     * Implementations take T directly; wrappers such as NonNullObserver pass only non-null values.
     */
    @Override
    void onChanged(T t);
}
