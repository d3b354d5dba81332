/*
 * Background body of a password sign-in started by PasswordViewModel.authorizeByPassword. It reads
 * the environment, track id, login, origin and auth flag from the AuthTrack and looks up client
 * credentials. It then runs a PasswordAuthCall through the requester's authExecutor and hands the
 * response to MailishLoginHelper.completeLogin, whose DomikResult goes to the listener's
 * onSuccess. Any exception clears loading and is routed by type to captcha, one-time-password or
 * generic error handling.
 */
package com.yandex.strannik.internal.auth;

import com.yandex.strannik.api.PassportLoginAction;
import com.yandex.strannik.internal.ClientCredentials;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.error.ErrorCodeException;
import com.yandex.strannik.internal.k.error.ServerException;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.network.request.PasswordAuthCall;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.domik.AuthTrack;
import com.yandex.strannik.internal.ui.domik.DomikResult;

public final class PasswordAuthRunnable implements Runnable {
    public final PasswordViewModel viewModel;
    public final AuthTrack track;
    public final String password;
    /**
     * Not used by the request itself; it is only passed back to onCaptchaRequired.
     */
    public final boolean captchaFlag;

    public PasswordAuthRunnable(PasswordViewModel passwordViewModel, AuthTrack authTrack, String password,
                                boolean captchaFlag) {
        this.viewModel = passwordViewModel;
        this.track = authTrack;
        this.password = password;
        this.captchaFlag = captchaFlag;
    }

    @Override
    public final void run() {
        PasswordViewModel authViewModel = this.viewModel;
        AuthTrack domikTrack = this.track;
        String password = this.password;
        boolean captchaFlag = this.captchaFlag;
        try {
            MailishLoginHelper loginController = authViewModel.loginController;
            Environment environment = domikTrack.getEnvironment();
            String trackId = domikTrack.requireTrackId();
            String login = domikTrack.getLogin();
            String origin = domikTrack.origin;
            boolean authFlag = domikTrack.properties.authFlag;
            ClientCredentials credentials = MailishLoginHelper.requireCredentials(loginController.accountsRetriever, environment);
            ApiRequester requester = loginController.clientChooser.getRequester(environment);
            String clientId = credentials.clientId;
            // The auth call runs first, then completeLogin turns its response into the
            // DomikResult, tagged with the LOGIN_TO_ACCOUNT event and the PASSWORD login action.
            DomikResult result = loginController.completeLogin(environment,
                    requester.authExecutor.execute(new PasswordAuthCall(requester, trackId, login, password, clientId), origin, authFlag),
                    AnalyticsEvents.Local.LOGIN_TO_ACCOUNT, null, PassportLoginAction.PASSWORD);
            // Loading is not cleared on success; only the error path posts FALSE.
            authViewModel.listener.onSuccess(domikTrack, result);
        } catch (Exception e) {
            Logger.debug("c", "processAuthorizeByPasswordError", e);
            // loading is cleared before the listener is called, for all three error routes.
            authViewModel.loading.postValue(Boolean.FALSE);
            EventError error = authViewModel.errorMapper.toEventError(e);
            // An ErrorCodeException goes to the captcha step, with its errorCode as the second
            // argument and the captchaFlag given at the start. A ServerException asks for a
            // one-time password, and every other exception goes to onError with the mapped
            // EventError.
            if (e instanceof ErrorCodeException) {
                authViewModel.listener.onCaptchaRequired(domikTrack, ((ErrorCodeException) e).errorCode, captchaFlag);
            } else if (e instanceof ServerException) {
                authViewModel.listener.onOtpRequired(domikTrack);
            } else {
                authViewModel.listener.onError(domikTrack, error);
            }
        }
    }
}
