/*
 * Holds the captcha screen's state: the latest captcha URL, the downloaded bitmap, the bitmap
 * loader and a password-authorization interaction. loadCaptcha raises the progress flag and runs
 * the download as a background task whose two callbacks publish either the bitmap or an error. The
 * interaction's listener maps each outcome of an authorization attempt onto the base view model's
 * LiveData: a second-factor route, the auth result, an error, or a new captcha URL that the
 * fragment turns into another download.
 */
package com.yandex.strannik.internal.ui.domik.captcha;

import android.graphics.Bitmap;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.async.BackgroundTask;
import com.yandex.strannik.internal.auth.PasswordViewModel;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.cache.BitmapLoader;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.domik.AuthTrack;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;

import androidx.lifecycle.MutableLiveData;

public class CaptchaViewModel extends BaseDomikViewModel {

    public final MutableLiveData<String> captchaUrl = new MutableLiveData<>();
    public final PasswordViewModel captchaProcessor;
    public final BitmapLoader captchaRepository;
    public final MutableLiveData<Bitmap> captchaBitmap = new MutableLiveData<>();

    public CaptchaViewModel(MailishLoginHelper mailishLoginHelper,
                            final EventReporter eventReporter,
                            BitmapLoader captchaLoader,
                            ExperimentsFlags flags) {
        super(eventReporter, flags);
        captchaRepository = captchaLoader;
        // The interaction is passed through addInteraction and the returned object is kept here.
        // It shares the base view model's errors mapper, so its errors are converted the same way
        // as the rest of the screen's.
        captchaProcessor = addInteraction(new PasswordViewModel(mailishLoginHelper, errors, new PasswordViewModel.Listener() {
            @Override
            public void onOtpRequired(AuthTrack track) {
                navigationLiveData.postValue(createTotpRoute(track));
            }

            @Override
            public void onSuccess(AuthTrack track, DomikResult result) {
                handleAuthResult(track, result);
            }

            @Override
            public void onError(AuthTrack track, EventError error) {
                resultLiveData.postValue(error);
                eventReporter.reportError(error);
            }

            @Override
            public void onCaptchaRequired(AuthTrack track, String captchaUrl, boolean validInputAnswer) {
                // When validInputAnswer is false, a captcha.required error is posted first; the
                // fragment shows it and empties the field. In both cases the new URL is posted, so
                // a fresh image is loaded.
                if (!validInputAnswer) {
                    resultLiveData.postValue(new EventError("captcha.required"));
                }
                CaptchaViewModel.this.captchaUrl.postValue(captchaUrl);
            }
        }));
    }

    public final void loadCaptcha(String captchaUrl) {
        progressLiveData.postValue(true);
        // The subscription is registered with addCanceller, and each of the two callbacks clears
        // the progress flag raised above.
        addCanceller(new BackgroundTask(captchaRepository.loadBitmapFromNetwork(captchaUrl))
                .subscribe(new CaptchaLoadSuccessCallback(this), new CaptchaLoadErrorCallback(this))
        );
    }

}
