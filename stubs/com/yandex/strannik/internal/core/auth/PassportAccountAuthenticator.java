package com.yandex.strannik.internal.core.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

// Stand-in for the sign-in SDK's account authenticator (the maker's class, missing from the
// checkout): the system's "add account" for the SDK's account type opens the sign-in screens; the
// SDK hands out tokens through its own client, not through the account manager.
public final class PassportAccountAuthenticator extends AbstractAccountAuthenticator {
    public final Context context;

    public PassportAccountAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        // The sign-in screens start at RouterActivity (named here, so the core does not depend on the UI classes).
        Intent intent = new Intent().setClassName(context, "com.yandex.strannik.internal.ui.router.RouterActivity");
        intent.setAction("com.yandex.strannik.ACTION_SYSTEM_ADD_ACCOUNT");
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle result = new Bundle();
        result.putParcelable(AccountManager.KEY_INTENT, intent);
        return result;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return error(AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION, "editProperties");
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return error(AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION, "confirmCredentials");
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return error(AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION, "Tokens are issued by the sign-in client");
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return error(AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION, "updateCredentials");
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        Bundle result = new Bundle();
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, features == null || features.length == 0);
        return result;
    }

    private static Bundle error(int code, String message) {
        Bundle result = new Bundle();
        result.putInt(AccountManager.KEY_ERROR_CODE, code);
        result.putString(AccountManager.KEY_ERROR_MESSAGE, message);
        return result;
    }
}
