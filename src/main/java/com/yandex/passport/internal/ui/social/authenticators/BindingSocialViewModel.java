/*
 * Base for binding a social provider to an existing account rather than signing in. It keeps the
 * account and its non-null credentials, and reports each stage under AuthEvent.SocialBinding. The
 * event parameters come from AuthEventReporter.createParams(configuration). relogin is always
 * false here. On success the stored account itself is posted as the result, since binding produces
 * no new account.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.AuthConfiguration;
import com.yandex.passport.internal.AuthCredentials;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.analytics.AuthEvent;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;
import com.yandex.passport.internal.ui.base.ActivityLaunchRequest;

import java.util.Map;

public abstract class BindingSocialViewModel extends SocialViewModel {
    public final AuthAccount account;
    @NonNull
    public final AuthCredentials bindingInfo;

    public BindingSocialViewModel(LoginProperties loginProperties,
                                  AuthConfiguration configuration,
                                  AuthEventReporter eventReporter, AuthAccount account,
                                  @Nullable Bundle savedInstanceState) {
        // When savedInstanceState is null, the super constructor already calls startAuth, before
        // account and bindingInfo below are assigned.
        super(loginProperties, configuration, eventReporter, savedInstanceState, false);
        new SingleLiveEvent<>();
        this.account = account;
        AuthCredentials credentials = account.getCredentials();
        // An account without credentials makes construction fail with NullPointerException, which
        // keeps bindingInfo non-null.
        java.util.Objects.requireNonNull(credentials);
        bindingInfo = credentials;
    }

    @Override
    public void startAuth() {
        // The start event needs no parameters beyond those from createParams.
        eventReporter.tracker.report(AuthEvent.SocialBinding.STARTED, AuthEventReporter.createParams(configuration));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Map<String, String> params = AuthEventReporter.createParams(configuration);
        params.put("request_code", Integer.toString(requestCode));
        params.put("result_code", Integer.toString(resultCode));
        // Logged for every request code, before the subclass checks for its own.
        eventReporter.tracker.report(AuthEvent.SocialBinding.ACTIVITY_RESULT, params);
    }

    public final void onStartActivity(ActivityLaunchRequest request) {
        Map<String, String> params = AuthEventReporter.createParams(configuration);
        params.put("request_code", Integer.toString(request.requestCode));
        eventReporter.tracker.report(AuthEvent.SocialBinding.ACTIVITY_STARTED, params);
        activityResultLiveData.postValue(request);
    }

    @Override
    public final void showError(Throwable throwable) {
        // Errors are reported through reportSocialError instead of a tracker map, then posted on
        // errors by super.
        eventReporter.reportSocialError(configuration, throwable);
        super.showError(throwable);
    }

    /**
     * Called for an unsuccessful result. It reports CANCELLED and posts true to loadingLiveData,
     * but, unlike the sign-in variant, it does not call eventReporter.onCancel.
     */
    public final void onAuthStarted() {
        eventReporter.tracker.report(AuthEvent.SocialBinding.CANCELLED, AuthEventReporter.createParams(configuration));
        loadingLiveData.postValue(true);
    }

    public final void onBindingSuccess() {
        Map<String, String> params = AuthEventReporter.createParams(configuration);
        // The uid comes from the account given at construction.
        params.put("uid", String.valueOf(account.getUid().value));
        eventReporter.tracker.report(AuthEvent.SocialBinding.SUCCESS, params);
        // The bound account is the result, so observers of resultLiveData receive the same account
        // they started with.
        resultLiveData.postValue(account);
    }
}
