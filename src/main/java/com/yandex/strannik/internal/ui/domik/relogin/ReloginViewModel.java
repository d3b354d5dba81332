/*
 * Relogin view model that wraps one AuthorizationViewModel and turns its three outcomes into
 * navigation. If the account can authorize, it goes to the password screen with the
 * account-changing flag. If it can only register, or an error occurs, it goes back to the login
 * route with an error. Each lambda returns Unit.INSTANCE because the controller's callbacks are
 * Kotlin functions that return Unit.
 */
package com.yandex.strannik.internal.ui.domik.relogin;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.auth.AuthorizationViewModel;
import com.yandex.strannik.internal.experiments.ExperimentsFlags;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.base.FragmentInfo;
import com.yandex.strannik.internal.ui.domik.AuthTrack;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.strannik.internal.ui.domik.base.PasswordWithFlagCallable;
import com.yandex.strannik.internal.ui.domik.password.PasswordFragment;

import kotlin.Unit;

public final class ReloginViewModel extends BaseDomikViewModel {
    public final AuthorizationViewModel reloginController;
    /**
     * Final and set once, so the password screen gets the same flag the relogin fragment was
     * created with.
     */
    public final boolean isAccountChangingAllowed;

    public ReloginViewModel(EnvironmentRegistry clientChooser,
                            MailishLoginHelper loginHelper,
                            EventReporter eventReporter,
                            boolean isAccountChangingAllowed,
                            ExperimentsFlags experimentsSchema) {
        super(eventReporter, experimentsSchema);
        this.isAccountChangingAllowed = isAccountChangingAllowed;
        // The three lambdas are passed in this order: can authorize, can register, error. Swapping
        // them would send the wrong outcome to each handler.
        reloginController = addInteraction(new AuthorizationViewModel(
                clientChooser,
                loginHelper,
                errors,
                track -> {
                    onCanAuthorize(track);
                    return Unit.INSTANCE;
                },
                track -> {
                    onCanRegister(track);
                    return Unit.INSTANCE;
                },
                (track, error) -> {
                    onError(track, error);
                    return Unit.INSTANCE;
                }
        ));
    }

    private void onCanAuthorize(AuthTrack authTrack) {
        // Only this outcome clears the progress flag here. The other two outcomes just post a
        // login route.
        progressLiveData.postValue(false);
        navigationLiveData.postValue(new FragmentInfo(new PasswordWithFlagCallable(authTrack, isAccountChangingAllowed), PasswordFragment.CLASS_NAME, false));
    }

    private void onCanRegister(AuthTrack authTrack) {
        // A missing account is not sent to registration. It returns to login with an
        // account.not_found error instead.
        navigationLiveData.postValue(createLoginRoute(authTrack, new EventError("account.not_found")));
    }

    private void onError(AuthTrack authTrack, EventError error) {
        // The error from the controller is passed through unchanged so the login screen can show
        // it.
        navigationLiveData.postValue(createLoginRoute(authTrack, error));
    }
}
