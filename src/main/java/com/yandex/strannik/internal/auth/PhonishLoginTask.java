/*
 * Performs the phonish login for one track and hands the outcome to its controller. run reads the
 * environment, track id and phone number from the track and takes the device id from the stored
 * credentials. It sends a PhonishLoginRequest through the environment's backend client and passes
 * the server answer to completeLogin, which yields the DomikResult given to the listener.
 */
package com.yandex.strannik.internal.auth;

import androidx.annotation.NonNull;

import com.yandex.strannik.api.PassportLoginAction;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.StringPair;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.k.request.PhonishLoginRequest;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.domik.RegTrack;

public final class PhonishLoginTask implements Runnable {

    @NonNull
    public final PhonishLoginController controller;

    @NonNull
    public final RegTrack track;

    public PhonishLoginTask(@NonNull PhonishLoginController controller, @NonNull RegTrack track) {
        this.controller = controller;
        this.track = track;
    }

    @Override
    public void run() {
        final PhonishLoginController controller = this.controller;
        final RegTrack track = this.track;
        // Any Throwable, including one from requireTrackId or requireCredentials, is mapped by the
        // controller's ErrorMapper and posted to errorMessage instead of reaching the listener.
        try {
            final MailishLoginHelper authHelper = controller.authHelper;
            final Environment environment = track.getEnvironment();
            final String trackId = track.requireTrackId();
            final String phoneNumber = track.getPhoneNumber();

            final StringPair credentials =
                    MailishLoginHelper.requireCredentials(authHelper.accountsRetriever, environment);
            final ApiRequester clientAdapter = authHelper.clientChooser.getBackendClient(environment);
            // Only the first element of the credential pair is used, and it is sent as the device
            // id.
            final String deviceId = credentials.first;

            final DomikResult result = authHelper.completeLogin(environment,
                    clientAdapter.requestRunner.run(new PhonishLoginRequest(clientAdapter, trackId, deviceId), "phonish", false),
                    AnalyticsEvents.Local.REGISTER_PHONISH, phoneNumber, PassportLoginAction.PHONISH);

            controller.listener.onResult(result);
        } catch (Throwable error) {
            controller.errorMessage.postValue(controller.errorMapper.mapException(error));
        }
        // This runs after both the success path and the failure path, so loading always ends
        // false; on success it comes after the listener call.
        controller.loading.postValue(false);
    }

}
