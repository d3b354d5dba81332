// Stand-in for the sign-in SDK's social registration password choice screen, missing from this checkout (the sign-in screens are
// not part of it): a plain fragment that keeps the arguments it was opened with.
package com.yandex.passport.internal.ui.domik.social.choosepassword;

import androidx.fragment.app.Fragment;
import com.yandex.passport.internal.ui.domik.social.SocialRequest;

public class SocialChoosePasswordFragment extends Fragment {
    public static final String FRAGMENT_TAG = "SocialChoosePasswordFragment";

    public Object[] arguments;

    public static SocialChoosePasswordFragment newInstance(SocialRequest request) {
        SocialChoosePasswordFragment fragment = new SocialChoosePasswordFragment();
        fragment.arguments = new Object[]{request};
        return fragment;
    }
}
