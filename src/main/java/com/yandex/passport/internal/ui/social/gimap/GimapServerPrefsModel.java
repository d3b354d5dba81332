/*
 * Gimap view model for the server settings step. It inherits the shared GimapTask wiring and error
 * reporting, and it logs in with the track's full credentials.
 */
package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.core.accounts.AccountsException;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.network.exception.InvalidTokenException;
import com.yandex.passport.internal.network.exception.ServerException;

import java.io.IOException;

import org.json.JSONException;

public class GimapServerPrefsModel extends BaseGimapViewModel
{
    public final LoginHelper loginHelper;

    public GimapServerPrefsModel(GimapViewModel model,
                                 AuthEventReporter eventReporter,
                                 LoginHelper loginHelper)
    {
        super(model, eventReporter);

        this.loginHelper = loginHelper;
    }

    @Override
    public final AuthAccount fetchMasterAccount(GimapTrack gimapTrack)
            throws IOException, JSONException, ServerException, InvalidTokenException, AccountsException
    {
        // Uses the shared model's environment rather than the track's, and calls getCredentials
        // without first checking isComplete.
        return loginHelper.login(model.environment, gimapTrack.getCredentials());
    }
}
