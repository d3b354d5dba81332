// Stand-in for the sign-in SDK's one-time password entry screen, missing from this checkout (the sign-in screens are
// not part of it): a plain fragment that keeps the arguments it was opened with.
package com.yandex.passport.internal.ui.domik.totp;

import androidx.fragment.app.Fragment;
import com.yandex.passport.internal.ui.domik.AuthTrack;

public class TotpFragment extends Fragment {
    public static final String FRAGMENT_TAG = "TotpFragment";

    public Object[] arguments;

    public static TotpFragment newInstance(AuthTrack authTrack) {
        TotpFragment fragment = new TotpFragment();
        fragment.arguments = new Object[]{authTrack};
        return fragment;
    }
}
