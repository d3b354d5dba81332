/*
 * Handles a successful retried login: reports success, returns the account uid to the caller as an
 * autologin result, and closes the screen.
 */
package com.yandex.strannik.internal.ui.autologin;

import android.app.Activity;
import android.content.Intent;

import com.yandex.strannik.api.PassportLoginAction;
import com.yandex.strannik.internal.LoginResult;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.ui.widget.TypedObserver;

import androidx.collection.ArrayMap;

public final class LoginResultObserver implements TypedObserver {

    public final AutoLoginRetryActivity activity;

    public LoginResultObserver(AutoLoginRetryActivity autoLoginRetryActivity) {
        activity = autoLoginRetryActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Uid uid = (Uid) obj;
        EventReporter eventReporter = activity.component;
        ArrayMap<String, String> params = new ArrayMap<>();
        eventReporter.reporter.reportEvent(AnalyticsEvents.Auth.Autologin.RETRY_SUCCESS, params);

        Intent intent = new Intent();
        // The caller receives the uid inside LoginResult's bundle, paired with the AUTOLOGIN
        // action.
        intent.putExtras(LoginResult.create(uid, PassportLoginAction.AUTOLOGIN).toBundle());
        activity.setResult(Activity.RESULT_OK, intent);
        // The result must be set before finish for the caller to receive it.
        activity.finish();
    }
}
