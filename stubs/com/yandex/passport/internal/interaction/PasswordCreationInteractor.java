// Stand-in for the sign-in SDK's new account registration interaction, missing from this checkout. The sign-in server is not part of this
// project; the compiled code only creates it and registers it with its view model.
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.domik.AuthTrackState;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

public class PasswordCreationInteractor extends Interaction {
    public final LoginHelper loginHelper;
    public final SingleLiveEvent<EventError> screenErrors;
    public final Listener listener;

    public PasswordCreationInteractor(LoginHelper loginHelper, SingleLiveEvent<EventError> screenErrors, Listener listener) {
        this.loginHelper = loginHelper;
        this.screenErrors = screenErrors;
        this.listener = listener;
    }

    public interface Listener {
        void onSuccess(AuthTrackState track, DomikResult domikResult);
    }
}
