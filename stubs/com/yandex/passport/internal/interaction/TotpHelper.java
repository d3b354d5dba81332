// Stand-in for the sign-in SDK's one-time-password sign-in interaction, missing from this checkout. The sign-in server is not part of this
// project; the compiled code only creates it and registers it with its view model.
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.ui.domik.DomikErrors;

public class TotpHelper extends Interaction {
    public final LoginHelper loginHelper;
    public final DomikErrors errorMapper;
    public final Listener listener;

    public TotpHelper(LoginHelper loginHelper, DomikErrors errorMapper, Listener listener) {
        this.loginHelper = loginHelper;
        this.errorMapper = errorMapper;
        this.listener = listener;
    }

    public interface Listener {
    }
}
