/*
 * Binds a social provider to an existing account through a web view. start launches the activity
 * built by WebViewBindingIntentFactory under request code 106. The activity's result alone decides
 * the outcome, with no further network call made here. RESULT_OK is reported as a successful
 * binding, and every other result code as a cancel.
 */
package com.yandex.strannik.internal.ui.social.authenticators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.SocialProvider;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.ui.base.IntentCreator;

public class WebViewBindingSocialViewModel extends BindingSocialViewModel {

    private final static int REQUEST_CODE = 106;

    public WebViewBindingSocialViewModel(@NonNull LoginProperties loginProperties,
                                         @NonNull SocialProvider configuration,
                                         @NonNull EventReporter eventReporter,
                                         @NonNull AccountInfo accountInfo,
                                         @Nullable Bundle savedState) {
        super(loginProperties, configuration, eventReporter, accountInfo, savedState);
    }

    @Override
    public final void start() {
        super.start();
        showActivity(new IntentCreator(new WebViewBindingIntentFactory(this), REQUEST_CODE));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // No data is read from the returned intent. The OK result code by itself marks the
                // binding as done.
                onBindingSuccess();
            } else {
                // Any non-OK code, including custom ones, is treated as a cancel.
                onCancel();
            }
        }
    }
}
