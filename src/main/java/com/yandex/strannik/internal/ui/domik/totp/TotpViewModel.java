/*
 * Backs the one-time-code screen by wrapping a code processor from the auth package and routing
 * its outcomes to this model's outputs. A successful sign-in goes to handleAuthResult together
 * with its track, and an error is posted to resultLiveData. The processor also shares this model's
 * errors object. It is registered through addInteraction and exposed as totpProcessor, which the
 * fragment uses in submit.
 */
package com.yandex.strannik.internal.ui.domik.totp;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.domik.AuthTrack;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;

public class TotpViewModel extends BaseDomikViewModel {

    /**
     * This field's type shares its simple name with this class, so it is written fully qualified.
     */
    public final com.yandex.strannik.internal.auth.TotpViewModel totpProcessor;

    public TotpViewModel(MailishLoginHelper mailishLoginHelper, EventReporter eventReporter,
                         ExperimentsFlags flags) {
        super(eventReporter, flags);

        // A signed-in account ends the flow (or goes on to the phone step); an error is shown on this screen.
        com.yandex.strannik.internal.auth.TotpViewModel.Listener totpListener = new com.yandex.strannik.internal.auth.TotpViewModel.Listener() {
            @Override
            public void onAuthSuccess(AuthTrack track, DomikResult domikResult) {
                handleAuthResult(track, domikResult);
            }

            @Override
            public void onError(EventError error) {
                // postValue lets this callback run off the main thread; observers receive the
                // error later on the main thread.
                resultLiveData.postValue(error);
            }
        };
        totpProcessor = addInteraction(new com.yandex.strannik.internal.auth.TotpViewModel(
                mailishLoginHelper, errors, totpListener));
    }
}
