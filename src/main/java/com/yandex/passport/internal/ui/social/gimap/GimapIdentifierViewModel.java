/*
 * Gimap view model for the identifier step. Errors go both to analytics through super and to the
 * one-shot state event as ERROR. fetchMasterAccount chooses the login call by checking whether the
 * GimapTrack is complete.
 */
package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.core.accounts.AccountsException;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.network.exception.InvalidTokenException;
import com.yandex.passport.internal.network.exception.ServerException;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

import java.io.IOException;

import org.json.JSONException;

public class GimapIdentifierViewModel extends BaseGimapViewModel
{
    /**
     * One-shot screen state; handleError is the only place shown that posts to it.
     */
    public final SingleLiveEvent<GimapIdentifier.State> state = new SingleLiveEvent<>();

    public final LoginHelper loginHelper;

    public GimapIdentifierViewModel(GimapViewModel model,
                                    AuthEventReporter eventReporter,
                                    LoginHelper loginHelper)
    {
        super(model, eventReporter);

        this.loginHelper = loginHelper;
    }

    @Override
    public final void handleError(GimapError error)
    {
        // Calling super keeps the analytics report, and the ERROR state is posted after it.
        super.handleError(error);
        state.postValue(GimapIdentifier.State.ERROR);
    }

    @Override
    public final AuthAccount fetchMasterAccount(GimapTrack gimapTrack)
            throws IOException, JSONException, ServerException, InvalidTokenException, AccountsException
    {
        // A complete track logs in with its full credentials object, using the track's own
        // environment.
        if (gimapTrack.isComplete())
        {
            return loginHelper.login(gimapTrack.environment, gimapTrack.getCredentials());
        }
        c.h.a.b.d.b.a.c_2.a((Object) gimapTrack.email);
        c.h.a.b.d.b.a.c_2.a((Object) gimapTrack.password);
        // For a track without full server settings, the login uses the bare email and password,
        // with "other" as the last argument.
        return loginHelper.login(gimapTrack.environment, gimapTrack.email, gimapTrack.password, "other");
    }
}
