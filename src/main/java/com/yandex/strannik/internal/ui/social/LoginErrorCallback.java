/*
 * On a failed login, posts the mapped error to the result live data and then clears the progress
 * flag; postValue lets both be called from a background thread.
 */
package com.yandex.strannik.internal.ui.social;

import com.yandex.strannik.internal.async.ChangeListener;

public final class LoginErrorCallback implements ChangeListener<Throwable> {
    public final MailPasswordLoginViewModel viewModel;

    public LoginErrorCallback(MailPasswordLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable error) {
        viewModel.resultLiveData.postValue(viewModel.errorMapper.map(error));
        viewModel.progressLiveData.postValue(false);
    }
}
