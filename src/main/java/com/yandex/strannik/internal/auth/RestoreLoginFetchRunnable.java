/*
 * Fetches the accounts matching a track's names on a worker thread and hands them to the
 * controller's listener. run sends the track id with the first and last name to the restore_login
 * path, parses the reply, then calls onResult. A failure in either the request or the listener is
 * mapped through the controller's ErrorMapper into errorMessage. loading is posted false on each
 * of the three exit paths.
 */
package com.yandex.strannik.internal.auth;

import com.yandex.strannik.internal.network.ApiRequestBuilder;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.network.response.RestoreLoginResult;
import com.yandex.strannik.internal.ui.domik.RegTrack;

import java.util.List;

public final class RestoreLoginFetchRunnable implements Runnable {
    //fields
    public final RestoreLoginController controller;
    public final RegTrack domikState;

    //constructor
    public RestoreLoginFetchRunnable(RestoreLoginController controller, RegTrack domikState) {
        this.controller = controller;
        this.domikState = domikState;
    }

    //methods
    @Override
    public final void run() {
        RestoreLoginController restoreLoginController = this.controller;
        RegTrack domik = this.domikState;
        List<RestoreLoginResult> results;
        RestoreLoginController.RestoreLoginListener restoreLoginListener;
        Throwable error;
        try {
            ApiRequester apiRequester = restoreLoginController.apiClient.forEnvironment(domik.getEnvironment());
            // requireTrackId sits inside the try, so anything it throws is reported like any other
            // request failure.
            String trackId = domik.requireTrackId();
            String lastName = domik.getLastName();
            String firstName = domik.getFirstName();
            ApiRequestBuilder requestBuilder = apiRequester.requestBuilderFactory.create();
            requestBuilder.setPath("/1/bundle/mobile/restore_login/");
            requestBuilder.addParam("track_id", trackId);
            requestBuilder.addParam("firstname", firstName);
            requestBuilder.addParam("lastname", lastName);
            results = ResponseParser.parseRestoreLoginAccounts(apiRequester.execute(requestBuilder.build()));
            restoreLoginListener = restoreLoginController.listener;
        } catch (Throwable throwable) {
            restoreLoginController.loading.postValue(false);
            restoreLoginController.errorMessage.postValue(restoreLoginController.errors.exceptionToErrorCode(throwable));
            return;
        }
        RestoreLoginController.RestoreLoginListener listener = restoreLoginListener;
        // The listener runs in its own try, so an exception it throws is still shown as an error
        // and loading is cleared instead of the exception escaping the worker thread.
        try {
            listener.onResult(domik, results);
            // Loading is cleared only after the listener has returned.
            restoreLoginController.loading.postValue(false);
            return;
        } catch (Throwable throwable) {
            error = throwable;
        }
        restoreLoginController.loading.postValue(false);
        restoreLoginController.errorMessage.postValue(restoreLoginController.errors.exceptionToErrorCode(error));
    }
}
