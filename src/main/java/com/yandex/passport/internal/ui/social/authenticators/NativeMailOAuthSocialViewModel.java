/*
 * Signs in by launching an external activity through NativeOAuthStep under NATIVE_OAUTH_TOKEN. The
 * launched step can read the stored authIntent through getAuthIntent. The result has three
 * outcomes. On RESULT_OK, the "social-token" and "application-id" extras are exchanged in a
 * background task by NativeOAuthExchange. NATIVE_OAUTH_CANCELED fires cancelLiveData. Any other
 * code shows the serialized "exception" extra if present, or is treated as a cancellation.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.internal.AuthConfiguration;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.task.AuthTaskRunner;
import com.yandex.passport.internal.task.ResultTask;
import com.yandex.passport.internal.ui.base.ActivityLaunchRequest;

public class NativeMailOAuthSocialViewModel extends AuthSocialViewModel {
    @NonNull
    public final LoginHelper loginInteractor;
    public final Intent authIntent;

    public NativeMailOAuthSocialViewModel(Intent authIntent,
                                          LoginProperties loginProperties,
                                          AuthConfiguration configuration,
                                          @NonNull LoginHelper loginHelper,
                                          AuthEventReporter eventReporter, Bundle savedInstanceState,
                                          boolean relogin) {
        super(loginProperties, configuration, eventReporter, savedInstanceState, relogin);
        this.authIntent = authIntent;
        this.loginInteractor = loginHelper;
    }

    /**
     * Returns the intent given at construction. The throws clause is declared, but this body never
     * throws.
     */
    public static Intent getAuthIntent(NativeMailOAuthSocialViewModel model) throws Exception {
        return model.authIntent;
    }

    @Override
    public final void startAuth() {
        super.startAuth();
        ActivityLaunchRequest request =
            new ActivityLaunchRequest(new NativeOAuthStep(this), NATIVE_OAUTH_TOKEN);
        onStartActivity(request);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == NATIVE_OAUTH_TOKEN) {
            if (resultCode == RESULT_OK) {
                // RESULT_OK without an intent or without a social token is reported as an error
                // rather than a cancellation.
                if (data == null) {
                    showError(new RuntimeException("Intent data null"));
                } else {
                    String socialToken = data.getStringExtra("social-token");
                    if (socialToken == null) {
                        showError(new RuntimeException("Social token null"));
                    } else {
                        // The application id may be null and is passed on as is.
                        String socialScope = data.getStringExtra("application-id");
                        NativeOAuthExchange exchange = new NativeOAuthExchange(this, socialToken, socialScope);
                        ResultTask resultTask = new ResultTask(exchange);
                        // The exchange runs as a background task registered through addCanceller,
                        // with onAuthSuccess and showError as callbacks.
                        addCanceller(new AuthTaskRunner<>(resultTask).start(this::onAuthSuccess, this::showError));
                    }
                }
            } else if (resultCode == NATIVE_OAUTH_CANCELED) {
                // This cancellation path only posts false to cancelLiveData. It reports no
                // CANCELLED event and does not set loading, unlike onAuthStarted.
                cancelLiveData.setValue(false);
            } else {
                // The extra is read twice; the cast throws ClassCastException if the serialized
                // object is not a Throwable.
                if (data != null && data.getSerializableExtra("exception") != null)
                    showError((Throwable) data.getSerializableExtra("exception"));
                else
                    onAuthStarted();
            }
        }
    }
}
