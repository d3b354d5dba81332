/*
 * Starts phone validation for a registration track on a background task and exposes the outcome
 * through the inherited loading and errorMessage values and through PhoneValidationListener.
 * startPhoneValidation posts loading true and hands a PhoneValidationRunnable to the task runner.
 * That runnable reads the registry, login helper, error mapper and listener stored here.
 */
package com.yandex.strannik.internal.auth;

import com.yandex.strannik.internal.async.Cancelable;
import com.yandex.strannik.internal.async.Task;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.network.response.RegistrationResult;
import com.yandex.strannik.internal.ui.ErrorMapper;
import com.yandex.strannik.internal.ui.domik.RegTrack;

public class PhoneValidationController extends BaseAuthViewModel {
    public final EnvironmentRegistry registrationApi;
    public final MailishLoginHelper loginHelper;
    public final ErrorMapper errors;
    public final PhoneValidationListener listener;

    public PhoneValidationController(EnvironmentRegistry registrationApi,
                                     MailishLoginHelper loginHelper,
                                     ErrorMapper errors,
                                     PhoneValidationListener listener) {
        this.registrationApi = registrationApi;
        this.loginHelper = loginHelper;
        this.errors = errors;
        this.listener = listener;
    }

    public final void startPhoneValidation(RegTrack regTrack, String phoneNumber, String captcha) {
        loading.postValue(true);
        Cancelable task = Task.fromRunnable(new PhoneValidationRunnable(this,
                regTrack, captcha, phoneNumber));
        taskRunner.add(task);
    }

    public interface PhoneValidationListener {

        /**
         * Receives the track carrying the track id, the formatted number and the confirmation code
         * once the code was sent successfully.
         */
        void onPhoneValidated(RegTrack authTrack);

        /**
         * Called when sending neither succeeded nor reported a limit or an error string; the raw
         * result is passed for the caller to inspect.
         */
        void onPhoneValidatedWithResult(RegTrack authTrack, RegistrationResult result);

    }

}
