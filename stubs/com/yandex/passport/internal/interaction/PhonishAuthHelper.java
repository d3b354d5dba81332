// Stand-in for the sign-in SDK's sign-in as a phone-only account ("phonish") once the phone is confirmed, missing
// from this checkout. The sign-in server is not part of this project: start answers with the server being
// unreachable, as the screen's error.
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.DomikLoginInfo;
import com.yandex.passport.internal.ui.domik.DomikResult;

import java.io.IOException;

public class PhonishAuthHelper extends Interaction {
    public final LoginHelper loginHelper;
    public final DomikErrors errorMapper;
    public final Listener listener;

    public PhonishAuthHelper(LoginHelper loginHelper, DomikErrors errorMapper, Listener listener) {
        this.loginHelper = loginHelper;
        this.errorMapper = errorMapper;
        this.listener = listener;
    }

    public void start(DomikLoginInfo loginInfo) {
        errors.postValue(errorMapper.toEventError(new IOException("sign-in server is not available")));
    }

    public interface Listener {
        void onSuccess(DomikResult domikResult);
    }
}
