/*
 * View model for the first mail sign-in screen, where the user enters an address. login picks a
 * strategy from the track. If the track holds server preferences, it signs in through the
 * OAuth-token path; otherwise it uses the email and password with the provider name "other".
 * statusEvent tells the login fragment to show its ERROR state whenever an error reaches
 * showError.
 */
package com.yandex.strannik.internal.ui.social.gimap;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.core.accounts.CoreException;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.ui.widget.SingleLiveEvent;


import java.io.IOException;

import org.json.JSONException;

public class GimapIdentifierViewModel extends BaseGimapViewModel {

    @NonNull
    public final MailishLoginHelper mailishLoginHelper;

    @NonNull
    public final SingleLiveEvent<GimapLoginFragment.State> statusEvent;

    public GimapIdentifierViewModel(@NonNull GimapViewModel gimapViewModel,
                                    @NonNull EventReporter eventReporter,
                                    @NonNull MailishLoginHelper mailishLoginHelper) {
        super(gimapViewModel, eventReporter);
        this.statusEvent = new SingleLiveEvent<>();
        this.mailishLoginHelper = mailishLoginHelper;
    }

    @Override
    public final AccountInfo login(@NonNull GimapTrack gimapTrack) throws IOException, JSONException, ApiException, ApiNetworkException, CoreException {
        if (gimapTrack.hasServerPrefs()) {
            // Server preferences win even if the track also holds a password.
            return this.mailishLoginHelper.loginWithOAuthToken(gimapTrack.environment, gimapTrack.getServerPrefs());
        }
        MailishLoginHelper mailishLoginHelper = this.mailishLoginHelper;
        Environment environment = gimapTrack.environment;
        String email = gimapTrack.email;
        // The password path needs both an email and a password; a null in either one throws before
        // any request is made.
        kotlin.jvm.internal.Intrinsics.checkNotNull(email);
        String password = gimapTrack.password;
        kotlin.jvm.internal.Intrinsics.checkNotNull(password);
        return mailishLoginHelper.loginWithEmailPassword(environment, email, password, "other");
    }

    @Override
    public final void showError(@NonNull GimapError errorType) {
        // Calling super keeps the analytics event, and the status is posted after it.
        super.showError(errorType);

        this.statusEvent.postValue(GimapLoginFragment.State.ERROR);
    }
}
