/*
 * Runs a background job whose only work is to fetch experiments through the fetcher from the
 * shared component; the static method allows the same fetch without the service.
 */
package com.yandex.passport.internal.experiments;

import android.content.Intent;
import androidx.core.app.JobIntentService;

import com.yandex.passport.internal.di.ComponentHolder;
import com.yandex.passport.internal.di.component.PassportComponentImpl;

public class FetchExperimentsService extends JobIntentService {

    @Override
    public void onHandleWork(Intent intent) {
        fetchExperiments();
    }

    /**
     * The cast assumes ComponentHolder holds a PassportComponentImpl, and a new fetcher is taken
     * from its provider on each call.
     */
    public static void fetchExperiments() {
        ((PassportComponentImpl) ComponentHolder.getComponent()).experimentsFetcherProvider.get().fetch();
    }
}
