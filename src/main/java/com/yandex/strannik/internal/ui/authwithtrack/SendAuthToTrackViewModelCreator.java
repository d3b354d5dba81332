/*
 * Supplies SendAuthToTrackViewModel instances to ViewModelFactory. Each call fetches the
 * process-wide component, takes an AccountAuthorizer from its provider and wraps it in a new view
 * model.
 */
package com.yandex.strannik.internal.ui.authwithtrack;

import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.helper.AccountAuthorizer;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class SendAuthToTrackViewModelCreator<V> implements Callable {
    /**
     * It holds no state, so the activity passes this single shared instance to ViewModelFactory.
     */
    public static final SendAuthToTrackViewModelCreator INSTANCE = new SendAuthToTrackViewModelCreator<>();

    @Override
    public final Object call() {
        // The component is cast to DaggerAppComponent to reach accountAuthorizerProvider, so any
        // other component type fails with ClassCastException.
        Component component = ComponentHolder.getPassportProcessGlobalComponent();
        Intrinsics.checkExpressionValueIsNotNull(component, "DaggerWrapper.getPassportProcessGlobalComponent()");
        // Each call takes whatever instance accountAuthorizerProvider supplies.
        AccountAuthorizer accountAuthorizer = ((DaggerAppComponent) component).accountAuthorizerProvider.get();
        Intrinsics.checkExpressionValueIsNotNull(accountAuthorizer, "DaggerWrapper.getPasspor…deviceAuthorizationHelper");
        return new SendAuthToTrackViewModel(accountAuthorizer);
    }
}
