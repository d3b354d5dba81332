// Stand-in for the sign-in SDK's social registration name interaction, missing from this checkout. The sign-in server is not part of this
// project; the compiled code only creates it and registers it with its view model.
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.network.client.BrowserTokenProvider;
import com.yandex.passport.internal.ui.domik.DomikErrors;

public class SocialUsernameHelper extends Interaction {
    public final BrowserTokenProvider browserTokenProvider;
    public final DomikErrors errorMapper;
    public final Listener listener;

    public SocialUsernameHelper(BrowserTokenProvider browserTokenProvider, DomikErrors errorMapper, Listener listener) {
        this.browserTokenProvider = browserTokenProvider;
        this.errorMapper = errorMapper;
        this.listener = listener;
    }

    public interface Listener {
    }
}
