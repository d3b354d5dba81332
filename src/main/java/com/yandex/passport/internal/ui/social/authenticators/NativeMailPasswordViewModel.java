/*
 * Signs in by launching NativePasswordStep under REQUEST_NATIVE_MAIL_PASSWORD. When the activity
 * returns RESULT_OK, its extras are turned into an AccountRecord, and the matching account is
 * looked up among those from accountRetriever. A match goes to onAuthSuccess. A missing intent,
 * missing extras or no match each go to showError with a distinct message, and any non-OK result
 * goes to onAuthStarted.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.AuthConfiguration;
import com.yandex.passport.internal.AccountRecord;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.ui.base.ActivityLaunchRequest;

public class NativeMailPasswordViewModel extends AuthSocialViewModel {
    public final AuthAccount account;
    /**
     * Queried on every successful result, so the lookup sees the current account list.
     */
    public final AccountRetriever accountRetriever;

    public NativeMailPasswordViewModel(LoginProperties loginProperties, AuthConfiguration configuration,
                                       AccountRetriever accountRetriever, AuthAccount account,
                                       AuthEventReporter eventReporter,
                                       Bundle savedInstanceState,
                                       boolean relogin) {
        super(loginProperties, configuration, eventReporter, savedInstanceState, relogin);
        this.accountRetriever = accountRetriever;
        this.account = account;
    }

    @Override
    public final void startAuth() {
        super.startAuth();
        ActivityLaunchRequest request =
            new ActivityLaunchRequest(new NativePasswordStep(this), REQUEST_NATIVE_MAIL_PASSWORD);
        onStartActivity(request);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NATIVE_MAIL_PASSWORD) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    showError(new RuntimeException("Intent data null"));
                } else {
                    // Every extra of the returned intent is handed to AccountRecord.fromBundle.
                    Bundle result = data.getExtras();
                    if (result == null) {
                        showError(new RuntimeException("No extras in bundle"));
                    } else {
                        AccountRecord record = AccountRecord.fromBundle(result);
                        // Success requires the returned account to be among those accountRetriever
                        // returns at this point; otherwise the result is "Account not found".
                        AuthAccount authAccount = accountRetriever.getAccounts().findAccount(record);
                        if (authAccount != null) {
                            onAuthSuccess(authAccount);
                        } else {
                            showError(new RuntimeException("Account not found"));
                        }
                    }
                }
            } else {
                onAuthStarted();
            }
        }
    }
}
