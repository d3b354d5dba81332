/*
 * View model for the social name-entry screen. It wraps a social auth interaction that shares the
 * base error stream and gets a listener. When that interaction delivers login suggestions, the
 * listener posts the next social registration route to the navigation data.
 */
package com.yandex.strannik.internal.ui.domik.social.username;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.auth.SocialAuthViewModel;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.strannik.internal.ui.domik.DomikTrack;
import com.yandex.strannik.internal.ui.domik.social.SocialRegistrationTrack;

public class SocialUsernameInputViewModel extends BaseDomikViewModel {
    /**
     * Public so the fragment can start name-submission tasks and set loading on it directly.
     */
    @NonNull
    public final SocialAuthViewModel socialAuthViewModel;

    public SocialUsernameInputViewModel(
            @NonNull EventReporter eventReporter,
            @NonNull EnvironmentRegistry environmentRegistry,
            @NonNull ExperimentsFlags experimentsFlags) {
        super(eventReporter, experimentsFlags);
        // With the login suggestions in the track, the social registration goes on to its next screen.
        final SocialAuthViewModel.Listener listener = new SocialAuthViewModel.Listener() {
            @Override
            public void onSuggestions(DomikTrack track) {
                // postValue, unlike setValue, can be called from any thread. The cast requires the
                // suggested track to be a SocialRegistrationTrack.
                navigationLiveData.postValue(createSocialRegistrationRoute((SocialRegistrationTrack) track));
            }
        };
        // addInteraction returns the interaction it registers, so the stored field and the
        // registered interaction are one object.
        socialAuthViewModel = addInteraction(new SocialAuthViewModel(
                environmentRegistry,
                errors,
                listener));
    }
}
