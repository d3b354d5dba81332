// Stand-in for the sign-in SDK's name entry screen, missing from this checkout (the sign-in screens are
// not part of it): a plain fragment that keeps the arguments it was opened with.
package com.yandex.passport.internal.ui.domik.username;

import androidx.fragment.app.Fragment;
import com.yandex.passport.internal.ui.domik.DomikLoginInfo;

public class UsernameFragment extends Fragment {
    public static final String FRAGMENT_TAG = "UsernameFragment";

    public Object[] arguments;

    public static UsernameFragment newInstance(DomikLoginInfo info) {
        UsernameFragment fragment = new UsernameFragment();
        fragment.arguments = new Object[]{info};
        return fragment;
    }
}
