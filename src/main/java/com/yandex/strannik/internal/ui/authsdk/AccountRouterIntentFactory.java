/*
 * Builds the intent that reopens the login router on one given account. SubmitStep posts it with
 * request code 400 when its submit request fails with an ApiNetworkException. The Object argument
 * must be a Context.
 */
package com.yandex.strannik.internal.ui.authsdk;

import android.content.Context;

import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.async.IntentFactory;
import com.yandex.strannik.internal.ui.router.RouterActivity;

public final class AccountRouterIntentFactory implements IntentFactory {

    public final AuthSdkPresenter presenter;
    public final Uid uid;

    public AccountRouterIntentFactory(AuthSdkPresenter authSdkPresenter, Uid uid) {
        this.presenter = authSdkPresenter;
        this.uid = uid;
    }

    @Override
    public final Object create(Object context) {
        AuthSdkPresenter presenter = this.presenter;
        Uid uid = this.uid;
        // Starts from the presenter's login properties and then overrides only the uid and forced
        // login, so the router opens on this account with the rest of the original request
        // settings.
        LoginProperties.Builder builder = new LoginProperties.Builder(presenter.loginProperties);
        builder.setUid(uid);
        builder.forceLogin = true;
        return RouterActivity.createIntentWithProperties(
                (Context) context,
                builder.build()
        );
    }
}
