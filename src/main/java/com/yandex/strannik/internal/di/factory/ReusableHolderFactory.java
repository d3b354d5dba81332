/*
 * Supplies a new TimeUtils on every get() call, the type ExperimentsFactory receives through
 * jsonProvider. It needs no inputs, so the module is its only constructor argument, and it is
 * discarded.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.TimeUtils;
import inject.internal.Factory;

public final class ReusableHolderFactory implements Factory {
    public ReusableHolderFactory(EmptyModule module) {
    }

    @Override
    public final Object get() {
        TimeUtils timeUtils = new TimeUtils();
        dagger.internal.Preconditions.checkNotNull(timeUtils, "Cannot return null from a non-@Nullable @Provides method");
        return timeUtils;
    }
}
