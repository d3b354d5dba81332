package com.yandex.strannik.internal.util;

import android.os.Bundle;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AccountRecord;
import com.yandex.strannik.internal.ui.domik.DomikResult;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the sign-in SDK's bundle helpers (the maker's, missing from the checkout): accounts
// and sign-in results in and out of bundles, as the screens pass them on.
public final class BundleUtil {
    private static final String[] KEYS = {"name", "master-token", "uid", "user-info-body", "user-info-meta",
            "stash", "account-type", "affinity", "extra-data"};
    private static final String ACCOUNTS = "master-accounts";

    private BundleUtil() {
    }

    public static Bundle toBundle(DomikResult result) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(DomikResult.KEY, result);
        return bundle;
    }

    public static Bundle toBundle(AccountInfo account) {
        AccountRecord record = account.toLegacyAccountRecord();
        String[] values = {record.name, record.masterTokenValue, record.uid, record.userInfoBody, record.userInfoMeta,
                record.stash, record.accountType, record.affinity, record.extraData};
        Bundle bundle = new Bundle();
        for (int i = 0; i < KEYS.length; i++) {
            bundle.putString("master-account-" + KEYS[i], values[i]);
        }
        return bundle;
    }

    public static AccountInfo accountFromBundle(Bundle bundle) {
        String[] v = new String[KEYS.length];
        for (int i = 0; i < KEYS.length; i++) {
            v[i] = bundle.getString("master-account-" + KEYS[i]);
        }
        return new AccountRecord(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8]).getAccountInfo();
    }

    public static Bundle toBundle(List<AccountInfo> accounts) {
        ArrayList<Bundle> list = new ArrayList<>(accounts.size());
        for (AccountInfo account : accounts) {
            list.add(toBundle(account));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ACCOUNTS, list);
        return bundle;
    }

    public static List<AccountInfo> accountsFromBundle(Bundle bundle) {
        List<AccountInfo> accounts = new ArrayList<>();
        ArrayList<Bundle> list = bundle.getParcelableArrayList(ACCOUNTS);
        if (list != null) {
            for (Bundle item : list) {
                AccountInfo account = accountFromBundle(item);
                if (account != null) {
                    accounts.add(account);
                }
            }
        }
        return accounts;
    }
}
