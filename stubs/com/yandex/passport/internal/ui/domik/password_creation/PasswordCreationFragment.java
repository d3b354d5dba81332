// Stand-in for the sign-in SDK's password creation screen, missing from this checkout (the sign-in screens are
// not part of it): a plain fragment that keeps the arguments it was opened with.
package com.yandex.passport.internal.ui.domik.password_creation;

import androidx.fragment.app.Fragment;
import com.yandex.passport.internal.ui.domik.DomikLoginInfo;

public class PasswordCreationFragment extends Fragment {
    public static final String FRAGMENT_TAG = "PasswordCreationFragment";

    public Object[] arguments;

    public static PasswordCreationFragment newInstance(DomikLoginInfo info) {
        PasswordCreationFragment fragment = new PasswordCreationFragment();
        fragment.arguments = new Object[]{info};
        return fragment;
    }
}
