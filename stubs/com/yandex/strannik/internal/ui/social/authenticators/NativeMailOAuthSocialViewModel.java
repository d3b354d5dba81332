package com.yandex.strannik.internal.ui.social.authenticators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.SocialProvider;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.async.BackgroundTask;
import com.yandex.strannik.internal.async.CallableTask;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.ui.base.IntentCreator;

// Stand-in for the sign-in SDK's native mail OAuth view model (the maker's, missing from the checkout; never taken from a registry).
// It opens the mail provider's own sign-in screen (the intent it was made with) and exchanges the token and
// application id that screen returns ("social-token", "application-id") for an account; any other answer cancels.
public class NativeMailOAuthSocialViewModel extends AuthSocialViewModel {
    private static final int REQUEST_CODE = 104;

    public Object oAuthProperties;
    public final MailishLoginHelper loginHelper;

    public NativeMailOAuthSocialViewModel(Intent oAuthProperties, SocialProvider configuration, LoginProperties loginProperties,
                                          MailishLoginHelper loginHelper, EventReporter eventReporter, Bundle savedState,
                                          boolean isLoginFlow) {
        super(loginProperties, configuration, eventReporter, savedState, isLoginFlow);
        this.oAuthProperties = oAuthProperties;
        this.loginHelper = loginHelper;
    }

    @Override
    public void start() {
        super.start();
        showActivity(new IntentCreator(new NativeMailOAuthPropertyFunction(this), REQUEST_CODE));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        String token = data == null ? null : data.getStringExtra("social-token");
        if (resultCode == Activity.RESULT_OK && token != null) {
            CallableTask task = new CallableTask(new MailOAuthCallable(this, token, data.getStringExtra("application-id")));
            addCanceller(new BackgroundTask<>(task).subscribe(value -> onAuthSuccess((AccountInfo) value), this::postError));
        } else {
            onCancel();
        }
    }
}
