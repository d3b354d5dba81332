/*
 * Handles background push-registration work by taking a PushRegistrar from the shared component
 * and reading its push-notifications setting, logging any exception.
 */
package com.yandex.passport.internal.push;

import android.content.Intent;
import androidx.core.app.JobIntentService;

import com.yandex.passport.internal.Logger;
import com.yandex.passport.internal.di.ComponentHolder;
import com.yandex.passport.internal.di.component.PassportComponentImpl;

public class PassportGcmRegistrationService extends JobIntentService {

    @Override
    public void onHandleWork(Intent intent) {
        PushRegistrar pushRegistrar = ((PassportComponentImpl) ComponentHolder.getComponent()).pushRegistrarProvider.get();
        try {
            // The result is not used; any exception from this read is caught and logged, so the
            // work item ends normally.
            pushRegistrar.properties.isPushNotificationsEnabled();
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
