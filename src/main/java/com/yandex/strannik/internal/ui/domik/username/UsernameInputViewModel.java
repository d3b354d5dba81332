/*
 * Holds the two background actions of the name-entry screen: skipping to phonish login and loading
 * account suggestions. A skip result is posted to stateLiveData, which the fragment forwards once.
 * The suggestions result is posted to navigationLiveData as the next screen to show. Both
 * controllers share this model's errors object and are registered through addInteraction.
 */
package com.yandex.strannik.internal.ui.domik.username;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.auth.PhonishLoginController;
import com.yandex.strannik.internal.auth.RestoreLoginController;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.network.response.RestoreLoginResult;
import com.yandex.strannik.internal.ui.base.FragmentInfo;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.domik.RegTrack;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.strannik.internal.ui.domik.suggestions.AccountSuggestionsFragment;

import java.util.List;

public class UsernameInputViewModel extends BaseDomikViewModel {

    /**
     * Выполняет логику после нажатия на кнопку "Пропустить".
     */
    public final PhonishLoginController skipHandler;

    /**
     * Загружает подсказки аккаунтов.
     */
    public final RestoreLoginController suggestionsLoader;

    public UsernameInputViewModel(MailishLoginHelper mailishLoginHelper,
                                  EventReporter eventReporter,
                                  EnvironmentRegistry environmentRegistry,
                                  ExperimentsFlags flags) {
        super(eventReporter, flags);

        PhonishLoginController.PhonishLoginListener skipListener = new PhonishLoginController.PhonishLoginListener() {
            @Override
            public void onResult(DomikResult result) {
                // postValue allows the listener to be called from a background thread.
                stateLiveData.postValue(result);
            }
        };

        skipHandler = addInteraction(new PhonishLoginController(
                mailishLoginHelper, errors, skipListener));


        RestoreLoginController.RestoreLoginListener suggestionsListener = new RestoreLoginController.RestoreLoginListener() {
            @Override
            public void onResult(RegTrack authTrack, List<RestoreLoginResult> accounts) {
                // Registration is chosen only outside login repair with no matches; otherwise the
                // suggestions screen opens, so with isLoginFlow true and zero accounts it still
                // opens with an empty list.
                if (!authTrack.isLoginFlow && accounts.isEmpty()) {
                    navigationLiveData.postValue(createRegistrationRoute(authTrack));
                } else {
                    // show suggestions
                    navigationLiveData.postValue(new FragmentInfo(
                            () -> AccountSuggestionsFragment.newInstance(authTrack, accounts),
                            AccountSuggestionsFragment.CANONICAL_NAME, true));
                }
            }
        };

        suggestionsLoader = addInteraction(new RestoreLoginController(
                environmentRegistry, errors, suggestionsListener));
    }
}
