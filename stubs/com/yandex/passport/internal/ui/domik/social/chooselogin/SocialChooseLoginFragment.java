// Stand-in for the sign-in SDK's social registration login choice screen, missing from this checkout (the sign-in screens are
// not part of it): a plain fragment that keeps the arguments it was opened with.
package com.yandex.passport.internal.ui.domik.social.chooselogin;

import androidx.fragment.app.Fragment;
import com.yandex.passport.internal.ui.domik.social.SocialRequest;

public class SocialChooseLoginFragment extends Fragment {
    public static final String FRAGMENT_TAG = "SocialChooseLoginFragment";

    public Object[] arguments;

    public static SocialChooseLoginFragment newInstance(SocialRequest request) {
        SocialChooseLoginFragment fragment = new SocialChooseLoginFragment();
        fragment.arguments = new Object[]{request};
        return fragment;
    }
}
