/*
 * Builds an intent that opens the login router with the stored login properties as they are,
 * whereas AccountRouterIntentFactory sets a uid and forces login. The Object argument must be a
 * Context.
 */
package com.yandex.strannik.internal.ui.authsdk;

import android.content.Context;

import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.async.IntentFactory;
import com.yandex.strannik.internal.ui.router.RouterActivity;

public final class RouterIntentFactory implements IntentFactory {

    public final LoginProperties authOptions;

    public RouterIntentFactory(LoginProperties loginProperties) {
        this.authOptions = loginProperties;
    }

    @Override
    public final Object create(Object context) {
        return RouterActivity.createIntentWithProperties((Context) context, this.authOptions);
    }
}
