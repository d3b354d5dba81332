// Stand-in for the sign-in SDK's password creation screen contract, missing from this checkout.
package com.yandex.passport.internal.ui.domik.common;

import com.yandex.passport.internal.interaction.PasswordCreationRequest;

public final class PasswordCreationContract {
    private PasswordCreationContract() {
    }

    public interface PasswordCreationListener {
        PasswordCreationRequest getClientChooserHelper();
    }
}
