/*
 * Holds the outcome of a login, an account Uid plus the action taken, and carries it between
 * components as a Bundle. toBundle writes the environment's integer value, the uid value and the
 * action's ordinal under fixed keys. Factory.fromBundle reads those keys back and rebuilds the Uid
 * through Environment.from, so writer and reader must agree on key names and on the enum order.
 * equals and hashCode compare both fields and treat null as a value.
 */
package com.yandex.strannik.internal;

import android.os.Bundle;

import com.yandex.strannik.api.PassportLoginAction;
import com.yandex.strannik.api.PassportLoginResult;

public final class LoginResult implements PassportLoginResult {

    /**
     * Factory's constructor is private and its fromBundle is static, so this instance only offers
     * access to that same static method.
     */
    public static final Factory factory = new Factory();

    public final Uid uid;

    public final PassportLoginAction loginAction;

    public static final LoginResult fromBundle(Bundle bundle) {
        return Factory.fromBundle(bundle);
    }

    public static final LoginResult create(Uid uid, PassportLoginAction loginAction) {
        return new LoginResult(uid, loginAction);
    }

    public LoginResult(Uid uid, PassportLoginAction loginAction) {
        this.uid = uid;
        this.loginAction = loginAction;
    }

    /**
     * Dereferences uid, its environment and loginAction, so each must be non-null here or a
     * NullPointerException is thrown.
     */
    public final Bundle toBundle() {
        final Bundle b = new Bundle();
        b.putInt("passport-login-result-environment", uid.environment.integerValue);
        b.putLong("passport-login-result-uid", uid.value);
        b.putInt("passport-login-action", loginAction.ordinal());
        return b;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoginResult)) {
            return false;
        } else {
            LoginResult otherTokenResult = (LoginResult)other;
            return (this.uid == null ? otherTokenResult.uid == null : this.uid.equals(otherTokenResult.uid))
                    && this.loginAction == otherTokenResult.loginAction;
        }
    }

    @Override
    public final int hashCode() {
        Uid uid = this.uid;
        // Matches equals: the uid hash times 31 plus the action hash, with 0 for null fields; for
        // example, uid hash 2 and action hash 5 give 67.
        int result = (uid != null ? uid.hashCode() : 0) * 31;
        PassportLoginAction loginAction = this.loginAction;
        return result + (loginAction != null ? loginAction.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LoginResult(uid=" + this.uid + ", loginAction=" + this.loginAction + ")";
    }

    public static final class Factory {
        private Factory() {}

        public static LoginResult fromBundle(Bundle bundle) {
            LoginResult loginResult;
            // Only the environment and uid keys are required; a missing action key makes getInt
            // return 0, which selects the first PassportLoginAction.
            if (bundle != null && bundle.containsKey("passport-login-result-environment") && bundle.containsKey("passport-login-result-uid")) {
                int environmentInt = bundle.getInt("passport-login-result-environment");
                long uidLong = bundle.getLong("passport-login-result-uid");

                int loginActionInt = bundle.getInt("passport-login-action");
                Uid uid = Uid.Companion.from(Environment.from(environmentInt), uidLong);
                // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException, so
                // stored bundles depend on the enum keeping its order.
                loginResult = new LoginResult(uid, PassportLoginAction.values()[loginActionInt]);
            } else {
                // A null bundle, or one missing either required key, fails with an exception
                // instead of returning null.
                throw (new RuntimeException("Fatal error: no passport-login-result-environment or passport-login-result-uid key in bundle"));
            }

            return loginResult;
        }
    }

    // PassportLoginResult's members.
    @Override
    public final Uid getUid() {
        return uid;
    }

    @Override
    public final PassportLoginAction getLoginAction() {
        return loginAction;
    }
}
