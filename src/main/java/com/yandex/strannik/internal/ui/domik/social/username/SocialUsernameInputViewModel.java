package com.yandex.strannik.internal.ui.domik.social.username;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.auth.SocialAuthViewModel;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;

/**
 * View model for the social registration name step. It registers its own SocialAuthViewModel, so
 * that helper shares this model's errors holder and is tied to its lifetime.
 */
public class SocialUsernameInputViewModel extends BaseDomikViewModel {
    @NonNull
    public final SocialAuthViewModel socialAuthViewModel;

    public SocialUsernameInputViewModel(
            @NonNull EventReporter eventReporter,
            @NonNull EnvironmentRegistry environmentRegistry,
            @NonNull ExperimentsFlags experimentsFlags) {
        super(eventReporter, experimentsFlags);
        // An empty anonymous listener compiles only if every Listener method has a default, so all
        // callbacks keep that default behaviour.
        final SocialAuthViewModel.Listener listener = new SocialAuthViewModel.Listener() {};
        socialAuthViewModel = addInteraction(new SocialAuthViewModel(
                environmentRegistry,
                errors,
                listener));
    }
}
