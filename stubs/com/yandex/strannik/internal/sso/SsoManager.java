package com.yandex.strannik.internal.sso;

import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;

// Stand-in for the sign-in SDK class SsoManager (the maker's, missing from the checkout; never taken from a registry).
// Written by hand: whether account sharing between apps (SSO) is switched off, which it is unless the
// experiment flag turn_sso_on says otherwise.
public class SsoManager {
    public final AccountRequest properties;
    public final ExperimentsFlags experimentsFlags;

    public SsoManager(AccountRequest properties, ExperimentsFlags experimentsFlags) {
        this.properties = properties;
        this.experimentsFlags = experimentsFlags;
    }

    /** True while SSO is switched off. */
    public boolean isSet() {
        return !Boolean.TRUE.equals(experimentsFlags.getValue(ExperimentsFlags.TURN_SSO_ON));
    }
}
