/*
 * Holds the state of a mail-and-password login. authorize runs the login through the stored
 * LoginHelper, using the stored Environment and the configuration's provider. The caller then
 * passes the outcome to onSuccess or onError. Both callbacks post false to isLoading, so a loading
 * flag set before authorize is cleared on either path.
 */
package com.yandex.passport.internal.ui.social;

import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.AuthConfiguration;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.ui.ErrorMapper;
import com.yandex.passport.internal.ui.util.LiveValue;
import com.yandex.passport.internal.ui.base.BaseViewModel;

public class MailPasswordLoginViewModel extends BaseViewModel {
    private static final String TAG = MailPasswordLoginViewModel.class.getSimpleName();
    /**
     * Environment passed unchanged into every loginByMailPassword call made by authorize.
     */
    public final Environment mailLoginProperties;
    public final LoginHelper loginInteractor;
    public final LiveValue<AuthAccount> loginResult = new LiveValue<>();
    public final ErrorMapper errorMapper = new ErrorMapper();

    public final AuthEventReporter eventReporter;

    public MailPasswordLoginViewModel(Environment mailLoginProperties, LoginHelper loginHelper,
                                      AuthEventReporter eventReporter) {
        this.mailLoginProperties = mailLoginProperties;
        loginInteractor = loginHelper;
        this.eventReporter = eventReporter;
    }

    /**
     * Nothing is caught here, so any exception from loginByMailPassword reaches the caller, which
     * can route it to onError.
     */
    public static AuthAccount authorize(MailPasswordLoginViewModel model, String login, String password,
                                        AuthConfiguration configuration) throws Exception {
        return model.loginInteractor.loginByMailPassword(model.mailLoginProperties, login, password,
            configuration.getProvider());
    }

    public static void onSuccess(MailPasswordLoginViewModel model, AuthAccount authAccount) {
        // The account is published through loginResult, and loading is cleared only after that.
        model.loginResult.postValue(authAccount);
        model.isLoading.postValue(false);
    }

    public static void onError(MailPasswordLoginViewModel model, Throwable throwable) {
        // ErrorMapper turns the throwable into the value posted on errors, which is inherited from
        // BaseViewModel.
        model.errors.postValue(model.errorMapper.map(throwable));
        model.isLoading.postValue(false);
    }
}
