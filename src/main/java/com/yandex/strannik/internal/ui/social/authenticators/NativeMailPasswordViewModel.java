/*
 * Drives the mail-password sign-in step. On start it opens the mail-password login activity, and
 * when that activity returns it looks up the signed-in account by the uid found in the result
 * extras. A found account is reported as a successful sign-in. A null intent, missing extras or
 * unknown uid is posted as an error, and any non-OK result counts as a cancel.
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
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.ui.base.IntentCreator;

public class NativeMailPasswordViewModel extends AuthSocialViewModel {

    /**
     * Ties the activity result back to this view model. Results carrying any other request code
     * pass through the superclass and are otherwise ignored here.
     */
    private static final int REQUEST_CODE = 103;

    @NonNull
    public final AccountsRetriever authUseCase;

    /**
     * Optional earlier account whose email is handed to the login activity. When this is null,
     * null is passed in its place.
     */
    @Nullable
    public final AccountInfo accountResult;

    public NativeMailPasswordViewModel(@NonNull LoginProperties loginProperties,
                                       @NonNull SocialProvider configuration,
                                       @NonNull AccountsRetriever authUseCase,
                                       @Nullable AccountInfo accountResult,
                                       @NonNull EventReporter eventReporter,
                                       @Nullable Bundle savedState,
                                       boolean isLoginFlow) {
        super(loginProperties, configuration, eventReporter, savedState, isLoginFlow);
        this.authUseCase = authUseCase;
        this.accountResult = accountResult;
    }

    @Override
    public final void start() {
        super.start();
        // MailPasswordIntentFunction builds the intent from a Context only when the launch
        // happens, so accountResult is read at that moment and not here.
        showActivity(new IntentCreator(new MailPasswordIntentFunction(this), REQUEST_CODE));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The superclass handler has already run, so this branch only adds handling for this view
        // model's own request code.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    postError(new RuntimeException("Intent data null"));
                } else {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // The activity is expected to put the uid into the extras. The account
                        // itself comes from the stored accounts that authUseCase retrieves, not
                        // from the intent.
                        Uid uid = Uid.fromBundle(extras);
                        // If no stored account matches the uid, an error is posted.
                        final AccountInfo accountInfo = authUseCase.retrieve().findByUid(uid);
                        if (accountInfo != null) {
                            onAuthSuccess(accountInfo);
                        } else {
                            postError(new RuntimeException("Account not found"));
                        }
                    } else {
                        postError(new RuntimeException("No extras in bundle"));
                    }
                }
            } else {
                // Every result other than RESULT_OK counts as a cancel, including custom result
                // codes.
                onCancel();
            }
        }
    }
}
