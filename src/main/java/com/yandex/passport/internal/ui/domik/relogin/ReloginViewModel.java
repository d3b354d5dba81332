/*
 * Handles the relogin entry: AuthTrackProcessor sorts the track, and each of its three outcomes
 * ends in a transition. A track that can sign in opens the password screen and carries the relogin
 * flag passed to the constructor. Registration and errors both send the user back to the login
 * screen with an error attached. Unlike the password step, processor errors here become
 * transitions instead of posts to errors.
 */
package com.yandex.passport.internal.ui.domik.relogin;

import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.interaction.AuthTrackProcessor;
import com.yandex.passport.internal.network.client.BrowserTokenProvider;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.base.FragmentInfo;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.base.PasswordFragmentCreator;
import com.yandex.passport.internal.ui.domik.password.PasswordFragment;

import kotlin.Unit;

public final class ReloginViewModel extends BaseDomikViewModel {

    public final AuthTrackProcessor authTrackProcessor;

    /**
     * Fixed at construction and forwarded to each PasswordFragmentCreator built in onCanAuthorize.
     */
    public final boolean relogin;

    public ReloginViewModel(
            BrowserTokenProvider browserTokenProvider,
            LoginHelper loginHelper,
            AuthEventReporter eventReporter,
            boolean relogin,
            Experiments experimentsSchema
    ) {
        super(eventReporter, experimentsSchema);
        this.relogin = relogin;

        authTrackProcessor = addInteraction(
                new AuthTrackProcessor(
                        browserTokenProvider,
                        loginHelper,
                        errors,
                        authTrack -> {
                            onCanAuthorize(authTrack);
                            return Unit.INSTANCE;
                        },
                        authTrack -> {
                            onCanRegister(authTrack);
                            return Unit.INSTANCE;
                        },
                        (authTrack, eventError) -> {
                            onError(authTrack, eventError);
                            return Unit.INSTANCE;
                        }
                )
        );
    }

    private void onCanAuthorize(AuthTrack authTrack) {

        // Clears loading, then posts the password screen with false as the third argument, whereas
        // the captcha and SMS transitions pass true.
        isLoading.postValue(false);
        transitions.postValue(new FragmentInfo(new PasswordFragmentCreator(authTrack, relogin),
                PasswordFragment.FRAGMENT_TAG, false));
    }

    private void onCanRegister(AuthTrack authTrack) {
        // Same handling as the password step: a track that can only register returns to login with
        // an account.not_found error.
        transitions.postValue(loginTransition(authTrack, new EventError("account.not_found")));
    }

    private void onError(AuthTrack authTrack, EventError eventError) {
        // The processor's error goes into the login transition instead of being posted to errors.
        transitions.postValue(loginTransition(authTrack, eventError));
    }
}
