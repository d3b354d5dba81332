/*
 * Gives the account suggestions screen a view model that only passes the event reporter and
 * experiments to BaseDomikViewModel, with no state or helpers of its own.
 */
package com.yandex.passport.internal.ui.domik.suggestions;

import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

public class AccountSuggestionsViewModel extends BaseDomikViewModel {

    public AccountSuggestionsViewModel(AuthEventReporter eventReporter, Experiments experiments) {
        super(eventReporter, experiments);
    }
}
