/*
 * First step of login restoration, run on a worker thread. It asks the server to start restoring
 * the login with the track's id, phone number, confirmation code, language and country. It then
 * schedules RestoreLoginFetchRunnable on the controller's task runner, using the track id the
 * server returned. Any failure clears loading and posts the mapped error; on success loading stays
 * set for the fetch step to clear.
 */
package com.yandex.strannik.internal.auth;

import com.yandex.strannik.internal.async.Cancelable;
import com.yandex.strannik.internal.async.Task;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.ui.domik.RegTrack;

public final class RestoreLoginStartRunnable implements Runnable {
    //fields
    public final RestoreLoginController controller;
    public final RegTrack domikState;

    //constructor
    public RestoreLoginStartRunnable(RestoreLoginController controller, RegTrack domikState) {
        this.controller = controller;
        this.domikState = domikState;
    }

    //methods
    @Override
    public final void run() {
        RestoreLoginController restoreLoginController = this.controller;
        RegTrack domik = this.domikState;
        try {
            ApiRequester apiRequester = restoreLoginController.apiClient.forEnvironment(domik.getEnvironment());
            String trackId = apiRequester.startRestoreLogin(domik.requireTrackId(), domik.phoneNumber, domik.getConfirmationCode(), domik.language, domik.countryCode);
            // withTrackId puts the id returned here into the track, so the fetch step sends the
            // new id rather than the old one.
            Cancelable task = Task.fromRunnable(new RestoreLoginFetchRunnable(restoreLoginController, domik.withTrackId(trackId)));
            restoreLoginController.taskRunner.add(task);
        } catch (Throwable error) {
            restoreLoginController.loading.postValue(false);
            restoreLoginController.errorMessage.postValue(restoreLoginController.errors.exceptionToErrorCode(error));
        }
    }
}
