/*
 * Runs one login attempt with the view model's credentials and posts the outcome back through the
 * view model's live data.
 */
package com.yandex.strannik.internal.ui.autologin;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.helper.MailishLoginHelper;

import java.io.IOException;

import org.json.JSONException;

public final class AutoLoginTask implements Runnable {

    public final AutoLoginRetryViewModel viewModel;

    public AutoLoginTask(AutoLoginRetryViewModel autoLoginRetryViewModel)
    {
        viewModel = autoLoginRetryViewModel;
    }

    @Override
    public final void run() {
        AutoLoginRetryViewModel viewModel = this.viewModel;
        try {
            MailishLoginHelper repository = viewModel.authRepository;
            Environment environment = viewModel.credentials.getEnvironment();
            String user = viewModel.credentials.login;
            String password = viewModel.credentials.getPassword();
            // Uses the credentials' environment, login and password; the two nulls and the fixed
            // autologin string are passed unchanged.
            AccountInfo accountInfo = repository.loginWithAuthCode(environment, user, password, null, null, "autologin");
            // postValue hands the uid to the main thread, where SingleLiveEvent's setValue marks
            // it pending for LoginResultObserver.
            viewModel.loginResult.postValue(accountInfo.getUid());
        } catch (JSONException | IOException exception) {
            // Network and parsing failures leave the retry available
            viewModel.errorReporter.reportError(exception.getMessage());
            viewModel.retryAvailable.postValue(true);
        } catch (Exception exception) {
            viewModel.errorReporter.reportError(exception.getMessage());
            // Any other failure turns retry off. RetryStateObserver then shows the login-error
            // text, and the next click opens the full login screen.
            viewModel.retryAvailable.postValue(false);
        }
        // Runs after success and after both failure paths, hiding the progress view and showing
        // the retry layout again.
        viewModel.inProgress.postValue(false);
    }

}
