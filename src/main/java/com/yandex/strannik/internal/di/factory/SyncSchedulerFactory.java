/*
 * Builds a new SyncScheduler on each get() call from the Context provider's value and a string
 * resource read through that same Context.
 */
package com.yandex.strannik.internal.di.factory;

import android.content.Context;
import com.yandex.strannik.R;
import com.yandex.strannik.internal.core.sync.SyncScheduler;
import inject.internal.Factory;
import javax.inject.Provider;

public final class SyncSchedulerFactory implements Factory<SyncScheduler> {
    public final Provider<Context> contextProvider;

    public SyncSchedulerFactory(EmptyModule emptyModule, Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final SyncScheduler get() {
        Context context = this.contextProvider.get();
        // The resource is looked up on every call, and Context.getString throws
        // Resources.NotFoundException if the id cannot be resolved.
        SyncScheduler syncScheduler = new SyncScheduler(context, context.getString(R.string.passport_sync_adapter_content_authority));
        dagger.internal.Preconditions.checkNotNull(syncScheduler, "Cannot return null from a non-@Nullable @Provides method");
        return syncScheduler;
    }
}
