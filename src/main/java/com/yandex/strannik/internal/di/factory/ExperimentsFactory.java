package com.yandex.strannik.internal.di.factory;

import android.content.Context;
import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.experiments.ExperimentsHolder;
import inject.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an ExperimentsHolder backed by the "experiments" preferences file. jsonProvider supplies
 * TimeUtils.
 */
public final class ExperimentsFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<TimeUtils> jsonProvider;

    public ExperimentsFactory(EmptyModule module, Provider<Context> contextProvider, Provider<TimeUtils> jsonProvider) {
        this.contextProvider = contextProvider;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        // Renaming the file would leave values stored under the old name unread.
        Object obj = new ExperimentsHolder(context, this.jsonProvider.get(), context.getSharedPreferences("experiments", Context.MODE_PRIVATE));
        dagger.internal.Preconditions.checkNotNull(obj, "Cannot return null from a non-@Nullable @Provides method");
        return (ExperimentsHolder) obj;
    }
}
