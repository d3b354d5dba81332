// Stand-in for the sign-in SDK's social registration name entry screen, missing from this checkout (the sign-in screens are
// not part of it): a plain fragment that keeps the arguments it was opened with.
package com.yandex.passport.internal.ui.domik.social.username;

import androidx.fragment.app.Fragment;
import com.yandex.passport.internal.ui.domik.social.SocialRequest;

public class SocialUsernameFragment extends Fragment {
    public static final String FRAGMENT_TAG = "SocialUsernameFragment";

    public Object[] arguments;

    public static SocialUsernameFragment newInstance(SocialRequest request) {
        SocialUsernameFragment fragment = new SocialUsernameFragment();
        fragment.arguments = new Object[]{request};
        return fragment;
    }
}
