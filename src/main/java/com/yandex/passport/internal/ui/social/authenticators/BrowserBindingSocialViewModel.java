/*
 * Binds a social provider to an existing account through a browser. startAuth generates a code
 * challenge and passes it straight into BrowserBindingStep, launched under
 * REQUEST_BINDING_BROWSER. The result path checks only the result code: RESULT_OK counts as a
 * completed binding and anything else goes to onAuthStarted. No challenge or returned data is
 * kept.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.AuthConfiguration;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.network.client.BrowserTokenProvider;
import com.yandex.passport.internal.util.CodeChallengeGenerator;
import com.yandex.passport.internal.ui.base.ActivityLaunchRequest;

public class BrowserBindingSocialViewModel extends BindingSocialViewModel {
    @NonNull
    public final BrowserTokenProvider tokenProvider;

    public BrowserBindingSocialViewModel(LoginProperties loginProperties, AuthConfiguration configuration,
                                         @NonNull BrowserTokenProvider tokenProvider,
                                         AuthEventReporter eventReporter, AuthAccount account,
                                         Bundle savedInstanceState) {
        super(loginProperties, configuration, eventReporter, account, savedInstanceState);
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final void startAuth() {
        super.startAuth();
        // The challenge stays local and is not saved, since the result handling below never uses
        // it.
        String codeChallenge = CodeChallengeGenerator.generate();
        //noinspection ConstantConditions
        ActivityLaunchRequest request =
            new ActivityLaunchRequest(new BrowserBindingStep(this, codeChallenge), REQUEST_BINDING_BROWSER);
        onStartActivity(request);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BINDING_BROWSER) {
            // The intent data is ignored; RESULT_OK alone is enough to report success with the
            // stored account.
            if (resultCode == RESULT_OK) {
                onBindingSuccess();
            } else {
                onAuthStarted();
            }
        }
    }
}
