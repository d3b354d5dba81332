// Stand-in for the sign-in SDK's "was this sign-in you?" screen, missing from this checkout (the sign-in
// screens are not part of it): a plain fragment; its arguments come through setArguments.
package com.yandex.passport.internal.ui.suspicious;

import androidx.fragment.app.Fragment;

public class SuspiciousEnterFragment extends Fragment {
}
