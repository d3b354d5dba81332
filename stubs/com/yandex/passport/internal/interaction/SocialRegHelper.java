// Stand-in for the sign-in SDK's social registration interaction, missing from this checkout. The sign-in server is not part of this
// project; the compiled code only creates it and registers it with its view model.
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.network.client.BrowserTokenProvider;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.social.SocialRequest;

public class SocialRegHelper extends Interaction {
    public final LoginHelper loginHelper;
    public final BrowserTokenProvider browserTokenProvider;
    public final Listener listener;

    public SocialRegHelper(LoginHelper loginHelper, BrowserTokenProvider browserTokenProvider, Listener listener) {
        this.loginHelper = loginHelper;
        this.browserTokenProvider = browserTokenProvider;
        this.listener = listener;
    }

    public interface Listener {
        void onSuccess(SocialRequest track, DomikResult domikResult);

        void onError(Exception e);
    }
}
