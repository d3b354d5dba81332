/*
 * Holds what a TOTP sign-in needs: the MailishLoginHelper used by TotpCallable, the errorMapper
 * used by TotpErrorCallback and the Listener that both callbacks report to. It starts no work
 * itself; the callable and the callbacks read its fields directly.
 */
package com.yandex.strannik.internal.auth;

import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.ui.ErrorMapper;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.domik.AuthTrack;
import com.yandex.strannik.internal.ui.domik.DomikResult;

public class TotpViewModel extends BaseAuthViewModel {
    public final MailishLoginHelper loginController;
    public final ErrorMapper errorMapper;
    public final Listener listener;

    public interface Listener {
        void onAuthSuccess(AuthTrack track, DomikResult domikResult);

        void onError(EventError error);
    }

    public TotpViewModel(MailishLoginHelper loginController, ErrorMapper errorMapper, Listener listener) {
        this.loginController = loginController;
        this.errorMapper = errorMapper;
        this.listener = listener;
    }
}
