// Stand-in for the sign-in SDK's SMS code screen, missing from this checkout (the sign-in screens are not part
// of it): a plain fragment that keeps the arguments it was opened with.
package com.yandex.passport.internal.ui.domik.sms;

import androidx.fragment.app.Fragment;
import com.yandex.passport.internal.network.response.PhoneAuthResult;
import com.yandex.passport.internal.network.response.SmsCodeSendingResult;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.DomikLoginInfo;

public class SmsFragment extends Fragment {
    public static final String FRAGMENT_TAG = "SmsFragment";

    public Object[] arguments;

    public static SmsFragment newInstance(DomikLoginInfo info, PhoneAuthResult result) {
        SmsFragment fragment = new SmsFragment();
        fragment.arguments = new Object[]{info, result};
        return fragment;
    }

    /** The code step of a registration's phone. */
    public static SmsFragment newInstance(RegTrack regTrack, SmsCodeSendingResult result) {
        SmsFragment fragment = new SmsFragment();
        fragment.arguments = new Object[]{regTrack, result};
        return fragment;
    }
}
