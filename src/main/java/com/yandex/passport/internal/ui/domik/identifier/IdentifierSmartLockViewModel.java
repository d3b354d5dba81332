/*
 * Defines a smart-lock identifier view model that only passes the event reporter and experiments
 * to BaseDomikViewModel, so all of its state and behaviour come from the base class.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

public class IdentifierSmartLockViewModel extends BaseDomikViewModel {
    public IdentifierSmartLockViewModel(AuthEventReporter eventReporter, Experiments experimentsSchema) {
        super(eventReporter, experimentsSchema);
    }
}
