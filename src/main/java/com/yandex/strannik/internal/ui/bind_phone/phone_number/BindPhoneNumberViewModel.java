/*
 * Gives the phone number screen the BindPhoneInteractor on top of the base view model.
 * PhoneNumberSubmitTask reads phoneBinder from it, along with the inherited live data and error
 * mapping.
 */
package com.yandex.strannik.internal.ui.bind_phone.phone_number;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.ui.bind_phone.BindPhoneInteractor;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;

public class BindPhoneNumberViewModel extends BaseDomikViewModel {

    public final BindPhoneInteractor phoneBinder;

    public BindPhoneNumberViewModel(EventReporter interactor,
                                    BindPhoneInteractor phoneBinder,
                                    ExperimentsFlags experimentsFlags) {
        super(interactor, experimentsFlags);
        this.phoneBinder = phoneBinder;
    }

}
