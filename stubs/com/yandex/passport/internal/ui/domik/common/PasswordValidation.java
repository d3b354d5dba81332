// Stand-in for the sign-in SDK's password check contract of the password creation screen, missing from this
// checkout.
package com.yandex.passport.internal.ui.domik.common;

import com.yandex.passport.internal.interaction.PasswordCreationRequest;

public final class PasswordValidation {
    private PasswordValidation() {
    }

    public interface Provider {
        PasswordCreationRequest getPasswordCreationRequest();
    }
}
