// Stand-in for the sign-in SDK's check of the SMS code a user typed, missing from this checkout. The sign-in server
// is not part of this project; the compiled code only creates it with its view model's listener and registers it
// there.
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.network.client.BrowserTokenProvider;
import com.yandex.passport.internal.ui.domik.AuthTrackState;
import com.yandex.passport.internal.ui.domik.DomikErrors;

public class PhoneAuthHelper<T> extends Interaction {
    public final BrowserTokenProvider browserTokenProvider;
    public final DomikErrors errorMapper;
    public final Listener listener;

    public PhoneAuthHelper(BrowserTokenProvider browserTokenProvider, DomikErrors errorMapper, Listener listener) {
        this.browserTokenProvider = browserTokenProvider;
        this.errorMapper = errorMapper;
        this.listener = listener;
    }

    public interface Listener {
        void onSuccess(AuthTrackState track);
    }
}
