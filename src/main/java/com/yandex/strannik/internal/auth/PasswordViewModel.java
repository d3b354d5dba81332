/*
 * Starts password sign-ins: authorizeByPassword posts loading TRUE and queues a
 * PasswordAuthRunnable on taskRunner. The runnable reads loginController and errorMapper from this
 * object. It reports the outcome through Listener, whose four callbacks cover success, a required
 * one-time password, a required captcha and other errors.
 */
package com.yandex.strannik.internal.auth;

import com.yandex.strannik.internal.async.Tasks;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.ui.ErrorMapper;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.domik.AuthTrack;
import com.yandex.strannik.internal.ui.domik.DomikResult;

public class PasswordViewModel extends BaseAuthViewModel {
    public final MailishLoginHelper loginController;
    public final ErrorMapper errorMapper;
    public final Listener listener;

    public interface Listener {
        void onOtpRequired(AuthTrack track);

        void onSuccess(AuthTrack track, DomikResult domikResult);

        void onError(AuthTrack track, EventError error);

        void onCaptchaRequired(AuthTrack track, String captchaUrl, boolean captchaFlag);
    }

    public PasswordViewModel(MailishLoginHelper loginController, ErrorMapper errorMapper, Listener listener) {
        this.loginController = loginController;
        this.errorMapper = errorMapper;
        this.listener = listener;
    }

    /**
     * Each call queues its own attempt; earlier attempts are not cancelled here.
     */
    public final void authorizeByPassword(AuthTrack track, String password, boolean captchaFlag) {
        this.loading.postValue(Boolean.TRUE);
        this.taskRunner.add(Tasks.executeAsync(new PasswordAuthRunnable(this, track, password, captchaFlag)));
    }
}
