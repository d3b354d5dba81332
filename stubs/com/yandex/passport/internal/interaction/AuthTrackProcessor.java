// Stand-in for the sign-in SDK's check of a login that decides between sign-in and registration, missing from this checkout. The sign-in server is not part of this
// project; the compiled code only creates it and registers it with its view model.
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.network.client.BrowserTokenProvider;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class AuthTrackProcessor extends Interaction {
    public final BrowserTokenProvider browserTokenProvider;
    public final LoginHelper loginHelper;
    public final SingleLiveEvent<EventError> screenErrors;
    public final Function1<AuthTrack, Unit> onCanAuthorize;
    public final Function1<AuthTrack, Unit> onCanRegister;
    public final Function2<AuthTrack, EventError, Unit> onError;

    public AuthTrackProcessor(BrowserTokenProvider browserTokenProvider, LoginHelper loginHelper,
                              SingleLiveEvent<EventError> screenErrors,
                              Function1<AuthTrack, Unit> onCanAuthorize, Function1<AuthTrack, Unit> onCanRegister,
                              Function2<AuthTrack, EventError, Unit> onError) {
        this.browserTokenProvider = browserTokenProvider;
        this.loginHelper = loginHelper;
        this.screenErrors = screenErrors;
        this.onCanAuthorize = onCanAuthorize;
        this.onCanRegister = onCanRegister;
        this.onError = onError;
    }
}
