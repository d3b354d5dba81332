/*
 * Holds the dependencies and outputs of the mail password login: the login callable reads the
 * Environment and login helper, and the success and error callbacks post to loginResult,
 * resultLiveData and progressLiveData. The error mapper converts thrown errors into the values
 * posted on failure.
 */
package com.yandex.strannik.internal.ui.social;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.ui.ErrorMapper;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.widget.NonNullLiveData;

public class MailPasswordLoginViewModel extends BaseViewModel {

    @NonNull
    public final Environment accountsRepository;

    @NonNull
    public final com.yandex.strannik.internal.helper.MailishLoginHelper loginHelper;

    @NonNull
    public final NonNullLiveData<AccountInfo> loginResult = new NonNullLiveData<>();

    @NonNull
    public final ErrorMapper errorMapper = new ErrorMapper();

    @NonNull
    public final EventReporter accountFactory;

    /**
     * The Environment is stored as accountsRepository and the event reporter as accountFactory.
     */
    public MailPasswordLoginViewModel(@NonNull Environment componentHolder, @NonNull com.yandex.strannik.internal.helper.MailishLoginHelper loginHelper, @NonNull EventReporter accountFactory) {
        this.accountsRepository = componentHolder;
        this.loginHelper = loginHelper;
        this.accountFactory = accountFactory;
    }
}
