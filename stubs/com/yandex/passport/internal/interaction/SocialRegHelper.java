// Stand-in for the sign-in SDK's social registration interaction, missing from this checkout. The sign-in server is not part of this
// project; the compiled code only creates it and registers it with its view model.
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.network.client.BrowserTokenProvider;
import com.yandex.passport.internal.ui.domik.AuthTrackState;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.social.SocialRequest;

public class SocialRegHelper<T> extends Interaction {
    public final LoginHelper loginHelper;
    public final BrowserTokenProvider browserTokenProvider;
    public final DomikErrors errors;
    public final Listener listener;

    public SocialRegHelper(LoginHelper loginHelper, BrowserTokenProvider browserTokenProvider, Listener listener) {
        this.loginHelper = loginHelper;
        this.browserTokenProvider = browserTokenProvider;
        this.errors = null;
        this.listener = listener;
    }

    /** The form the social registration's SMS step creates: it hands on the request it registered. */
    public SocialRegHelper(BrowserTokenProvider browserTokenProvider, DomikErrors errors, Listener listener) {
        this.loginHelper = null;
        this.browserTokenProvider = browserTokenProvider;
        this.errors = errors;
        this.listener = listener;
    }

    /** The steps that create this helper each take the outcomes their form hands on; the others do nothing. */
    public interface Listener {
        default void onSuccess(SocialRequest track, DomikResult domikResult) {
        }

        default void onError(Exception e) {
        }

        default void onResult(AuthTrackState authTrackState) {
        }
    }
}
