// Stand-in for the sign-in SDK's SMS code entry screen of a social registration, missing from this checkout (the
// sign-in screens are not part of it): a plain fragment that keeps the arguments it was opened with.
package com.yandex.passport.internal.ui.domik.social.sms;

import androidx.fragment.app.Fragment;
import com.yandex.passport.internal.ui.domik.social.SocialRequest;

public class SocialSmsHelper extends Fragment {
    public static final String TAG = "SocialSmsHelper";

    public Object[] arguments;

    public static SocialSmsHelper sendSms(SocialRequest request, long resendDelay) {
        SocialSmsHelper fragment = new SocialSmsHelper();
        fragment.arguments = new Object[]{request, resendDelay};
        return fragment;
    }
}
