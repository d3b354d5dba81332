/*
 * Holds the TOTP helper for the one-time-code login step, created with the login helper and the
 * inherited router and registered through addInteraction. The anonymous listener overrides no
 * methods, so this class handles no results itself.
 */
package com.yandex.passport.internal.ui.domik.totp;

import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.interaction.TotpHelper;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

public class TotpViewModel extends BaseDomikViewModel {
    public final TotpHelper totpHelper;

    public TotpViewModel(LoginHelper loginHelper, AuthEventReporter eventReporter, Experiments experiments) {
        super(eventReporter, experiments);
        totpHelper = addInteraction(new TotpHelper(loginHelper, router, new TotpHelper.Listener() {
        }));
    }
}
