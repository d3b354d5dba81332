/*
 * Runs the phone validation steps for a registration track on a worker thread and reports back
 * through its PhoneValidationController. run first fetches a confirmation code. It then gets a
 * track id and formatted number, either by starting a new bundle request when the track has no id
 * or by asking the server to validate the number on the existing track. Finally it sends the
 * confirmation code. Results go to the controller's listener, failures become EventError values on
 * errorMessage, and loading is posted false on every path that returns normally or through the
 * caught exceptions.
 */
package com.yandex.strannik.internal.auth;

import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.network.ApiRequestBuilder;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.network.response.AuthStartResult;
import com.yandex.strannik.internal.network.response.RegistrationResult;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.domik.RegTrack;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public final class PhoneValidationRunnable implements Runnable {
    //fields
    public final PhoneValidationController controller;
    public final RegTrack domikState;
    public final String captcha;
    public final String phoneNumber;

    //constructor
    public PhoneValidationRunnable(PhoneValidationController controller,
                            RegTrack domikState,
                            String captcha, String phoneNumber
    ) {
        this.controller = controller;
        this.domikState = domikState;
        this.captcha = captcha;
        this.phoneNumber = phoneNumber;

    }

    //methods
    @Override
    public final void run() {
        PhoneValidationController controller = this.controller;
        RegTrack domikState = this.domikState;
        String captcha = this.captcha;
        String phoneNumber = this.phoneNumber;
        String trackId = null;
        AuthStartResult authStartResult;
        String number;
        RegistrationResult registrationResult;

        // The track's environment selects the requester, and the same environment is used for
        // every request in this run.
        Environment environment = domikState.getEnvironment();
        ApiRequester apiRequester = controller.registrationApi.forEnvironment(environment);

        try {
            trackId = domikState.trackId;
            // The code is requested before the track id is checked, so it is fetched with a null
            // track id when the track has none yet.
            String confirmationCode = apiRequester.getConfirmationCode(trackId, captcha);

            // A track without an id needs a new bundle started with the phone number, which yields
            // both the id and the formatted number; a track that has an id only needs the number
            // validated.
            if (trackId == null) {

                // Sends the app's package name and package signature along with the phone number
                // and the code fetched above.
                authStartResult = controller.loginHelper.startBundleRequest(environment,
                        phoneNumber,
                        true,
                        confirmationCode,
                        controller.loginHelper.context.getPackageName(),
                        controller.loginHelper.accountsRetriever.packageSignature
                );

                if (!authStartResult.success) {
                    List<String> errors = authStartResult.errors;
                    // Only the first server error is shown: an errors list of two entries posts
                    // just the first entry, and a null or empty list posts the generic "unknown
                    // error".
                    if (errors != null && !errors.isEmpty()) {
                        controller.errorMessage.postValue(new EventError(authStartResult.errors.get(0)));
                    } else {
                        controller.errorMessage.postValue(new EventError("unknown error"));
                    }
                    controller.loading.postValue(false);
                    return;
                }
                trackId = authStartResult.trackId;
                number = authStartResult.formattedPhoneNumber;
                // A missing formatted number or track id is logged as a RuntimeException and shown
                // as "unknown error" rather than passed on to sendConfirmationCode.
                if (number == null) {
                    Logger.error(new RuntimeException("Formatted phone number null"));
                    controller.errorMessage.postValue(new EventError("unknown error"));
                    controller.loading.postValue(false);
                    return;
                }
                if (!authStartResult.success) {
                    Logger.error(new RuntimeException("Can't register"));
                    controller.errorMessage.postValue(new EventError("unknown error"));
                    controller.loading.postValue(false);
                    return;
                }
                if (trackId == null) {
                    Logger.error(new RuntimeException("track_id null"));
                    controller.errorMessage.postValue(new EventError("unknown error"));
                    controller.loading.postValue(false);
                    return;
                }
            } else {
                ApiRequester validationRequester = controller.registrationApi.forEnvironment(environment);
                ApiRequestBuilder requestBuilder = validationRequester.requestBuilderFactory.create();
                // Validates the typed number against the existing track; parsePhoneNumber extracts
                // the formatted number that the later send uses.
                requestBuilder.setPath("/1/bundle/mobile/validate/phone_number/");
                requestBuilder.addParam("track_id", trackId);
                requestBuilder.addParam("phone_number", phoneNumber);
                number = ResponseParser.parsePhoneNumber(validationRequester.execute(requestBuilder.build()));
            }

            // The code is sent to the formatted number obtained above, not to the number as the
            // user typed it.
            registrationResult = apiRequester.sendConfirmationCode(trackId,
                    number,
                    confirmationCode,
                    null,
                    controller.loginHelper.context.getPackageName());

            controller.loading.postValue(false);

            // The with calls are chained, and their combined result, not domikState, is the track
            // handed to the listener.
            RegTrack authTrack = domikState.withTrackId(trackId).withPhoneNumber(number).withConfirmationCode(confirmationCode);

            // Success takes priority over limitExceeded, and a limit takes priority over an error
            // string; only a result with none of the three reaches onPhoneValidatedWithResult.
            if (registrationResult.success) {
                controller.listener.onPhoneValidated(authTrack);
            } else if (registrationResult.limitExceeded) {
                controller.errorMessage.postValue(new EventError("confirmation_code.limit_exceeded"));
            } else {
                String error = registrationResult.error;
                if (error != null) {
                    controller.errorMessage.postValue(new EventError(error));
                } else {
                    controller.listener.onPhoneValidatedWithResult(authTrack, registrationResult);
                }
            }
            controller.loading.postValue(false);

        } catch (JSONException | IOException | ApiException e) {
            domikState.withPhoneNumber(phoneNumber);
            // Reached only for JSON, I/O and API exceptions, which are logged and then mapped by
            // the controller's ErrorMapper; other exceptions propagate out of run.
            Logger.log("aa", "processRegistrationError", e);
            controller.loading.postValue(false);
            controller.errorMessage.postValue(controller.errors.exceptionToErrorCode(e));
        }
    }

}
