/*
 * On a successful login, posts the account to loginResult and then clears the progress flag;
 * postValue lets this run from a background thread, with delivery on the main thread.
 */
package com.yandex.strannik.internal.ui.social;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.async.ChangeListener;

public final class LoginSuccessCallback implements ChangeListener<AccountInfo> {
    public final MailPasswordLoginViewModel viewModel;

    public LoginSuccessCallback(MailPasswordLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(AccountInfo result) {
        viewModel.loginResult.postValue(result);
        viewModel.progressLiveData.postValue(false);
    }
}
