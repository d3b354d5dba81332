package com.yandex.strannik.internal.auth;

import com.yandex.strannik.internal.login.LoginController;
import com.yandex.strannik.internal.ui.ErrorMapper;

/**
 * Holds the dependencies for one-time-password sign-in. The work runs in TotpCallable, and results
 * arrive through TotpSuccessCallback and TotpErrorCallback.
 */
public class TotpViewModel extends BaseAuthViewModel {
    public final LoginController loginController;
    public final ErrorMapper errorMapper;
    public final Listener listener;

    public interface Listener {
    }

    public TotpViewModel(LoginController loginController, ErrorMapper errorMapper, Listener listener) {
        this.loginController = loginController;
        this.errorMapper = errorMapper;
        this.listener = listener;
    }
}
