// Stand-in for the sign-in SDK's phone number entry screen, missing from this checkout (the sign-in screens are
// not part of it): a plain fragment that keeps the arguments it was opened with.
package com.yandex.passport.internal.ui.domik.phone_number;

import androidx.fragment.app.Fragment;
import com.yandex.passport.internal.ui.domik.DomikLoginInfo;

public class PhoneNumberFragment extends Fragment {
    public static final String FRAGMENT_TAG = "PhoneNumberFragment";

    public Object[] arguments;

    public static PhoneNumberFragment newInstance(DomikLoginInfo info) {
        PhoneNumberFragment fragment = new PhoneNumberFragment();
        fragment.arguments = new Object[]{info};
        return fragment;
    }
}
