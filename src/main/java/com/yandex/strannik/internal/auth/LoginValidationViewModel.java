/*
 * Checks a login against the server's validate-login endpoint and publishes the outcome as a
 * ValidationResult in validationResult. validate posts PROGRESS and then runs a Callable on a
 * BackgroundTask. That task's success and failure listeners post VALID, INVALID or INDETERMINATE.
 * The task's Cancelable is kept in canceller, so the next call can cancel it, and it is also added
 * to taskRunner. Every result carries an error text, and states other than INVALID use the
 * placeholder "unknown error".
 */
package com.yandex.strannik.internal.auth;

import androidx.lifecycle.MutableLiveData;

import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.async.BackgroundTask;
import com.yandex.strannik.internal.async.CallableTask;
import com.yandex.strannik.internal.async.Cancelable;
import com.yandex.strannik.internal.async.ChangeListener;
import com.yandex.strannik.internal.network.ApiRequestBuilder;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.domik.DomikTrack;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginValidationViewModel extends BaseAuthViewModel {
    public final MutableLiveData<ValidationResult> validationResult;
    /**
     * Handle of the newest validation request; it is null until the first validate call.
     */
    public Cancelable canceller;
    public final EnvironmentRegistry clientChooser;

    /**
     * INDETERMINATE is both the starting state and the state after a non-API failure, so it does
     * not tell "not checked" apart from "check failed".
     */
    public enum ValidationState {
        INDETERMINATE,
        PROGRESS,
        VALID,
        INVALID
    }

    /**
     * Value type: equals and hashCode compare state and validationError, so two results with the
     * same pair are equal.
     */
    public static final class ValidationResult {
        public final ValidationState state;
        public final String validationError;

        public ValidationResult(ValidationState result, String validationError) {
            this.state = result;
            this.validationError = validationError;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ValidationResult)) {
                return false;
            }
            ValidationResult other = (ValidationResult) obj;
            return Objects.equals(this.state, other.state) && Objects.equals(this.validationError, other.validationError);
        }

        @Override
        public final int hashCode() {
            ValidationState result = this.state;
            // Computes 31 * hash(state) + hash(validationError), with null counting as 0; for
            // example, a null state with a null error hashes to 0.
            int hashCode = (result != null ? result.hashCode() : 0) * 31;
            String validationError = this.validationError;
            return hashCode + (validationError != null ? validationError.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return new StringBuilder("ValidationResult(state=").append(this.state)
                    .append(", validationError=").append(this.validationError).append(")").toString();
        }
    }

    public LoginValidationViewModel(EnvironmentRegistry clientChooser) {
        this.clientChooser = clientChooser;
        MutableLiveData<ValidationResult> liveData = new MutableLiveData<>();
        // setValue gives observers INDETERMINATE right away; LiveData requires setValue on the
        // main thread, so the constructor has to run there.
        liveData.setValue(new ValidationResult(ValidationState.INDETERMINATE, "unknown error"));
        this.validationResult = liveData;
    }

    public final void validate(final DomikTrack regTrack, final String login) {
        // PROGRESS is posted before the request starts. Each call cancels the earlier request and
        // starts its own, and this.canceller keeps only the newest one.
        if (this.canceller != null) {
            this.canceller.cancel();
        }
        this.validationResult.postValue(new ValidationResult(ValidationState.PROGRESS, "unknown error"));
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                // Runs on the background task: it picks the requester for the track's environment
                // and sends track_id and login to the endpoint.
                ApiRequester requester = LoginValidationViewModel.this.clientChooser.getRequester(regTrack.getEnvironment());
                String trackId = regTrack.requireTrackId();
                ApiRequestBuilder builder = requester.api.newRequest();
                builder.setPath("/1/bundle/validate/login/");
                builder.addParam("track_id", trackId);
                builder.addParam("login", login);
                JSONObject object = ResponseParser.readJson(requester.execute(builder.build()));
                ResponseParser.checkApiErrors(object);
                // The first entry of validation_errors, a string or null, becomes the task result
                // that the success listener reads below.
                return ResponseParser.getFirstError(object, "validation_errors");
            }
        };
        CallableTask task = new CallableTask(callable);
        this.canceller = new BackgroundTask<>(task).subscribe(new ChangeListener() {
            @Override
            public final void accept(Object obj) {
                // A null result means no validation error, so the login is VALID; any string
                // becomes the INVALID reason.
                String validationError = (String) obj;
                if (validationError != null) {
                    LoginValidationViewModel.this.validationResult.postValue(new ValidationResult(ValidationState.INVALID, validationError));
                    return;
                }
                LoginValidationViewModel.this.validationResult.postValue(new ValidationResult(ValidationState.VALID, "unknown error"));
            }
        }, new ChangeListener() {
            @Override
            public final void accept(Object obj) {
                Throwable throwable = (Throwable) obj;
                // An ApiException counts as a verdict on the login and its message becomes the
                // reason; any other failure leaves the state INDETERMINATE and is only logged.
                if (throwable instanceof ApiException) {
                    String message = throwable.getMessage();
                    if (message == null) {
                        throw new NullPointerException();
                    }
                    LoginValidationViewModel.this.validationResult.postValue(new ValidationResult(ValidationState.INVALID, message));
                } else {
                    LoginValidationViewModel.this.validationResult.postValue(new ValidationResult(ValidationState.INDETERMINATE, "unknown error"));
                    Logger.debug("p", "Error validate login", throwable);
                }
            }
        });
        // The handle is also kept in taskRunner together with the view model's other tasks.
        Cancelable canceller = this.canceller;
        if (canceller == null) {
            throw new NullPointerException();
        }
        this.taskRunner.add(canceller);
    }
}
