// Stand-in for the sign-in SDK's password strength check interaction, missing from this checkout. The sign-in server is not part of this
// project; the compiled code only creates it and registers it with its view model.
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.network.client.BrowserTokenProvider;

public class PasswordCreationRequest extends Interaction {
    public final BrowserTokenProvider browserTokenProvider;

    public PasswordCreationRequest(BrowserTokenProvider browserTokenProvider) {
        this.browserTokenProvider = browserTokenProvider;
    }
}
