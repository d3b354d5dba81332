// Stand-in for the sign-in SDK's creator of the SMS code screen for a flow, missing from this checkout.
package com.yandex.passport.internal.ui.domik.base;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.network.response.PhoneAuthResult;
import com.yandex.passport.internal.network.response.SmsCodeSendingResult;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.DomikLoginInfo;
import com.yandex.passport.internal.ui.domik.sms.SmsFragment;

import java.util.concurrent.Callable;

public final class SmsFragmentCreator implements Callable<Fragment> {
    public final DomikLoginInfo info;
    public final PhoneAuthResult result;
    /** A registration's phone step instead: its track and the server's answer that the SMS was sent. */
    public final RegTrack regTrack;
    public final SmsCodeSendingResult sendingResult;

    public SmsFragmentCreator(DomikLoginInfo info, PhoneAuthResult result) {
        this.info = info;
        this.result = result;
        this.regTrack = null;
        this.sendingResult = null;
    }

    public SmsFragmentCreator(RegTrack regTrack, SmsCodeSendingResult sendingResult) {
        this.info = null;
        this.result = null;
        this.regTrack = regTrack;
        this.sendingResult = sendingResult;
    }

    @Override
    public Fragment call() {
        return regTrack != null ? SmsFragment.newInstance(regTrack, sendingResult) : SmsFragment.newInstance(info, result);
    }
}
