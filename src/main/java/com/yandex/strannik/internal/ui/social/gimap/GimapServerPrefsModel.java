/*
 * View model for the server-settings screens, whose login always signs in through the OAuth-token
 * path using the track's server preferences.
 */
package com.yandex.strannik.internal.ui.social.gimap;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.core.accounts.CoreException;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;

import java.io.IOException;

import org.json.JSONException;

public class GimapServerPrefsModel extends BaseGimapViewModel {

    @NonNull
    public final MailishLoginHelper mailishLoginHelper;

    public GimapServerPrefsModel(@NonNull GimapViewModel gimapViewModel,
                                 @NonNull EventReporter eventReporter,
                                 @NonNull MailishLoginHelper mailishLoginHelper) {
        super(gimapViewModel, eventReporter);
        this.mailishLoginHelper = mailishLoginHelper;
    }

    @Override
    public final AccountInfo login(@NonNull GimapTrack gimapTrack) throws IOException, JSONException, ApiException, ApiNetworkException, CoreException {
        // The environment comes from the shared GimapViewModel rather than the track, unlike the
        // login of the identifier screen.
        return this.mailishLoginHelper.loginWithOAuthToken(this.model.environment, gimapTrack.getServerPrefs());
    }
}
