// Stand-in for the sign-in SDK's captcha entry screen, missing from this checkout (the sign-in screens are
// not part of it): a plain fragment that keeps the arguments it was opened with.
package com.yandex.passport.internal.ui.domik.captcha;

import androidx.fragment.app.Fragment;
import com.yandex.passport.internal.ui.domik.AuthTrack;

public class CaptchaFragment extends Fragment {
    public static final String FRAGMENT_TAG = "CaptchaFragment";

    public Object[] arguments;

    public static CaptchaFragment newInstance(AuthTrack authTrack, String captchaUrl) {
        CaptchaFragment fragment = new CaptchaFragment();
        fragment.arguments = new Object[]{authTrack, captchaUrl};
        return fragment;
    }
}
