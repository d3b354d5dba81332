// Stand-in for the sign-in SDK's creator of the SMS code screen for a flow, missing from this checkout.
package com.yandex.passport.internal.ui.domik.base;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.network.response.PhoneAuthResult;
import com.yandex.passport.internal.ui.domik.DomikLoginInfo;
import com.yandex.passport.internal.ui.domik.sms.SmsFragment;

import java.util.concurrent.Callable;

public final class SmsFragmentCreator implements Callable<Fragment> {
    public final DomikLoginInfo info;
    public final PhoneAuthResult result;

    public SmsFragmentCreator(DomikLoginInfo info, PhoneAuthResult result) {
        this.info = info;
        this.result = result;
    }

    @Override
    public Fragment call() {
        return SmsFragment.newInstance(info, result);
    }
}
