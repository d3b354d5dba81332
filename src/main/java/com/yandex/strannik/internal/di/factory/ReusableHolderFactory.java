package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.TimeUtils;
import inject.internal.Preconditions;
import inject.internal.Factory;

/**
 * Builds a new TimeUtils on every get() call. It needs no dependencies.
 */
public final class ReusableHolderFactory implements Factory {
    public ReusableHolderFactory(EmptyModule module) {
    }

    @Override
    public final Object get() {
        Object obj = new TimeUtils();
        Preconditions.checkNotNull(obj, "Cannot return null from a non-@Nullable @Provides method");
        return (TimeUtils) obj;
    }
}
