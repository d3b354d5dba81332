/*
 * Keeps one process-wide WalletComponent in a static field. getComponent builds it lazily on first
 * use from a NetworkModule wrapping the given context, and init always builds a new one that
 * replaces the current instance. getApi resolves a WalletApi2 from that component by platform.
 */
package com.yandex.auth.wallet.di;

import android.content.Context;

import com.yandex.auth.wallet.network.WalletApi2;

public final class WalletComponentHolder {

    public static WalletComponent instance;

    public static WalletComponent getComponent(Context context) {
        // Once an instance exists, the context argument is ignored, so the NetworkModule keeps the
        // context from the first build.
        if (instance != null) return instance;
        // Fields are set directly instead of through the builder's private setters, and the null
        // checks that follow repeat the builder's build rules.
        final WalletComponentImpl.Builder builder = WalletComponentImpl.builder();
        builder.module = new WalletModule();
        builder.appModule = new NetworkModule(context);
        if (builder.module == null) {
            builder.module = new WalletModule();
        }
        if (builder.appModule == null) {
            throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
        }
        instance = new WalletComponentImpl(builder);
        return instance;
    }

    public static WalletApi2 getApi(Context context, int platform) {
        final WalletComponent component = getComponent(context);

        // Platform 2 is served by the secondary API, every other value by the primary one.
        switch (platform) {
            case 2:
                return component.getSecureApi();
            default:
                return component.getApi();
        }

    }

    /**
     * Unlike getComponent, this always rebuilds, so later callers get fresh cached bindings rather
     * than those of the earlier component.
     */
    public static void init(Context context) {
        final WalletComponentImpl.Builder builder = WalletComponentImpl.builder();
        builder.module = new WalletModule();
        builder.appModule = new NetworkModule(context);
        if (builder.module == null) {
            builder.module = new WalletModule();
        }
        if (builder.appModule == null) {
            throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
        }
        instance = new WalletComponentImpl(builder);
    }

}
