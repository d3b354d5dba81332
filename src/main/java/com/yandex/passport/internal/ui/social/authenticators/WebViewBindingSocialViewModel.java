/*
 * Binds a social account to an existing AuthAccount through a web page. startAuth launches
 * WebViewBindingLauncher with request code 106, and onActivityResult maps the outcome. Only
 * RESULT_OK counts as success and calls onBindingSuccess. Every other result code, including
 * CANCELED, goes back to onAuthStarted.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.AuthConfiguration;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.ui.base.ActivityLaunchRequest;

public class WebViewBindingSocialViewModel extends BindingSocialViewModel
{
    public WebViewBindingSocialViewModel(LoginProperties loginProperties,
                                         AuthConfiguration configuration,
                                         AuthEventReporter eventReporter,
                                         AuthAccount authAccount,
                                         Bundle authStatePreserver)
    {
        super(loginProperties, configuration, eventReporter, authAccount, authStatePreserver);
    }

    @Override
    public final void startAuth()
    {
        super.startAuth();
        // Code 106 ties this launch to the check in onActivityResult; the value differs from the
        // 100 used by the login view models.
        onStartActivity(new ActivityLaunchRequest(new WebViewBindingLauncher(this), 106));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 106)
        {
            // No data is read from the intent; the result code alone decides whether the binding
            // succeeded.
            if (resultCode == Activity.RESULT_OK)
            {
                onBindingSuccess();
            }
            else
            {
                onAuthStarted();
            }
        }
    }
}
