// Stand-in for the sign-in SDK's stored account row (uid and environment), missing from this checkout. The newer
// copy's screens also read it as an account's uid (its number as value, its environment, a PassportUid): both
// number fields hold the same value.
package com.yandex.passport.internal;

import android.accounts.AccountManager;
import android.os.Bundle;

import com.yandex.passport.api.PassportEnvironment;
import com.yandex.passport.api.PassportUid;

public final class AccountRecord implements PassportUid {
    public static final Factory Companion = new Factory();

    public final long uid;
    public final long value;
    public final Environment environment;
    public final String name;

    public AccountRecord(long uid, Environment environment, String name) {
        this.uid = uid;
        this.value = uid;
        this.environment = environment;
        this.name = name;
    }

    public static final class Factory {
        /** The uid with this number in this environment (no account name known). */
        public AccountRecord from(Environment environment, long value) {
            return new AccountRecord(value, environment, null);
        }
    }

    @Override
    public PassportEnvironment getEnvironment() {
        return environment;
    }

    @Override
    public long getValue() {
        return value;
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
