// Stand-in for the sign-in SDK's login choice screen, missing from this checkout (the sign-in screens are
// not part of it): a plain fragment that keeps the arguments it was opened with.
package com.yandex.passport.internal.ui.domik.chooselogin;

import androidx.fragment.app.Fragment;
import com.yandex.passport.internal.helper.ChooseLoginHelper;
import com.yandex.passport.internal.ui.domik.DomikLoginInfo;

public class ChooseLoginFragment extends Fragment {
    public static final String FRAGMENT_TAG = "ChooseLoginFragment";

    public Object[] arguments;

    public static ChooseLoginFragment newInstance(DomikLoginInfo info) {
        ChooseLoginFragment fragment = new ChooseLoginFragment();
        fragment.arguments = new Object[]{info};
        return fragment;
    }

    /** The view model that owns the screen's login check. */
    public interface HelperProvider {
        ChooseLoginHelper getChooseLoginHelper();
    }
}
