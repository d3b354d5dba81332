/*
 * Drives a social login through a mail OAuth web page. startAuth launches MailOAuthLauncher under
 * request code 100. onActivityResult reads the task_id query parameter from the returned URL and
 * hands it to a MailOAuthResultTask, which runs inside a ResultTask on an AuthTaskRunner. Success
 * goes to onAuthSuccess and failure to showError, and the subscription is registered with
 * addCanceller. A cancelled page calls onAuthStarted.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.passport.internal.AuthConfiguration;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.WebAuthResult;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.task.AuthTaskRunner;
import com.yandex.passport.internal.task.ResultTask;
import com.yandex.passport.internal.ui.base.ActivityLaunchRequest;

public class WebViewAuthMailOAuthViewModel extends AuthSocialViewModel
{
    public final LoginHelper loginHelper;

    public WebViewAuthMailOAuthViewModel(LoginProperties loginProperties,
                                         AuthConfiguration configuration,
                                         LoginHelper loginHelper,
                                         AuthEventReporter eventReporter,
                                         Bundle authStatePreserver,
                                         boolean isBrandedDesignEnabled)
    {
        super(loginProperties, configuration, eventReporter, authStatePreserver, isBrandedDesignEnabled);

        this.loginHelper = loginHelper;
    }

    @Override
    public final void startAuth()
    {
        super.startAuth();
        // Request code 100 must match the value checked in onActivityResult, otherwise the
        // returned result is ignored here.
        onStartActivity(new ActivityLaunchRequest(new MailOAuthLauncher(this), 100));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The base class sees every result first. Only code 100 is handled below, and result codes
        // other than OK and CANCELED fall through with no action.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                final WebAuthResult webResult = WebAuthResult.fromIntent(data);
                // The return URL is parsed again from its string form so getQueryParameter can be
                // used; for example, a return URL whose query is task_id=abc gives taskId "abc".
                Uri returnUrl = Uri.parse(webResult.returnUrl.toString());
                String taskId = returnUrl.getQueryParameter("task_id");
                // Without task_id there is nothing to hand to the result task, so the error is
                // shown and no runner is started.
                if (taskId == null)
                {
                    showError(new RuntimeException("task_id not found"));
                    return;
                }
                final AuthTaskRunner runner =
                        new AuthTaskRunner(new ResultTask(new MailOAuthResultTask(this, taskId)));
                addCanceller(runner.subscribe(this::onAuthSuccess, this::showError));
            }
            else if (resultCode == Activity.RESULT_CANCELED)
            {
                // Closing the page returns the flow to its started state instead of reporting an
                // error.
                onAuthStarted();
            }
        }
    }
}
