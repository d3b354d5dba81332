// Stand-in for the sign-in SDK's phone number step of a social registration (sends the confirmation SMS), missing
// from this checkout. The sign-in server is not part of this project; the compiled code only creates it with its
// view model's callbacks (failure, the server's answer, the SMS sent) and registers it there.
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.network.client.BrowserTokenProvider;
import com.yandex.passport.internal.network.response.PhoneAuthResult;
import com.yandex.passport.internal.ui.domik.social.SocialRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class SocialPhoneNumberHelper extends Interaction {
    public final BrowserTokenProvider browserTokenProvider;
    public final Function1<Exception, Unit> onError;
    public final Function2<SocialRequest, PhoneAuthResult, Unit> onResult;
    public final Function1<SocialRequest, Unit> onSmsSent;

    public SocialPhoneNumberHelper(BrowserTokenProvider browserTokenProvider, Function1<Exception, Unit> onError,
                                   Function2<SocialRequest, PhoneAuthResult, Unit> onResult,
                                   Function1<SocialRequest, Unit> onSmsSent) {
        this.browserTokenProvider = browserTokenProvider;
        this.onError = onError;
        this.onResult = onResult;
        this.onSmsSent = onSmsSent;
    }
}
