/*
 * View model for the account suggestions screen. It adds no state or behaviour and only passes the
 * event reporter and experiment flags to its base class.
 */
package com.yandex.strannik.internal.ui.domik.suggestions;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;

public class AccountSuggestionsViewModel extends BaseDomikViewModel {

    public AccountSuggestionsViewModel(
            @NonNull EventReporter eventReporter,
            @NonNull ExperimentsFlags experimentsFlags) {
        super(eventReporter, experimentsFlags);
    }
}
