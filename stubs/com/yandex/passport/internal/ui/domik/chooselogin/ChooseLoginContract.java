// Stand-in for the sign-in SDK's login choice screen contract, missing from this checkout.
package com.yandex.passport.internal.ui.domik.chooselogin;

import com.yandex.passport.internal.interaction.PasswordCreationRequest;

public final class ChooseLoginContract {
    private ChooseLoginContract() {
    }

    public interface ChooseLoginListener {
        PasswordCreationRequest getClientChooserHelper();
    }
}
