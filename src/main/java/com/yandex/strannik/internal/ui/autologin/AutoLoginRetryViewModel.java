/*
 * Holds the state of the autologin retry screen: the credentials to retry with, plus the login
 * helper and error reporter that AutoLoginTask uses. It also exposes three observable values that
 * the activity binds to.
 */
package com.yandex.strannik.internal.ui.autologin;

import com.yandex.strannik.api.UserCredentials;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.widget.SingleLiveEvent;

import androidx.lifecycle.MutableLiveData;

public class AutoLoginRetryViewModel extends BaseViewModel {
    public final UserCredentials credentials;

    public final MailishLoginHelper authRepository;

    public final EventReporter errorReporter;

    public final MutableLiveData<Boolean> retryAvailable = new MutableLiveData<>();

    public final MutableLiveData<Boolean> inProgress = new MutableLiveData<>();

    public final SingleLiveEvent<Uid> loginResult = new SingleLiveEvent<>();

    public AutoLoginRetryViewModel(
            MailishLoginHelper authRepository,
            UserCredentials credentials,
            boolean isTemporary,
            EventReporter errorReporter
    ) {
        this.authRepository = authRepository;
        this.credentials = credentials;
        this.errorReporter = errorReporter;

        // Seeding both values lets the observers registered in onCreate receive them as soon as
        // the activity starts; retryAvailable begins as the caller's temporary-error flag.
        inProgress.setValue(false);
        retryAvailable.setValue(isTemporary);
    }

}
