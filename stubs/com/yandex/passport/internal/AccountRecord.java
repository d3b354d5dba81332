// Stand-in for the sign-in SDK's stored account row (uid and environment), missing from this checkout.
package com.yandex.passport.internal;

import android.accounts.AccountManager;
import android.os.Bundle;

public final class AccountRecord {
    public final long uid;
    public final Environment environment;
    public final String name;

    public AccountRecord(long uid, Environment environment, String name) {
        this.uid = uid;
        this.environment = environment;
        this.name = name;
    }

    /**
     * The account a sign-in screen ended with: its uid as the older SDK copy's screens put it in their result
     * (Uid.toBundle) and its name under AccountManager's key.
     */
    public static AccountRecord fromBundle(Bundle bundle) {
        com.yandex.strannik.internal.Uid uid = com.yandex.strannik.internal.Uid.fromBundle(bundle);
        return new AccountRecord(uid.value, Environment.from(uid.environment.id), bundle.getString(AccountManager.KEY_ACCOUNT_NAME));
    }

    /** Whether the account is this record's: the same uid number in the same environment. */
    public boolean isOf(AuthAccount account) {
        com.yandex.passport.internal.entities.Uid accountUid = account.getUid();
        return accountUid.value == uid && accountUid.environment == environment;
    }

    @Override
    public String toString() {
        return "AccountRecord{uid=" + uid + ", environment=" + environment + ", name=" + name + "}";
    }
}
