/*
 * Fetches login suggestions for a social registration and passes the track, updated with them, to
 * the SocialAuthViewModel's listener. The request uses the device's default language and the
 * track's first name, last name and country. A track without a first name ends in the catch, as
 * does any failure of the request, which clears loading and posts a mapped error event.
 */
package com.yandex.strannik.internal.auth;

import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.strannik.internal.ui.domik.social.SocialRegistrationTrack;

import java.util.List;

public final class SocialUsernameRunnable implements Runnable {
    public final SocialAuthViewModel viewModel;
    public final SocialRegistrationTrack track;

    public SocialUsernameRunnable(SocialAuthViewModel socialAuthViewModel, SocialRegistrationTrack socialRegTrack) {
        this.viewModel = socialAuthViewModel;
        this.track = socialRegTrack;
    }

    @Override
    public final void run() {
        SocialAuthViewModel viewModel = this.viewModel;
        SocialRegistrationTrack track = this.track;
        try {
            ApiRequester requester = viewModel.clientChooser.getRequester(track.getEnvironment());
            String trackId = track.requireTrackId();
            // Gives a language code such as "en" taken from the device setting, not from the
            // track.
            String language = java.util.Locale.getDefault().getLanguage();
            String firstName = track.firstName;
            if (firstName != null) {
                List<String> suggestions = requester.getLoginSuggestions(trackId, language, firstName, track.lastName, track.country);
                SocialAuthViewModel.Listener listener = viewModel.listener;
                SocialRegistrationTrack withSuggestions = track.withLoginSuggestions(suggestions);
                // Loading is not cleared on success; the listener only opens the next screen.
                listener.onSuggestions(withSuggestions);
                return;
            }
            // Reached only when there is no first name; the thrown NullPointerException takes the
            // same error path as a failed request.
            throw new NullPointerException();
        } catch (Throwable e) {
            viewModel.loading.postValue(Boolean.FALSE);
            viewModel.errorMessage.postValue(viewModel.errorMapper.toEventError(e));
        }
    }
}
