/*
 * Runs an external login action for the Domik flow through ExternalActionHelper, which is built
 * from the LoginHelper and calls back with either a master account or an error. An account is
 * wrapped as a DomikResult with LoginAction.PASSWORD and posted to resultLiveData after isLoading
 * is set to true. An error is posted to the screen's error stream and reported to analytics.
 */
package com.yandex.passport.internal.ui.domik.extaction;

import com.yandex.passport.api.LoginAction;
import com.yandex.passport.internal.account.MasterAccount;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.helper.ExternalActionHelper;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExternalActionViewModel extends BaseDomikViewModel {
    public final LoginHelper loginHelper;
    public final SingleLiveEvent<DomikResult> resultLiveData;
    public final ExternalActionHelper externalActionHelper;

    public ExternalActionViewModel(LoginHelper loginHelper, AuthEventReporter eventReporter, Experiments experimentsSchema) {
        super(eventReporter, experimentsSchema);
        this.loginHelper = loginHelper;
        this.resultLiveData = new SingleLiveEvent<>();
        // The helper receives the router, typed as DomikErrors, while the error lambda below
        // writes to the inherited errors field instead.
        DomikErrors errors = this.router;
        Function1 onMasterAccount = o -> {
            MasterAccount masterAccount = (MasterAccount) o;
            // Loading is set to true here and is not cleared before the result is posted.
            isLoading.postValue(Boolean.TRUE);
            // The factory's second argument is null, and the login action is PASSWORD whatever
            // action ran.
            resultLiveData.postValue(DomikResult.Factory.create(masterAccount, null, LoginAction.PASSWORD));
            return Unit.INSTANCE;
        };
        // Each error is both posted to errors for the screen and reported to analytics.
        Function1 onEventError = o -> {
            EventError eventError = (EventError) o;
            this.errors.postValue(eventError);
            eventReporter.reportError(eventError);
            return Unit.INSTANCE;
        };
        // Both callbacks cast their untyped argument, so the helper must pass a MasterAccount to
        // the first and an EventError to the second, or a ClassCastException is thrown.
        this.externalActionHelper = addInteraction(new ExternalActionHelper(this.loginHelper, errors, onMasterAccount, onEventError));
    }
}
