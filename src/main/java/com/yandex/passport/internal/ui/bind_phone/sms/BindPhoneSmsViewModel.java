/*
 * Confirms the SMS code for a phone binding and requests new codes, reporting outcomes through
 * live events. verifySms picks the backend client for the account's environment and sends the
 * stored token, track id and code. On success it posts the phone number to resultTrack. If the
 * token is rejected, it drops the token from the local account before reporting. resendSms
 * requests a new code and posts the new deadline to resendTimeout, which is the same object the
 * SMS resend timer reads through getResendTimeout. Both methods log and post errors through the
 * inherited router, then clear the loading flag.
 */
package com.yandex.passport.internal.ui.bind_phone.sms;

import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.AuthCredentials;
import com.yandex.passport.internal.Logger;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.exception.InvalidTokenException;
import com.yandex.passport.internal.network.exception.TokenException;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneInteractor;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneResult;
import com.yandex.passport.internal.ui.domik.common.SmsResendTimer;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

import kotlin.jvm.internal.Intrinsics;

public class BindPhoneSmsViewModel extends BaseDomikViewModel implements SmsResendTimer.TimeoutSource {
    public static final String TAG = BindPhoneSmsViewModel.class.getSimpleName();

    public final BindPhoneInteractor interactor;
    public final SingleLiveEvent<Long> resendTimeout = new SingleLiveEvent<>();

    public final SingleLiveEvent<String> resultTrack = new SingleLiveEvent<>();

    public BindPhoneSmsViewModel(AuthEventReporter environment,
                                 BindPhoneInteractor interactor,
                                 Experiments experiments) {
        super(environment, experiments);
        this.interactor = interactor;
    }

    /**
     * The inner try catches only InvalidTokenException. Every other throwable, and the
     * TokenException raised from that catch, falls through to the outer catch, which posts it as
     * an error and logs it.
     */
    public static void verifySms(BindPhoneSmsViewModel model, BindPhoneResult result, String code) {
        try {
            BindPhoneInteractor interactor = model.interactor;
            try {
                BackendClient client = interactor.clientChooser.getClient(result.getProperties().getUid().environment);
                AuthCredentials token = result.token;
                // A null token throws before confirmPhone is called. The outer catch turns that
                // into an ordinary error event.
                if (token == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                client.confirmPhone(token, result.getTrackId(), code);
            } catch (InvalidTokenException e) {
                // the stored token was rejected, so drop it from the account before reporting the error
                AuthAccount account = interactor.accountsRetriever.retrieve().getAccount(result.getProperties().getUid());
                // If the account is no longer stored locally, nothing is dropped and only the
                // TokenException is reported.
                if (account != null) {
                    interactor.accountsUpdater.dropToken(account);
                }
                throw new TokenException("oauth_token.invalid");
            }
            model.resultTrack.postValue(result.phoneNumber);
        } catch (Throwable ex) {
            model.errors.postValue(model.router.toEventError(ex));
            Logger.error(TAG, "Verify sms error:", ex);
        }
        model.isLoading.postValue(false);
    }

    public static void resendSms(BindPhoneSmsViewModel model, BindPhoneResult result, String phoneNumber) {
        try {
            // The country comes from the existing result, and only the number comes from the
            // caller. Of the returned result, only denyResendUntil is used here.
            BindPhoneResult probablyNewResult = model.interactor.requestCode(result, result.getCountry(), phoneNumber);
            model.resendTimeout.postValue(probablyNewResult.denyResendUntil);
        } catch (Throwable ex) {
            Logger.error(TAG, "Resend sms error:", ex);
            model.errors.postValue(model.router.toEventError(ex));
        }
        model.isLoading.postValue(false);
    }

    /**
     * This returns the same event as resendTimeout, so the deadline that resendSms posts reaches
     * the timer through this getter.
     */
    @Override
    public final androidx.lifecycle.MutableLiveData<Long> getResendTimeout() {
        return resendTimeout;
    }
}
