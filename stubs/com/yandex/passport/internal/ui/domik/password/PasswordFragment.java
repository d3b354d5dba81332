// Stand-in for the sign-in SDK's password entry screen, missing from this checkout (the sign-in screens are
// not part of it): a plain fragment that keeps the arguments it was opened with.
package com.yandex.passport.internal.ui.domik.password;

import androidx.fragment.app.Fragment;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.domik.AuthTrack;

public class PasswordFragment extends Fragment {
    public static final String FRAGMENT_TAG = "PasswordFragment";

    public Object[] arguments;

    public static PasswordFragment newInstance(AuthTrack authTrack) {
        PasswordFragment fragment = new PasswordFragment();
        fragment.arguments = new Object[]{authTrack};
        return fragment;
    }

    /** The password step shown again with the error of the last try. */
    public static PasswordFragment newInstance(AuthTrack authTrack, EventError error) {
        PasswordFragment fragment = new PasswordFragment();
        fragment.arguments = new Object[]{authTrack, error};
        return fragment;
    }
}
