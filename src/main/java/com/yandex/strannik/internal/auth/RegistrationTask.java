/*
 * Registers an account from the data collected on a track and then completes login with the
 * result. run reads the login, password, names and track id, and sends a RegistrationRequest with
 * the device id taken from the stored credentials. The backend answer goes to completeLogin under
 * the REGISTER_ACCOUNT_WITH_PHONE analytics event and the REGISTRATION login action, and the
 * listener gets both the original track and the DomikResult.
 */
package com.yandex.strannik.internal.auth;

import androidx.annotation.NonNull;

import com.yandex.strannik.api.PassportLoginAction;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.StringPair;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.k.request.RegistrationRequest;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.domik.RegTrack;

public final class RegistrationTask implements Runnable {
    @NonNull
    public final RegistrationController controller;

    @NonNull
    public final RegTrack track;

    public RegistrationTask(@NonNull RegistrationController controller, @NonNull RegTrack track) {
        this.controller = controller;
        this.track = track;
    }

    @Override
    public void run() {
        final RegistrationController controller = this.controller;
        final RegTrack track = this.track;
        try {
            // Everything from reading the track to the listener call sits in one try, so a missing
            // track id or missing credentials ends in the error path below.
            final MailishLoginHelper authHelper = controller.authHelper;
            final Environment environment = track.getEnvironment();
            final String trackId = track.requireTrackId();
            final String login = track.getLogin();
            final String password = track.getPassword();
            final String firstName = track.getFirstName();
            final String lastName = track.getLastName();
            // The track's retryRegistration property is passed as the retry flag of
            // requestRunner.run, where PhonishLoginTask always passes false.
            final boolean shouldRetry = track.properties.retryRegistration;

            final StringPair credentials =
                    MailishLoginHelper.requireCredentials(authHelper.accountsRetriever, environment);
            final ApiRequester clientAdapter = authHelper.clientChooser.getBackendClient(environment);
            final String deviceId = credentials.first;

            final DomikResult result = authHelper.completeLogin(environment,
                    clientAdapter.requestRunner.run(
                            new RegistrationRequest(clientAdapter, trackId, login, password, firstName, lastName, deviceId),
                            "Registration", shouldRetry),
                    AnalyticsEvents.Local.REGISTER_ACCOUNT_WITH_PHONE, null, PassportLoginAction.REGISTRATION);

            controller.listener.onRegistered(track, result);
        } catch (Exception error) {
            // Loading is cleared only on this failure path, before the mapped error is posted.
            controller.loading.postValue(false);
            controller.errorMessage.postValue(controller.errorMapper.mapException(error));
        }
    }

}
