package com.yandex.strannik.internal.ui.domik.totp;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.auth.TotpController;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;

/**
 * Screen model for one-time-code entry. It owns a single TotpController, whose failures go to the
 * shared errors inherited from the base model.
 */
public class TotpViewModel extends BaseDomikViewModel {

    public final TotpController totpProcessor;

    public TotpViewModel(MailishLoginHelper mailishLoginHelper, EventReporter eventReporter,
                         ExperimentsFlags flags) {
        super(eventReporter, flags);

        // This listener overrides nothing, so only the Listener's own default behavior applies.
        TotpController.Listener totpListener = new TotpController.Listener() {
        };
        totpProcessor = addProcessor(new TotpController(
                mailishLoginHelper, errors, totpListener));
    }
}
