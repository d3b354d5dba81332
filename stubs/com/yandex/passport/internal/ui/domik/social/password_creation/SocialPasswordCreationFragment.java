// Stand-in for the sign-in SDK's social registration password creation screen, missing from this checkout (the sign-in screens are
// not part of it): a plain fragment that keeps the arguments it was opened with.
package com.yandex.passport.internal.ui.domik.social.password_creation;

import androidx.fragment.app.Fragment;
import com.yandex.passport.internal.ui.domik.social.SocialRequest;

public class SocialPasswordCreationFragment extends Fragment {
    public static final String FRAGMENT_TAG = "SocialPasswordCreationFragment";

    public Object[] arguments;

    public static SocialPasswordCreationFragment newInstance(SocialRequest request) {
        SocialPasswordCreationFragment fragment = new SocialPasswordCreationFragment();
        fragment.arguments = new Object[]{request};
        return fragment;
    }
}
