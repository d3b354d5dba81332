/*
 * Background job that asks whether push notifications are enabled and discards the answer.
 */
package com.yandex.strannik.internal.push;

import android.content.Intent;

import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;

import androidx.core.app.JobIntentService;

public class PassportGcmRegistrationService extends JobIntentService {
    @Override
    public void onHandleWork(Intent intent) {
        // Fetches the push dependencies from the app-wide component each time work runs.
        PushComponents pushComponentsProvider = ((DaggerAppComponent) ComponentHolder.get()).pushComponentsProvider.get();
        try {
            pushComponentsProvider.accountManager.isPushNotificationsEnabled();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
