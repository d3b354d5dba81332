// Stand-in for the sign-in SDK's sign-in with a login's password (which may ask for a second step or a captcha),
// missing from this checkout. The sign-in server is not part of this project: authorize answers the listener with
// the server being unreachable.
package com.yandex.passport.internal.helper;

import com.yandex.passport.internal.interaction.Interaction;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.DomikResult;

import java.io.IOException;

public class AuthHelper extends Interaction {
    public final LoginHelper loginHelper;
    public final DomikErrors errorMapper;
    public final Listener listener;

    public AuthHelper(LoginHelper loginHelper, DomikErrors errorMapper, Listener listener) {
        this.loginHelper = loginHelper;
        this.errorMapper = errorMapper;
        this.listener = listener;
    }

    public void authorize(AuthTrack authTrack, String captchaAnswer, boolean fromCaptcha) {
        listener.onError(authTrack, errorMapper.toEventError(new IOException("sign-in server is not available")));
    }

    public interface Listener {
        void onSecondStepRequired(AuthTrack authTrack);

        void onSuccess(AuthTrack authTrack, DomikResult result);

        void onError(AuthTrack authTrack, EventError errorCode);

        void onCaptchaRequired(AuthTrack authTrack, String captchaUrl, boolean fromCaptcha);
    }
}
