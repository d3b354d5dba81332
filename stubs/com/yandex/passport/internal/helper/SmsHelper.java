// Stand-in for the sign-in SDK's request of a confirmation SMS for a registration's phone, missing from this
// checkout. The sign-in server is not part of this project: the request fails as the server being unreachable,
// which becomes the screen's error.
package com.yandex.passport.internal.helper;

import com.yandex.passport.internal.interaction.Interaction;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.response.SmsCodeSendingResult;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.RegTrack;

import java.io.IOException;

public class SmsHelper extends Interaction {
    public final ClientChooser clientChooser;
    public final LoginHelper loginHelper;
    public final DomikErrors errorMapper;
    public final Listener listener;

    public SmsHelper(ClientChooser clientChooser, LoginHelper loginHelper, DomikErrors errorMapper, Listener listener) {
        this.clientChooser = clientChooser;
        this.loginHelper = loginHelper;
        this.errorMapper = errorMapper;
        this.listener = listener;
    }

    public void requestSmsCode(RegTrack regTrack, String phoneNumber, String language) {
        errors.postValue(errorMapper.toEventError(new IOException("sign-in server is not available")));
    }

    public interface Listener {
        void onPhoneConfirmed(RegTrack regTrack);

        void onSmsCodeSent(RegTrack regTrack, SmsCodeSendingResult result);
    }
}
