package com.yandex.strannik.internal.auth;

import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.ErrorMapper;

/**
 * Holds the dependencies for social registration steps; SocialUsernameRunnable uses clientChooser,
 * errorMapper and the listener.
 */
public class SocialAuthViewModel extends BaseAuthViewModel {
    public final EnvironmentRegistry clientChooser;
    public final ErrorMapper errorMapper;
    public final Listener listener;

    public interface Listener {
        /** The login suggestions for the entered names are in the track: the registration goes on. */
        void onSuggestions(com.yandex.strannik.internal.ui.domik.DomikTrack track);
    }

    public SocialAuthViewModel(EnvironmentRegistry clientChooser, ErrorMapper errorMapper, Listener listener) {
        this.clientChooser = clientChooser;
        this.errorMapper = errorMapper;
        this.listener = listener;
    }
}
