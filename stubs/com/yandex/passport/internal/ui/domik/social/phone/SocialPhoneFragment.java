// Stand-in for the sign-in SDK's social registration phone entry screen, missing from this checkout (the sign-in screens are
// not part of it): a plain fragment that keeps the arguments it was opened with.
package com.yandex.passport.internal.ui.domik.social.phone;

import androidx.fragment.app.Fragment;
import com.yandex.passport.internal.ui.domik.social.SocialRequest;

public class SocialPhoneFragment extends Fragment {
    public static final String FRAGMENT_TAG = "SocialPhoneFragment";

    public Object[] arguments;

    public static SocialPhoneFragment newInstance(SocialRequest request) {
        SocialPhoneFragment fragment = new SocialPhoneFragment();
        fragment.arguments = new Object[]{request};
        return fragment;
    }
}
