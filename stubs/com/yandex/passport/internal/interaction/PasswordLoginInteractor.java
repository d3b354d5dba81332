// Stand-in for the sign-in SDK's sign-in with a login and password (which may ask for a one-time code or a
// captcha), missing from this checkout. The sign-in server is not part of this project: authorize answers the
// callback with the server being unreachable.
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

public class PasswordLoginInteractor extends Interaction {
    public final LoginHelper loginHelper;
    public final SingleLiveEvent<EventError> screenErrors;
    public final Callback callback;

    public PasswordLoginInteractor(LoginHelper loginHelper, SingleLiveEvent<EventError> screenErrors, Callback callback) {
        this.loginHelper = loginHelper;
        this.screenErrors = screenErrors;
        this.callback = callback;
    }

    public void authorize(AuthTrack authTrack, String captchaAnswer, boolean fromCaptcha) {
        callback.onError(authTrack, new EventError("network error", new java.io.IOException("sign-in server is not available")));
    }

    public interface Callback {
        void onTotpRequired(AuthTrack authTrack);

        void onSuccess(AuthTrack authTrack, DomikResult domikResult);

        void onError(AuthTrack authTrack, EventError errorCode);

        void onCaptchaRequired(AuthTrack authTrack, String captchaUrl, boolean fromFragment);
    }
}
