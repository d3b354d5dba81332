/*
 * Signs in through a browser. startAuth creates a code challenge and launches BrowserAuthStep
 * under REQUEST_BROWSER_AUTH. The returned URI's yandex_authorization_code parameter is then
 * exchanged by BrowserCodeExchange in a background task. Success goes to onAuthSuccess and
 * failures go to showError. The challenge is kept in a field and saved under "code-challenge", so
 * it survives recreation between the launch and the result.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.internal.AuthConfiguration;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.task.AuthTaskRunner;
import com.yandex.passport.internal.task.ResultTask;
import com.yandex.passport.internal.network.client.BrowserTokenProvider;
import com.yandex.passport.internal.util.CodeChallengeGenerator;
import com.yandex.passport.internal.ui.base.ActivityLaunchRequest;

public class BrowserAuthSocialViewModel extends AuthSocialViewModel {
    @NonNull
    public final LoginHelper loginInteractor;
    @NonNull
    public final BrowserTokenProvider tokenProvider;
    /**
     * Null until startAuth runs or restoreState reads a saved value; onActivityResult refuses to
     * exchange a code without it.
     */
    @Nullable
    public String codeChallenge;

    public BrowserAuthSocialViewModel(LoginProperties loginProperties,
                                      AuthConfiguration configuration,
                                      @NonNull LoginHelper loginHelper,
                                      @NonNull BrowserTokenProvider tokenProvider,
                                      AuthEventReporter eventReporter, Bundle savedInstanceState, boolean relogin) {
        super(loginProperties, configuration, eventReporter, savedInstanceState, relogin);
        this.loginInteractor = loginHelper;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final void startAuth() {
        super.startAuth();
        // Each start generates a new challenge and overwrites any earlier one. super.startAuth has
        // already logged the start.
        codeChallenge = CodeChallengeGenerator.generate();
        ActivityLaunchRequest request =
            new ActivityLaunchRequest(new BrowserAuthStep(this), REQUEST_BROWSER_AUTH);
        onStartActivity(request);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes get only the logging done by super.
        if (requestCode == REQUEST_BROWSER_AUTH) {
            // A non-OK result or a missing intent is treated as a cancellation through
            // onAuthStarted.
            if (resultCode == RESULT_OK && data != null) {
                Uri uri = data.getData();
                String code = uri.getQueryParameter("yandex_authorization_code");
                // The challenge is checked before the code, so when both are missing the reported
                // error is "Code challenge null".
                if (codeChallenge == null) {
                    showError(new RuntimeException("Code challenge null"));
                    return;
                }
                if (code == null) {
                    showError(new RuntimeException("Code null"));
                    return;
                }
                BrowserCodeExchange exchange = new BrowserCodeExchange(this, code);
                ResultTask resultTask = new ResultTask(exchange);
                // The task's handle is registered through addCanceller. Its success and error
                // callbacks are onAuthSuccess and showError.
                addCanceller(new AuthTaskRunner<>(resultTask).start(this::onAuthSuccess, this::showError));
            } else {
                onAuthStarted();
            }
        }
    }

    @Override
    public final void saveState(Bundle state) {
        super.saveState(state);
        // Stored even when null, in which case a restore yields null again.
        state.putString("code-challenge", codeChallenge);
    }

    @Override
    public final void restoreState(@Nullable Bundle savedInstanceState) {
        // A null bundle leaves the current challenge unchanged.
        if (savedInstanceState != null) {
            //noinspection SpellCheckingInspection
            codeChallenge = savedInstanceState.getString("code-challenge");
        }
    }
}
