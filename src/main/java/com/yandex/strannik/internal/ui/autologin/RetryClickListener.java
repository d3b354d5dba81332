/*
 * Reacts to the retry button in one of two ways, chosen by the activity's isErrorTemporary flag:
 * it re-runs the autologin in place, or it opens the full login screen prefilled with the same
 * credentials.
 */
package com.yandex.strannik.internal.ui.autologin;

import android.view.View;

import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.async.Task;
import com.yandex.strannik.internal.ui.router.RouterActivity;

import androidx.collection.ArrayMap;

public final class RetryClickListener implements View.OnClickListener {

    public final AutoLoginRetryActivity activity;

    public RetryClickListener(AutoLoginRetryActivity autoLoginRetryActivity) {
        activity = autoLoginRetryActivity;
    }

    @Override
    public final void onClick(View v) {

        EventReporter eventReporter = activity.component;
        ArrayMap<String, String> params = new ArrayMap<>();
        eventReporter.reporter.reportEvent(AnalyticsEvents.Auth.Autologin.RETRY_CLICK, params);
        if (activity.isErrorTemporary) {
            AutoLoginRetryViewModel viewModel = activity.viewModel;
            // Set first so that LoadingObserver shows progress and hides the button before the
            // attempt starts; AutoLoginTask resets it when done.
            viewModel.inProgress.setValue(true);
            // The task wrapping AutoLoginTask is handed to the view model as a canceller.
            viewModel.addCanceller(Task.fromRunnable(new AutoLoginTask(viewModel)));
        } else {
            LoginProperties.Builder builder = new LoginProperties.Builder();
            builder.setFilter(activity.loginProperties.filter);
            builder.userCredentials = activity.credentials;
            builder.source = "passport/autologin";
            LoginProperties loginProperties = builder.build();
            // Uses request code 1; onActivityResult forwards whatever that screen returns and then
            // finishes this one.
            activity.startActivityForResult(RouterActivity.createIntentWithProperties(activity, loginProperties), 1);
            // Hides the retry controls while the login screen is open.
            activity.retryLayout.setVisibility(View.GONE);
        }
    }

}
