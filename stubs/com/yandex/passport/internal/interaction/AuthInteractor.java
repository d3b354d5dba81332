// Stand-in for the sign-in SDK's sign-in interaction of a screen, missing from this checkout. The sign-in
// server is not part of this project; the compiled code only creates it and registers it with its view model:
// the suspicious-enter screen with an error mapper and the account it gets, the password step with its screen's
// error sink and the master account it gets.
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.account.MasterAccount;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.ui.ErrorMapper;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AuthInteractor extends Interaction {
    public final LoginHelper loginHelper;
    public final ErrorMapper errorMapper;
    public final SingleLiveEvent<EventError> screenErrors;
    public final Function1<AuthAccount, Unit> onSuccess;
    public final Function1<MasterAccount, Unit> onMasterAccount;
    public final Function1<EventError, Unit> onError;

    public AuthInteractor(LoginHelper loginHelper, ErrorMapper errorMapper, Function1<AuthAccount, Unit> onSuccess,
                          Function1<EventError, Unit> onError) {
        this.loginHelper = loginHelper;
        this.errorMapper = errorMapper;
        this.screenErrors = null;
        this.onSuccess = onSuccess;
        this.onMasterAccount = null;
        this.onError = onError;
    }

    public AuthInteractor(LoginHelper loginHelper, SingleLiveEvent<EventError> screenErrors,
                          Function1<MasterAccount, Unit> onMasterAccount, Function1<EventError, Unit> onError) {
        this.loginHelper = loginHelper;
        this.errorMapper = null;
        this.screenErrors = screenErrors;
        this.onSuccess = null;
        this.onMasterAccount = onMasterAccount;
        this.onError = onError;
    }
}
