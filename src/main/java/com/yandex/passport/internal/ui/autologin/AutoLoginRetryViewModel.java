/*
 * Holds state for an auto-login screen that can be retried. It keeps the credentials and login
 * helper to use, an event reporter, and live data for whether retrying is allowed, whether loading
 * is in progress, and which account was authorized. Loading starts false, and retryEnabled starts
 * from the constructor argument.
 */
package com.yandex.passport.internal.ui.autologin;

import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.internal.entities.UserCredentials;
import com.yandex.passport.internal.AccountRecord;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

public class AutoLoginRetryViewModel extends BaseViewModel {

    public final MutableLiveData<Boolean> retryEnabled = new MutableLiveData<>();
    public final LoginHelper loginHelper;
    public final AuthEventReporter interaction;
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * One-shot event meant for the authorized account, delivered once per value to an observer.
     */
    public final SingleLiveEvent<AccountRecord> authorizedUid = new SingleLiveEvent<>();
    public final UserCredentials credentials;

    public AutoLoginRetryViewModel(final LoginHelper loginHelper,
                                   final UserCredentials credentials,
                                   final boolean retryEnabled,
                                   final AuthEventReporter interaction) {
        this.loginHelper = loginHelper;
        this.credentials = credentials;
        this.interaction = interaction;
        // setValue must be called on the main thread, so this constructor must run there, and
        // observers see these values as soon as they subscribe.
        loading.setValue(false);
        this.retryEnabled.setValue(retryEnabled);
    }

}
