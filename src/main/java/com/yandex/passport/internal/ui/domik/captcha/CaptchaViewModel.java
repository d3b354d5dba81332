/*
 * Runs the captcha step. loadCaptcha fetches the image through the loader on an AuthTaskRunner and
 * puts the bitmap into captchaBitmap. The CaptchaController built in the constructor reports back
 * through a listener. A required TOTP posts the TOTP transition. A result goes through the
 * inherited handleAuthResult. Errors are both posted and reported. Captcha text is posted to
 * captchaText. The static helpers only forward to inherited members, and the anonymous listener
 * calls them with the outer instance.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import androidx.lifecycle.MutableLiveData;

import android.graphics.Bitmap;

import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.controller.CaptchaController;
import com.yandex.passport.internal.task.AuthTaskRunner;
import com.yandex.passport.internal.task.CaptchaRequest;
import com.yandex.passport.internal.network.image.CaptchaLoader;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;
import com.yandex.passport.internal.ui.base.FragmentInfo;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.AuthTrackState;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

public class CaptchaViewModel extends BaseDomikViewModel {
    public static final String TAG = CaptchaViewModel.class.getSimpleName();
    public final MutableLiveData<Bitmap> captchaBitmap = new MutableLiveData<>();
    public final MutableLiveData<String> captchaText = new MutableLiveData<>();
    public final CaptchaLoader captchaLoader;
    public final CaptchaController captchaController;

    public CaptchaViewModel(LoginHelper loginHelper,
                            final AuthEventReporter environment,
                            CaptchaLoader captchaLoader,
                            Experiments experiments) {
        super(environment, experiments);
        this.captchaLoader = captchaLoader;
        // router can be passed here because the base class's field initializers have already run
        // by the time super() returns. The controller is registered through addInteraction, and
        // the value it returns is kept as captchaController.
        this.captchaController = addInteraction(new CaptchaController(
                loginHelper,
                router,
                new CaptchaController.CaptchaListener() {
                    @Override
                    public final void onTotpRequired(AuthTrack authTrack) {
                        CaptchaViewModel.getTransitions(CaptchaViewModel.this).postValue(CaptchaViewModel.toTotpTransition(authTrack));
                    }

                    @Override
                    public final void onResult(AuthTrack authTrack,
                                               DomikResult result) {
                        CaptchaViewModel.handleResult(CaptchaViewModel.this, authTrack, result);
                    }

                    @Override
                    public final void onError(AuthTrack authTrack, EventError error) {
                        // Each error goes both to the screen, through errors, and to the event
                        // reporter.
                        CaptchaViewModel.this.errors.postValue(error);
                        environment.reportError(
                                error
                        );

                    }

                    @Override
                    public final void onCaptchaText(AuthTrack authTrack,
                                                    String captchaText,
                                                    boolean required) {
                        if (!required) {
                            CaptchaViewModel.this.errors.postValue(new EventError("captcha.required"));
                        }
                        CaptchaViewModel.this.captchaText.postValue(captchaText);
                    }
                }));
    }

    public static SingleLiveEvent<FragmentInfo> getTransitions(CaptchaViewModel model) {
        return model.transitions;
    }

    public static void handleResult(CaptchaViewModel model, AuthTrackState authTrack, DomikResult result) {
        model.handleAuthResult(authTrack, result);
    }

    public static FragmentInfo toTotpTransition(AuthTrack authTrack) {
        return BaseDomikViewModel.totpTransition(authTrack);
    }

    public final void loadCaptcha(String url) {
        // Loading is switched on before the request. Here it is cleared only by the success
        // callback, and failures go to CaptchaErrorHandler.
        isLoading.postValue(true);
        CaptchaRequest captchaRequest = captchaLoader.load(url);
        addCanceller(
                new AuthTaskRunner<>(captchaRequest)
                        .start(bitmap -> {
                            // setValue requires the main thread, so the success callback has to be
                            // delivered there.
                            this.captchaBitmap.setValue(bitmap);
                            this.isLoading.postValue(false);
                        }, new CaptchaErrorHandler(this))
        );
    }
}
