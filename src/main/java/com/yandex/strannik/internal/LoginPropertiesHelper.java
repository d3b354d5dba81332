/*
 * Turns an incoming intent into LoginProperties by checking its action and extras in a fixed
 * order. The system add-account action takes its properties from the AccountRequest. Otherwise, a
 * bundle in LoginProperties form is read directly, then a legacy ConfigData bundle is converted,
 * and if none of these apply a fresh default is built. Two defaults exist: a shared prebuilt
 * instance tagged with a settings source, and a factory that returns a new builder for each
 * caller.
 */
package com.yandex.strannik.internal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.yandex.auth.ConfigData;
import com.yandex.strannik.api.PassportFilter;


import java.util.Arrays;
import java.util.List;

/**
 * Builds LoginProperties from intents.
 */
public final class LoginPropertiesHelper {

    public static final List<String> trustedPackages =
            Arrays.asList("ru.yandex.auth.client", "ru.beru.android", "ru.beru.android.qa");

    /**
     * Default LoginProperties for the settings screen.
     */
    public static final LoginProperties defaultLoginProperties;
    static {
        // Built once at class load, so every system-action request without its own properties
        // receives this same instance.
        final LoginProperties.Builder builder = new LoginProperties.Builder();
        final PassportFilter.PassportFilterBuilderImpl builderFilter = new PassportFilter.PassportFilterBuilderImpl();
        builderFilter.setEnvironment(Environment.DEFAULT);
        builder.setAccountsFilter(builderFilter.build());
        builder.enabled = true;
        builder.source = "passport/settings";
        defaultLoginProperties = builder.build();
    }

    /**
     * Returns an unbuilt builder on each call so callers can adjust it before build(); its
     * accounts filter is limited to the default environment.
     */
    public static LoginProperties.Builder newDefaultBuilder() {
        final LoginProperties.Builder builder = new LoginProperties.Builder();
        final PassportFilter.PassportFilterBuilderImpl builderFilter = new PassportFilter.PassportFilterBuilderImpl();
        builderFilter.setEnvironment(Environment.DEFAULT);
        builderFilter.enabled = true;
        builder.setAccountsFilter(builderFilter.build());
        return builder;
    }

    /**
     * Create a LoginProperties object from the intent's action and extras.
     *
     * @param intent Intent carrying the extras.
     * @param request AccountRequest holding LoginProperties for the system add-account action.
     */
    public static LoginProperties getLoginProperties(Intent intent, AccountRequest request) {
        final String action = intent.getAction();

        // TextUtils.equals accepts a null action, which then falls through to the extras-based
        // branches.
        if (TextUtils.equals(action, "com.yandex.strannik.ACTION_SYSTEM_ADD_ACCOUNT")) { //   new way
            return request.loginProperties != null ? request.loginProperties : defaultLoginProperties;
        } else { //   old way
            final Bundle bundleExtra = intent.getExtras();
            // Checked before ConfigData so a bundle in LoginProperties layout is never parsed as
            // legacy config; getExtras may return null, which skips this branch.
            if (bundleExtra != null && LoginProperties.isBundle(bundleExtra)) {
                // add-account explicit intent
                return LoginProperties.BundleFactory.fromBundle(bundleExtra);
            }
            // from old ConfigData exchange flow
            ConfigData config = ConfigData.from(bundleExtra);
            if (config != null) {
                // Both the add-account and relogin actions count as registration; any other action
                // passes false.
                boolean isRegister = TextUtils.equals(action, "com.yandex.intent.ADD_ACCOUNT")
                    || TextUtils.equals(action, "com.yandex.auth.intent.RELOGIN");
                String authAccount = intent.getStringExtra("authAccount");
                return config.toLoginProperties(isRegister, authAccount);
            }
            // Reached when the extras hold neither layout, including when there are no extras at
            // all.
            return newDefaultBuilder().build();
        }
    }
}
