/*
 * Background job that refreshes experiments by fetching an ExperimentsRequester from the app
 * component. The static fetchExperiments lets the same refresh run without the service.
 */
package com.yandex.strannik.internal.experiments;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;

public class FetchExperimentsService extends JobIntentService {

    public static void fetchExperiments() {
        // Requires the global component to be the generated DaggerAppComponent, since the provider
        // is read from its field.
        DaggerAppComponent daggerAppComponent = (DaggerAppComponent) ComponentHolder.getComponent();
        ExperimentsRequester experimentsRequester = daggerAppComponent.experimentsRequesterProvider.get();
        experimentsRequester.requestExperiments();
    }

    @Override
    public void onHandleWork(Intent intent) {
        fetchExperiments();
    }
}
