package com.yandex.strannik.internal.core.announcing;

import android.content.Intent;

import com.yandex.strannik.internal.AccountChanges;
import com.yandex.strannik.internal.AccountRecord;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the sign-in SDK's AccountChange (the maker's class, missing from the checkout): one
// added, updated or removed account, as the broadcast that tells the app its accounts changed.
public final class AccountChange {
    public static final String ACTION = "com.yandex.accounts.LOGIN_ACCOUNTS_CHANGED";

    public final String kind;
    public final String accountName;

    public AccountChange(String kind, String accountName) {
        this.kind = kind;
        this.accountName = accountName;
    }

    public static List<AccountChange> from(AccountChanges changes) {
        List<AccountChange> result = new ArrayList<>();
        for (AccountRecord record : changes.added) {
            result.add(new AccountChange("added", record.name));
        }
        for (AccountRecord record : changes.updated) {
            result.add(new AccountChange("updated", record.name));
        }
        for (AccountRecord record : changes.removed) {
            result.add(new AccountChange("removed", record.name));
        }
        return result;
    }

    public Intent toIntent() {
        Intent intent = new Intent(ACTION);
        intent.putExtra("kind", kind);
        intent.putExtra("account_name", accountName);
        return intent;
    }
}
