package com.yandex.strannik.internal.ui.social;

import androidx.fragment.app.Fragment;

import com.yandex.strannik.internal.AccountInfo;

// Stand-in for the sign-in SDK's mail password sign-in screen (the maker's, missing from the checkout; never taken from a registry).
// A plain screen stand-in: it keeps whether its field has focus, and its dialog's button closes it.
public class MailPasswordLoginFragment extends Fragment {
    public boolean fieldFocused;

    /** The screen that hosts this one, told when an account has signed in. */
    public interface Listener {
        void onLoginSuccess(AccountInfo accountInfo);
    }

    public static void onFieldFocusChanged(MailPasswordLoginFragment fragment, boolean focused) {
        fragment.fieldFocused = focused;
    }

    public static void onDialogButtonClicked(MailPasswordLoginFragment fragment) {
        fragment.getParentFragmentManager().popBackStack();
    }
}
