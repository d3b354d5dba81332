/*
 * Sends an SMS confirmation code for a track to the phone-confirm commit endpoint and reports the
 * verdict through a ResultController. The background run builds the request from the track id and
 * the code, then parses the reply into a CodeCheckResult. A correct code calls the controller's
 * listener, while a wrong code or too many tries posts an error event. Loading is cleared on every
 * path, whether the run returns or throws.
 */
package com.yandex.strannik.internal.auth;

import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.network.ApiRequestBuilder;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.network.response.CodeCheckResult;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.domik.DomikTrack;

public final class SmsCodeVerifier implements Runnable {
    public final ResultController viewModel;
    public final DomikTrack track;
    public final String code;

    public SmsCodeVerifier(ResultController resultController, DomikTrack domikTrack,
                           String code) {
        this.viewModel = resultController;
        this.track = domikTrack;
        this.code = code;
    }

    @Override
    public final void run() {
        ResultController viewModel = this.viewModel;
        DomikTrack track = this.track;
        String code = this.code;
        try {
            ApiRequester requester = viewModel.apiClient.getRequester(track.getEnvironment());
            String trackId = track.requireTrackId();
            ApiRequestBuilder builder = requester.api.newRequest();
            builder.setPath("/1/bundle/phone/confirm/commit/");
            builder.addParam("track_id", trackId);
            builder.addParam("code", code);
            CodeCheckResult result = ResponseParser.parseCodeCheckResult(requester.execute(builder.build()));
            // Loading is cleared before branching, so it is off for every parsed result, including
            // any value not matched below.
            viewModel.loading.postValue(Boolean.FALSE);
            switch (result) {
                case CORRECT:
                    viewModel.listener.onResult(track);
                    break;
                case INCORRECT:
                    viewModel.errorMessage.postValue(new EventError("confirmation_code.incorrect"));
                    break;
                case CONFIRMATIONS_LIMIT_EXCEEDED:
                    viewModel.errorMessage.postValue(new EventError("confirmation_code.limit_exceeded"));
                    break;
                // Any other CodeCheckResult posts nothing: loading ends with no callback and no
                // error.
                default:
                    break;
            }
        } catch (Throwable e) {
            viewModel.loading.postValue(Boolean.FALSE);
            viewModel.errorMessage.postValue(viewModel.errors.toEventError(e));
            Logger.error("af", "Verify sms error:", e);
        }
    }
}
