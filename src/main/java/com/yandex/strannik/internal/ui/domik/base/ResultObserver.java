/*
 * Handles a successful result from a screen's success channel. It first reports auth success for
 * the screen named by getAuthStatus, then posts the PasswordDomikResult to the shared
 * CommonViewModel's domikResultData.
 */
package com.yandex.strannik.internal.ui.domik.base;

import com.yandex.strannik.internal.ui.domik.PasswordDomikResult;
import com.yandex.strannik.internal.ui.widget.TypedObserver;

public final class ResultObserver implements TypedObserver {

    public final BaseDomikFragment fragment;

    public ResultObserver(BaseDomikFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        fragment.eventReporter.reportAuthSuccess(fragment.getAuthStatus());
        fragment.commonViewModel.domikResultData.postValue((PasswordDomikResult) value);
    }

}
