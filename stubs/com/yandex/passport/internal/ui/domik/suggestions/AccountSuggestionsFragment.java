// Stand-in for the sign-in SDK's existing-account suggestions screen, missing from this checkout (the sign-in
// screens are not part of it): a plain fragment that keeps the arguments it was opened with.
package com.yandex.passport.internal.ui.domik.suggestions;

import androidx.fragment.app.Fragment;
import com.yandex.passport.internal.network.response.AccountSuggestion;
import com.yandex.passport.internal.ui.domik.DomikLoginInfo;

import java.util.List;

public class AccountSuggestionsFragment extends Fragment {
    public static final String TAG = "AccountSuggestionsFragment";

    public Object[] arguments;

    public static AccountSuggestionsFragment newInstance(DomikLoginInfo info, List<AccountSuggestion> suggestions) {
        AccountSuggestionsFragment fragment = new AccountSuggestionsFragment();
        fragment.arguments = new Object[]{info, suggestions};
        return fragment;
    }
}
