/*
 * Subclasses BaseDomikViewModel, passing the event reporter and experiment flags straight to the
 * base constructor and adding no fields or behaviour of its own.
 */
package com.yandex.strannik.internal.ui.domik.identifier;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;

public class IdentifierSmartLockViewModel extends BaseDomikViewModel {
    public IdentifierSmartLockViewModel(EventReporter eventReporter,
                                        ExperimentsFlags experimentsFlags) {
        super(eventReporter, experimentsFlags);
    }
}
