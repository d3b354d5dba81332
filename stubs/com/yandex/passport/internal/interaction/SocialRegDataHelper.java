// Stand-in for the sign-in SDK's check of the SMS code of a social registration, missing from this checkout. The
// sign-in server is not part of this project; the compiled code only creates it with its view model's listener
// and registers it there.
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.network.client.BrowserTokenProvider;
import com.yandex.passport.internal.network.response.PhoneAuthResult;

public class SocialRegDataHelper<T> extends Interaction {
    public final BrowserTokenProvider browserTokenProvider;
    public final Listener<T> listener;

    public SocialRegDataHelper(BrowserTokenProvider browserTokenProvider, Listener<T> listener) {
        this.browserTokenProvider = browserTokenProvider;
        this.listener = listener;
    }

    public interface Listener<T> {
        void onResult(T track, PhoneAuthResult result);
    }
}
