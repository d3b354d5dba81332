// Stand-in for the sign-in SDK's login entry screen, missing from this checkout (the sign-in screens are
// not part of it): a plain fragment that keeps the arguments it was opened with.
package com.yandex.passport.internal.ui.domik.identifier;

import androidx.fragment.app.Fragment;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.EventError;

public class LoginFragment extends Fragment {
    public static final String FRAGMENT_TAG = "LoginFragment";

    public Object[] arguments;

    public static LoginFragment newInstance(AuthTrack authTrack, EventError message) {
        LoginFragment fragment = new LoginFragment();
        fragment.arguments = new Object[]{authTrack, message};
        return fragment;
    }
}
