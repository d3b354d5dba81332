// Stand-in for the sign-in SDK's phone number sign-in interaction, missing from this checkout. The sign-in server is not part of this
// project; the compiled code only creates it and registers it with its view model.
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.network.client.BrowserTokenProvider;
import com.yandex.passport.internal.network.response.PhoneAuthResult;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.DomikLoginInfo;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

public class PhoneNumberInteractor extends Interaction {
    public final BrowserTokenProvider browserTokenProvider;
    public final LoginHelper loginHelper;
    public final SingleLiveEvent<EventError> screenErrors;
    public final DomikErrors errorMapper;
    public final Listener listener;

    public PhoneNumberInteractor(BrowserTokenProvider browserTokenProvider, LoginHelper loginHelper,
                                 SingleLiveEvent<EventError> screenErrors, Listener listener) {
        this.browserTokenProvider = browserTokenProvider;
        this.loginHelper = loginHelper;
        this.screenErrors = screenErrors;
        this.errorMapper = null;
        this.listener = listener;
    }

    /** The form the SMS step creates: failures are mapped to its screen's errors by the step's error mapper. */
    public PhoneNumberInteractor(BrowserTokenProvider browserTokenProvider, LoginHelper loginHelper,
                                 DomikErrors errorMapper, Listener listener) {
        this.browserTokenProvider = browserTokenProvider;
        this.loginHelper = loginHelper;
        this.screenErrors = null;
        this.errorMapper = errorMapper;
        this.listener = listener;
    }

    public interface Listener {
        void onSuccess(DomikLoginInfo loginInfo);

        void onSmsSent(DomikLoginInfo loginInfo, PhoneAuthResult phoneAuthResult);
    }
}
