/*
 * Holds a SocialUsernameHelper for the social username screen, built with the browser token
 * provider and the inherited router and registered through addInteraction. Its listener is an
 * empty anonymous implementation, so this view model adds no result handling of its own.
 */
package com.yandex.passport.internal.ui.domik.social.username;

import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.interaction.SocialUsernameHelper;
import com.yandex.passport.internal.network.client.BrowserTokenProvider;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

public class SocialUsernameInputViewModel extends BaseDomikViewModel {

    public final SocialUsernameHelper socialUsernameHelper;

    public SocialUsernameInputViewModel(
            AuthEventReporter eventReporter, BrowserTokenProvider browserTokenProvider, Experiments experiments) {
        super(eventReporter, experiments);
        socialUsernameHelper = addInteraction(new SocialUsernameHelper(browserTokenProvider, router, new SocialUsernameHelper.Listener() {
        }));
    }
}
