/*
 * Runs track authorization for an account as an asynchronous task and publishes the outcome as
 * one-shot events. Success emits authorized, and any exception is turned into an error by errors2
 * and emitted on the inherited errors event. The task's canceller is registered with the base
 * class, so clearing the view model cancels it.
 */
package com.yandex.passport.internal.ui.authwithtrack;

import com.yandex.passport.internal.AccountRecord;
import com.yandex.passport.internal.async.Canceller;
import com.yandex.passport.internal.async.CaptchaRequest;
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

/**
 * Sends the authorization of an account to a track in the background and reports success or errors.
 */
public final class SendAuthToTrackViewModel extends BaseViewModel {

    public final SendAuthToTrackErrors errors2;

    /**
     * Posted true once sendAuthToTrack returns without throwing.
     */
    public final SingleLiveEvent<Boolean> authorized = new SingleLiveEvent<>();
    public final DeviceAuthorizationHelper deviceAuthorizationHelper;

    public SendAuthToTrackViewModel(
            final DeviceAuthorizationHelper deviceAuthorizationHelper) {
        super();
        this.errors2 = new SendAuthToTrackErrors();
        this.deviceAuthorizationHelper = deviceAuthorizationHelper;
    }

    public final void authorizeTrack(final AccountRecord uid, final String trackId) {
        Canceller canceller = CaptchaRequest.executeAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    deviceAuthorizationHelper.sendAuthToTrack(uid, trackId);
                    // postValue, unlike setValue, may be called from a thread other than the main
                    // one, as in this asynchronous task.
                    authorized.postValue(true);
                } catch (Exception exception) {
                    // Every exception is converted and posted here, including
                    // InvalidTokenException, which the activity handles by reopening login.
                    errors.postValue(com.yandex.passport.internal.ui.authwithtrack.SendAuthToTrackViewModel.this.errors2.toEventError(exception));
                }
            }
        });
        // Each call adds one more canceller; earlier ones stay registered rather than being
        // replaced.
        addCanceller(canceller);
    }
}
