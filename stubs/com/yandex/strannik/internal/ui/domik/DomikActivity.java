package com.yandex.strannik.internal.ui.domik;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.ui.base.BackStackHost;
import com.yandex.strannik.internal.ui.base.FragmentInfo;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the sign-in SDK's sign-in screen (the maker's activity, missing from the checkout): it
// is opened with the sign-in properties, the accounts on the device and the account to sign in again,
// and, having no sign-in form of its own, closes as a user who leaves the screen would.
public class DomikActivity extends BackStackHost {
    public static final String KEY_ACCOUNT_UIDS = "master-account-uids";
    public static final String KEY_CURRENT_ACCOUNT = "current-account";
    public static final String KEY_IS_RELOGIN = "is_relogin";
    public static final String KEY_FROM_ROUTER = "from_router";

    public static Intent createIntent(Context context, LoginProperties loginProperties, List<AccountInfo> accounts,
                                      AccountInfo currentAccount, boolean isRelogin, boolean fromRouter) {
        Intent intent = new Intent(context, DomikActivity.class);
        intent.putExtras(loginProperties.toBundle());
        ArrayList<Uid> uids = new ArrayList<>();
        for (AccountInfo account : accounts) {
            uids.add(account.getUid());
        }
        intent.putParcelableArrayListExtra(KEY_ACCOUNT_UIDS, uids);
        if (currentAccount != null) {
            intent.putExtra(KEY_CURRENT_ACCOUNT, currentAccount.getUid());
        }
        intent.putExtra(KEY_IS_RELOGIN, isRelogin);
        intent.putExtra(KEY_FROM_ROUTER, fromRouter);
        return intent;
    }

    /** Shows the screen (in place of the current one, kept on the back stack), or goes one screen back. */
    public void showFragment(FragmentInfo info) {
        if (info.callable == null) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        Fragment fragment;
        try {
            fragment = info.callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (info.animation != null) {
            transaction.setCustomAnimations(info.animation[0], info.animation[1], info.animation[2], info.animation[3]);
        }
        transaction
                .replace(android.R.id.content, fragment, info.name)
                .addToBackStack(info.name)
                .commit();
    }

    /** The user leaves the sign-in without an account. */
    public void close() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
