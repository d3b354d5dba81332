package com.yandex.strannik.internal.auth;

import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.async.Task;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.network.response.AuthStartResult;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.domik.AuthTrack;
import com.yandex.strannik.internal.ui.domik.DomikErrors;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Stand-in for the sign-in SDK's AuthorizationViewModel (the maker's class, missing from the checkout; never taken
// from a registry; the identifier screen also calls it AuthorizationInteraction). It starts a sign-in on the
// backend for the typed login or phone number: the backend opens a track and says whether that identifier may
// sign in (the password comes next) or may only register; the caller's functions get the track with the id.
public class AuthorizationViewModel extends BaseAuthViewModel {
    public final EnvironmentRegistry clientChooser;
    public final MailishLoginHelper loginHelper;
    public final DomikErrors errors;
    public final Function1<AuthTrack, Unit> onCanAuthorize;
    public final Function1<AuthTrack, Unit> onCanRegister;
    public final Function2<AuthTrack, EventError, Unit> onError;

    public AuthorizationViewModel(EnvironmentRegistry clientChooser, MailishLoginHelper loginHelper, DomikErrors errors,
                                  Function1<AuthTrack, Unit> onCanAuthorize, Function1<AuthTrack, Unit> onCanRegister,
                                  Function2<AuthTrack, EventError, Unit> onError) {
        this.clientChooser = clientChooser;
        this.loginHelper = loginHelper;
        this.errors = errors;
        this.onCanAuthorize = onCanAuthorize;
        this.onCanRegister = onCanRegister;
        this.onError = onError;
    }

    /** Starts the sign-in of the track's login (or phone number) off the main thread. */
    public void authorize(AuthTrack track, String language) {
        loading.postValue(Boolean.TRUE);
        taskRunner.add(Task.executeAsync(new PhoneAuthorizationTask(this, track, language)));
    }

    public void start(AuthTrack track, String language) {
        try {
            Environment environment = track.getEnvironment();
            ApiRequester requester = clientChooser.getBackend(environment);
            AuthStartResult result = ResponseParser.parseAuthStart(requester.postForm("/1/bundle/mobile/start/",
                    "login", track.login, "phone_number", track.login == null ? track.phoneNumber : null,
                    "display_language", language));
            if (result.errors != null && !result.errors.isEmpty()) {
                loading.postValue(Boolean.FALSE);
                onError.invoke(track, new EventError(result.errors.get(0)));
                return;
            }
            AuthTrack started = new AuthTrack(track.properties, result.trackId, track.login, track.password,
                    result.formattedPhoneNumber != null ? result.formattedPhoneNumber : track.phoneNumber,
                    result.maskedLogin, result.authMethods, track.analyticsFrom, track.origin, track.account);
            if (result.canAuthorize) {
                onCanAuthorize.invoke(started);
            } else if (result.canRegister) {
                onCanRegister.invoke(started);
            } else {
                loading.postValue(Boolean.FALSE);
                onError.invoke(started, new EventError("account.not_found"));
            }
        } catch (Exception e) {
            loading.postValue(Boolean.FALSE);
            onError.invoke(track, errors.toEventError(e));
        }
    }

    /** The background step of authorize (the identifier screen starts it itself for a phone number). */
    public static final class PhoneAuthorizationTask implements Runnable {
        public final AuthorizationViewModel interaction;
        public final AuthTrack track;
        public final String language;

        public PhoneAuthorizationTask(AuthorizationViewModel interaction, AuthTrack track, String language) {
            this.interaction = interaction;
            this.track = track;
            this.language = language;
        }

        @Override
        public void run() {
            interaction.start(track, language);
        }
    }
}
