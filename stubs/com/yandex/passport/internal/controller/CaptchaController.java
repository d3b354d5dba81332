// Stand-in for the sign-in SDK's sign-in with a captcha answer, missing from this checkout. The sign-in server is
// not part of this project; the compiled code only creates it with its view model's listener and registers it there.
package com.yandex.passport.internal.controller;

import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.interaction.Interaction;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.DomikResult;

public class CaptchaController extends Interaction {
    public final LoginHelper loginHelper;
    public final DomikErrors errors;
    public final CaptchaListener listener;

    public CaptchaController(LoginHelper loginHelper, DomikErrors errors, CaptchaListener listener) {
        this.loginHelper = loginHelper;
        this.errors = errors;
        this.listener = listener;
    }

    public interface CaptchaListener {
        void onTotpRequired(AuthTrack authTrack);

        void onResult(AuthTrack authTrack, DomikResult result);

        void onError(AuthTrack authTrack, EventError error);

        void onCaptchaText(AuthTrack authTrack, String captchaText, boolean required);
    }
}
