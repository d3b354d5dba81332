package com.yandex.strannik.internal.di;

import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.di.factory.EmptyModule;
import com.yandex.strannik.internal.di.factory.ProvidersModule;
import com.yandex.strannik.internal.di.factory.ProvidersModule2;

// Stand-in for the sign-in SDK's ComponentHolder (the maker's class, missing from the checkout): holds
// the SDK's dependency component, built once per process from the app's context, analytics reporter
// and sign-in properties; the same start-up sets the newer SDK copy's application context (appCtx).
public final class ComponentHolder {
    private static volatile Component component;

    private ComponentHolder() {
    }

    public static synchronized Component initialize(Context context, IReporterInternal reporter, AccountRequest properties) {
        DaggerAppComponent.Builder builder = new DaggerAppComponent.Builder((byte) 0);
        builder.context = context.getApplicationContext();
        // the newer SDK copy's process-wide application context, which its screens and resources read
        com.yandex.passport.common.util.AppCtxKt.setAppCtx(builder.context);
        builder.reporter = reporter;
        builder.config = properties;
        builder.component = new ProvidersModule();
        builder.module = new ProvidersModule2();
        builder.environment = new EmptyModule();
        component = new DaggerAppComponent(builder, (byte) 0);
        return component;
    }

    public static void setComponent(Component value) {
        component = value;
    }

    public static boolean isInitialized() {
        return component != null;
    }

    public static Component getComponent() {
        Component current = component;
        if (current == null) {
            throw new IllegalStateException("Passport component is not initialized");
        }
        return current;
    }

    public static Component get() {
        return getComponent();
    }

    public static Component getPassportProcessGlobalComponent() {
        return getComponent();
    }

    public static Component getMasterComponentAsAppComponent() {
        return getComponent();
    }
}
