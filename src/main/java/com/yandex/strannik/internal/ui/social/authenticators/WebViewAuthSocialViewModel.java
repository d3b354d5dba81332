/*
 * Runs a social sign-in through a web view. start launches the activity built by
 * WebViewAuthIntentFactory. An OK result carries a Cookie that WebViewAuthCallable turns into an
 * account on a background task. Success reports that account, and failure is posted as a mapped
 * error. RESULT_CANCELED ends the flow as a cancel, and other result codes are ignored.
 */
package com.yandex.strannik.internal.ui.social.authenticators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.Cookie;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.SocialProvider;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.async.BackgroundTask;
import com.yandex.strannik.internal.async.CallableTask;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.ui.base.IntentCreator;

public class WebViewAuthSocialViewModel extends AuthSocialViewModel {

    private final static int REQUEST_CODE = 100;

    @NonNull
    public final MailishLoginHelper authUseCase;

    public WebViewAuthSocialViewModel(@NonNull LoginProperties loginProperties,
                                      @NonNull SocialProvider socialProviderCode,
                                      @NonNull MailishLoginHelper authUseCase,
                                      @NonNull EventReporter eventReporter,
                                      @Nullable Bundle savedState,
                                      boolean isLoginFlow) {
        super(loginProperties, socialProviderCode, eventReporter, savedState, isLoginFlow);
        this.authUseCase = authUseCase;
    }

    @Override
    public final void start() {
        super.start();
        showActivity(new IntentCreator(new WebViewAuthIntentFactory(this), REQUEST_CODE));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                final Cookie cookie = Cookie.fromIntent(data);
                // Unlike the mail OAuth variant, the whole cookie is passed on here, rather than a
                // task id taken from its return URL.
                WebViewAuthCallable callable = new WebViewAuthCallable(this, cookie);
                CallableTask task = new CallableTask(callable);
                // A result is cast to AccountInfo and passed to onAuthSuccess, and any thrown
                // exception goes to postError. The subscription handle is passed to addCanceller.
                addCanceller(new BackgroundTask<>(task).subscribe(value -> onAuthSuccess((AccountInfo) value), this::postError));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                onCancel();
            }
        }
    }
}
