/*
 * Runs the mail OAuth sign-in through a web view. start opens the web view activity, and an OK
 * result carries a Cookie whose return URL holds a task_id query parameter. That id is handed to
 * WebViewAuthMailCallable on a background task, whose account is reported as a success and whose
 * failure is posted as an error. A cancelled result ends the flow, and other result codes are
 * ignored.
 */
package com.yandex.strannik.internal.ui.social.authenticators;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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

public class WebViewAuthMailOAuthViewModel extends AuthSocialViewModel {

    /**
     * Matched in onActivityResult to pick out the result of the activity this view model launched
     * in start.
     */
    private final static int REQUEST_CODE = 100;

    @NonNull
    public final MailishLoginHelper authUseCase;

    public WebViewAuthMailOAuthViewModel(@NonNull LoginProperties loginProperties,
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
        showActivity(new IntentCreator(new WebViewAuthIntentFunction(this), REQUEST_CODE));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The return URL recorded in the cookie is the one the web view finished on. It is
                // converted to a string so Uri can parse out its query.
                final Cookie cookie = Cookie.fromIntent(data);
                final String externalUrl = cookie.getReturnUrl().toString();
                // For example, a return URL ending in "?task_id=abc" yields "abc". A URL without
                // that parameter yields null, and an error is posted instead of starting the
                // login.
                String taskId = Uri.parse(externalUrl).getQueryParameter("task_id");
                if (taskId == null) {
                    postError(new RuntimeException("task_id not found"));
                } else {
                    WebViewAuthMailCallable callable = new WebViewAuthMailCallable(this, taskId);
                    CallableTask task = new CallableTask(callable);
                    // The background task runs the callable. A result is cast to AccountInfo and
                    // reported through onAuthSuccess, and a thrown exception goes to postError.
                    // The subscription handle is passed to addCanceller.
                    addCanceller(new BackgroundTask<>(task).subscribe(value -> onAuthSuccess((AccountInfo) value), this::postError));
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                onCancel();
            }
        }
    }
}
