/*
 * Runs a social login in a web view. startAuth launches WebViewAuthIntentLauncher under request
 * code 100, and onActivityResult passes the WebAuthResult read from the returned intent to a
 * WebViewAuthResultTask. That task runs inside a ResultTask on an AuthTaskRunner whose callbacks
 * are onAuthSuccess and showError. The subscription is kept through addCanceller, so it can be
 * cancelled together with the view model.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.internal.AuthConfiguration;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.WebAuthResult;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.task.AuthTaskRunner;
import com.yandex.passport.internal.task.ResultTask;
import com.yandex.passport.internal.ui.base.ActivityLaunchRequest;

public class WebViewAuthSocialViewModel extends AuthSocialViewModel
{

    public final LoginHelper loginHelper;

    public WebViewAuthSocialViewModel(LoginProperties loginProperties,
                                      AuthConfiguration configuration,
                                      LoginHelper loginHelper,
                                      AuthEventReporter eventReporter,
                                      Bundle authStatePreserver, boolean isBrandedDesignEnabled)
    {
        super(loginProperties, configuration, eventReporter, authStatePreserver, isBrandedDesignEnabled);

        this.loginHelper = loginHelper;
    }

    @Override
    public final void startAuth()
    {
        super.startAuth();
        // Code 100 ties this launch to the check in onActivityResult.
        onStartActivity(new ActivityLaunchRequest(new WebViewAuthIntentLauncher(this), 100));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Super is called first for every request code; only 100, the code used by startAuth, is
        // handled here.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                // The intent is parsed as a web result only when the result is OK; the whole
                // result goes to the task unchecked.
                WebAuthResult webResult = WebAuthResult.fromIntent(data);
                final AuthTaskRunner runner =
                        new AuthTaskRunner(new ResultTask(new WebViewAuthResultTask(this, webResult)));
                addCanceller(runner.subscribe(this::onAuthSuccess, this::showError));
            }
            else if (resultCode == Activity.RESULT_CANCELED)
            {
                // A cancelled web view calls onAuthStarted, and result codes other than OK and
                // CANCELED are ignored.
                onAuthStarted();
            }
        }
    }
}
