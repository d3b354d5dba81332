/*
 * A MutableLiveData that can be created holding an initial value and observed through a wrapper
 * that drops null values.
 */
package com.yandex.strannik.internal.ui.widget;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class NonNullLiveData<T> extends MutableLiveData<T> {

    public static final Companion Companion = new Companion((byte) 0);

    /**
     * Creates a live data holding the given value.
     */
    public static final <T> NonNullLiveData<T> of(T value) {
        NonNullLiveData<T> liveData = new NonNullLiveData<>();
        liveData.setValue(value);
        return liveData;
    }

    public final void observeNonNull(LifecycleOwner owner, TypedObserver<T> observer) {
        // A null owner or observer fails Kotlin's parameter check, which names the parameter.
        if (owner != null) {
            if (observer != null) {
                // NonNullObserver skips nulls, so the typed observer only ever sees non-null
                // values.
                super.observe(owner, new NonNullObserver<>(observer));
                return;
            }
            Intrinsics.checkNotNullParameter(null, "observer");
            throw null;
        }
        Intrinsics.checkNotNullParameter(null, "owner");
        throw null;
    }

    /**
     * Holds no state; the constructor's byte argument is ignored.
     */
    public static final class Companion {
        public Companion(byte marker) {
        }
    }

}
