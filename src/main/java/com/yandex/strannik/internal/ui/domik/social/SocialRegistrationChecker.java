package com.yandex.strannik.internal.ui.domik.social;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.MasterAccount;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;

import n1.w.c.k;

/**
 * Decides whether social registration may be offered for an account.
 */
public final class SocialRegistrationChecker {
    public static final boolean isSocialRegistrationAvailable(@NonNull LoginProperties loginProperties,
                                                              @NonNull ExperimentsFlags experimentsFlags,
                                                              @NonNull MasterAccount accountInfo) {
        if (loginProperties == null) {
            k.a("loginProperties");
            throw null;
        }
        if (experimentsFlags == null) {
            k.a("experimentsSchema");
            throw null;
        }
        if (accountInfo == null) {
            k.a("masterAccount");
            throw null;
        }
        boolean isSocialAccount = accountInfo.getFlags() == 6;
        boolean includeSocial = loginProperties.filter.includeSocial;
        // The experiment flag is always read, even when the other conditions already decide the result
        boolean experimentEnabled = experimentsFlags.get(ExperimentsFlags.socialRegistration).booleanValue();
        // True only for accounts with flag value 6, and then when the filter includes social
        // accounts or the experiment is on.
        return isSocialAccount && (includeSocial || experimentEnabled);
    }
}
