// Stand-in for the sign-in SDK's SMS code screen of phone binding, missing from this checkout (the sign-in
// screens are not part of it): a plain fragment; its arguments come through setArguments.
package com.yandex.passport.internal.ui.bind_phone.sms;

import androidx.fragment.app.Fragment;

public class BindPhoneSmsFragment extends Fragment {
    public static final String FRAGMENT_TAG = "BindPhoneSmsFragment";
}
