/*
 * Base for social sign-in view models that send an analytics event at each stage: start, activity
 * launch, activity result, success, error and cancellation. Each event map carries a "subtype"
 * built from the provider and a flag that is true when the configuration type is not SOCIAL;
 * stage-specific keys are added before sending through eventReporter.tracker. Launch, success,
 * error and cancellation also post to the live data from SocialViewModel, which is how results
 * leave the model. Subclasses call super.startAuth and super.onActivityResult first, so start and
 * result events are logged before their own handling.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;

import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.AuthConfiguration;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.analytics.AuthEvent;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.ui.base.ActivityLaunchRequest;

import java.util.Map;

public abstract class AuthSocialViewModel extends SocialViewModel {
    public AuthSocialViewModel(LoginProperties loginProperties,
                               AuthConfiguration configuration,
                               AuthEventReporter eventReporter,
                               @Nullable Bundle savedInstanceState,
                               boolean relogin) {
        super(loginProperties, configuration, eventReporter, savedInstanceState, relogin);
    }

    @Override
    public void startAuth() {
        eventReporter.reportAuthStart(configuration, relogin);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Map<String, String> params = new androidx.collection.ArrayMap<>();
        // The flag passed to formatSubtype is true for any configuration type other than SOCIAL.
        params.put("subtype", AuthEventReporter.formatSubtype(configuration.getProvider(),
            configuration.type != AuthConfiguration.Type.SOCIAL));
        params.put("request_code", Integer.toString(requestCode));
        params.put("result_code", Integer.toString(resultCode));
        // Every activity result is logged here, including request codes that the subclass then
        // ignores.
        eventReporter.tracker.report(AuthEvent.Social.Auth.ACTIVITY_RESULT, params);
    }

    public final void onAuthSuccess(AuthAccount authAccount) {
        // The account is reported as authorized with false, then again as a SUCCESS event with its
        // uid.
        eventReporter.reportAccountAuthorized(authAccount, false);
        Map<String, String> params = new androidx.collection.ArrayMap<>();
        params.put("subtype", AuthEventReporter.formatSubtype(configuration.getProvider(),
            configuration.type != AuthConfiguration.Type.SOCIAL));
        params.put("uid", String.valueOf(authAccount.getUid().value));
        // The relogin key appears only when relogin is true; for a normal login it is left out
        // rather than set to "false".
        if (relogin) {
            params.put("relogin", "true");
        }
        eventReporter.tracker.report(AuthEvent.Social.Auth.SUCCESS, params);
        // Publishing to resultLiveData is the last step, after both reports.
        resultLiveData.postValue(authAccount);
    }

    public final void onStartActivity(ActivityLaunchRequest request) {
        Map<String, String> params = new androidx.collection.ArrayMap<>();
        params.put("subtype", AuthEventReporter.formatSubtype(configuration.getProvider(),
            configuration.type != AuthConfiguration.Type.SOCIAL));
        params.put("request_code", Integer.toString(request.requestCode));
        eventReporter.tracker.report(AuthEvent.Social.Auth.ACTIVITY_STARTED, params);
        // The request goes out on activityResultLiveData, a SingleLiveEvent that the observer uses
        // to launch the activity.
        activityResultLiveData.postValue(request);
    }

    @Override
    public final void showError(Throwable throwable) {
        Map<String, String> params = new androidx.collection.ArrayMap<>();
        params.put("subtype", AuthEventReporter.formatSubtype(configuration.getProvider(),
            configuration.type != AuthConfiguration.Type.SOCIAL));
        // The full stack trace is sent as the error parameter, before super posts the mapped error
        // on errors.
        params.put("error", Log.getStackTraceString(throwable));
        eventReporter.tracker.report(AuthEvent.Social.Auth.ERROR, params);
        super.showError(throwable);
    }

    /**
     * Subclasses call this when the launched activity returns without a usable result. It notifies
     * eventReporter.onCancel, reports CANCELLED and posts true to loadingLiveData.
     */
    public final void onAuthStarted() {
        eventReporter.onCancel();
        Map<String, String> params = new androidx.collection.ArrayMap<>();
        params.put("subtype", AuthEventReporter.formatSubtype(configuration.getProvider(),
            configuration.type != AuthConfiguration.Type.SOCIAL));
        eventReporter.tracker.report(AuthEvent.Social.Auth.CANCELLED, params);
        loadingLiveData.postValue(true);
    }
}
