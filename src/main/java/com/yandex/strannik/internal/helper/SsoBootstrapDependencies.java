/*
 * Holds the four collaborators used for SSO bootstrap, injected together as one object. All four
 * must be non-null, checked in constructor order.
 */
package com.yandex.strannik.internal.helper;

import android.content.Context;

import com.yandex.strannik.internal.sso.SsoBootstrapHelper;
import com.yandex.strannik.internal.sso.SsoManager;
import com.yandex.strannik.internal.tokens.AccountPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class SsoBootstrapDependencies {

    public final Context context;

    public final AccountPreferences preferencesHelper;

    public final SsoBootstrapHelper ssoBootstrapHelper;

    public final SsoManager ssoDisabler;

    /**
     * The first null argument is reported, using the field's name rather than the parameter's. A
     * null AccountPreferences is reported as "preferencesHelper".
     */
    public SsoBootstrapDependencies(Context context, AccountPreferences accountPreferences, SsoBootstrapHelper ssoBootstrapHelper, SsoManager ssoDisabler) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (accountPreferences == null) {
            Intrinsics.checkNotNullParameter(null, "preferencesHelper");
            throw null;
        } else if (ssoBootstrapHelper == null) {
            Intrinsics.checkNotNullParameter(null, "ssoBootstrapHelper");
            throw null;
        } else if (ssoDisabler != null) {
            this.context = context;
            this.preferencesHelper = accountPreferences;
            this.ssoBootstrapHelper = ssoBootstrapHelper;
            this.ssoDisabler = ssoDisabler;
        } else {
            Intrinsics.checkNotNullParameter(null, "ssoDisabler");
            throw null;
        }
    }
}
