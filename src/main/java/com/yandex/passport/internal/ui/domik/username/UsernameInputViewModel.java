/*
 * Backs the username entry step with two helpers, each registered through addInteraction and given
 * the inherited router. A result from UsernameHelper is forwarded unchanged to the inherited
 * stateEvents. A result from AccountSuggestionsHelper picks the next screen: either the
 * suggestions list or the inherited default next transition for the login info.
 */
package com.yandex.passport.internal.ui.domik.username;

import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.interaction.AccountSuggestionsHelper;
import com.yandex.passport.internal.interaction.UsernameHelper;
import com.yandex.passport.internal.network.client.BrowserTokenProvider;
import com.yandex.passport.internal.network.response.AccountSuggestion;
import com.yandex.passport.internal.ui.base.FragmentInfo;
import com.yandex.passport.internal.ui.domik.DomikLoginInfo;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.suggestions.AccountSuggestionsFragment;

import java.util.List;

public class UsernameInputViewModel extends BaseDomikViewModel {
    public final UsernameHelper usernameHelper;
    public final AccountSuggestionsHelper suggestionsHelper;

    public UsernameInputViewModel(LoginHelper loginHelper,
                                  AuthEventReporter eventReporter,
                                  BrowserTokenProvider browserTokenProvider,
                                  Experiments experiments) {
        super(eventReporter, experiments);
        usernameHelper = addInteraction(new UsernameHelper(loginHelper, router, new UsernameHelper.Listener() {
            @Override
            public void onResult(final DomikResult domikResult) {
                // The result is not inspected here; observers of stateEvents decide what to do
                // with it.
                stateEvents.postValue(domikResult);
            }
        }));
        suggestionsHelper = addInteraction(new AccountSuggestionsHelper(browserTokenProvider, router, new AccountSuggestionsHelper.Listener() {
            @Override
            public void onResult(final DomikLoginInfo domikLoginInfo, final List<AccountSuggestion> suggestions) {
                // The suggestions screen opens when the login info forces it, even with an empty
                // list, or when at least one suggestion came back. Only a non-forced empty list
                // goes to getNextTransition. Example: forceSuggestions=false with zero suggestions
                // posts the default next transition.
                if (domikLoginInfo.forceSuggestions || !suggestions.isEmpty()){
                    transitions.postValue(new FragmentInfo(
                            () -> AccountSuggestionsFragment.newInstance(domikLoginInfo, suggestions),
                            AccountSuggestionsFragment.TAG,
                            true)
                    );
                } else {
                    transitions.postValue(getNextTransition(domikLoginInfo));
                }
            }
        }));
    }

}
