/*
 * Decides whether social registration may be offered for an account: the account's flags must
 * equal 6, and then either the login filter includes social accounts or the SOCIAL_REGISTRATION
 * experiment is on.
 */
package com.yandex.strannik.internal.ui.domik.social;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;

import kotlin.jvm.internal.Intrinsics;

public final class SocialRegistrationChecker {
    public static final boolean isSocialRegistrationAvailable(@NonNull LoginProperties loginProperties,
                                                              @NonNull ExperimentsFlags experimentsFlags,
                                                              @NonNull AccountInfo accountInfo) {
        // A null argument throws through Intrinsics.checkNotNullParameter; the throw null after
        // each call only ends the branch for the compiler.
        if (loginProperties == null) {
            Intrinsics.checkNotNullParameter(null, "loginProperties");
            throw null;
        }
        if (experimentsFlags == null) {
            Intrinsics.checkNotNullParameter(null, "experimentsSchema");
            throw null;
        }
        if (accountInfo == null) {
            Intrinsics.checkNotNullParameter(null, "masterAccount");
            throw null;
        }
        boolean isSocialAccount = accountInfo.getFlags() == 6;
        boolean includeSocial = loginProperties.filter.includeSocial;
        // The experiment flag is always read, even when the other conditions already decide the result
        boolean experimentEnabled = experimentsFlags.getValue(ExperimentsFlags.SOCIAL_REGISTRATION).booleanValue();
        // Example: flags 6, includeSocial false and the experiment on give true; any flags value
        // other than 6 gives false whatever the other two are.
        return isSocialAccount && (includeSocial || experimentEnabled);
    }
}
