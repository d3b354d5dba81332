/*
 * Performs a one-time-password sign-in for an AuthTrack and returns the DomikResult, as the body
 * of a background task. It takes the environment and track id from the track and the client
 * credentials through MailishLoginHelper. It then runs a TotpAuthCall through the environment's
 * authExecutor and finishes with completeLogin. It catches nothing, so every exception leaves
 * call() to whatever runs it. TotpSuccessCallback casts a returned value back to DomikResult, and
 * TotpErrorCallback takes a Throwable.
 */
package com.yandex.strannik.internal.auth;

import com.yandex.strannik.api.PassportLoginAction;
import com.yandex.strannik.api.exception.PassportCredentialsNotFoundException;
import com.yandex.strannik.internal.ClientCredentials;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.core.accounts.CoreException;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.error.ErrorCodeException;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ServerException;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.network.request.TotpAuthCall;
import com.yandex.strannik.internal.ui.domik.AuthTrack;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class TotpCallable implements Callable {
    public final TotpViewModel viewModel;
    public final AuthTrack track;
    public final String otp;

    public TotpCallable(TotpViewModel totpViewModel, AuthTrack authTrack,
                        String otp) {
        this.viewModel = totpViewModel;
        this.track = authTrack;
        this.otp = otp;
    }

    @Override
    public final Object call()
            throws PassportCredentialsNotFoundException, CoreException, ErrorCodeException,
            ApiException, ServerException, IOException, JSONException {
        TotpViewModel viewModel = this.viewModel;
        AuthTrack track = this.track;
        String otp = this.otp;
        MailishLoginHelper loginController = viewModel.loginController;
        Environment environment = track.getEnvironment();
        String trackId = track.requireTrackId();
        ClientCredentials credentials = MailishLoginHelper.requireCredentials(loginController.accountsRetriever, environment);
        ApiRequester requester = loginController.clientChooser.getRequester(environment);
        String clientId = credentials.clientId;
        // The auth call uses the fixed origin "totp" and a false auth flag rather than values from
        // the track, and passes null as its fourth argument. completeLogin then tags the result
        // with AUTHORIZE_BY_OTP and the TOTP login action.
        return loginController.completeLogin(environment,
                requester.authExecutor.execute(new TotpAuthCall(requester, trackId, otp, null, clientId), "totp", false),
                AnalyticsEvents.Local.AUTHORIZE_BY_OTP, null, PassportLoginAction.TOTP);
    }
}
