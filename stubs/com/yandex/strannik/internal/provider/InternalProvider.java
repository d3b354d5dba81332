package com.yandex.strannik.internal.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.strannik.R;
import com.yandex.strannik.api.UserCredentials;
import com.yandex.strannik.internal.AccountFilter;
import com.yandex.strannik.internal.AuthorizationResult;
import com.yandex.strannik.internal.ClientCredentials2;
import com.yandex.strannik.internal.Code;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.client.AccountDetails;
import com.yandex.strannik.internal.di.ComponentHolder;

import java.util.ArrayList;

// Stand-in for the sign-in SDK's InternalProvider (the maker's class, missing from the checkout): the
// content provider the app's PassportClient calls by method name (ProviderContract.Method); it runs
// each call through the SDK's AccountOperations and hands back a bundle, or the exception under
// "exception" as ProviderResult reads it.
public final class InternalProvider extends ContentProvider {
    /** Set once the provider is created in this process. */
    public static volatile boolean isCreated;
    /** Set when this process is the one the provider is declared to run in. */
    public static volatile boolean isInPassportProcess;

    @Override
    public boolean onCreate() {
        isCreated = true;
        String processSuffix = getContext().getString(R.string.passport_process_name);
        isInPassportProcess = processSuffix.length() > 0;
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        try {
            return dispatch(ProviderContract.Method.valueOf(method), extras == null ? new Bundle() : extras);
        } catch (Exception e) {
            return ProviderResult.toBundle(e);
        }
    }

    private Bundle dispatch(ProviderContract.Method method, Bundle extras) throws Exception {
        AccountOperations operations = ComponentHolder.getComponent().providerAccessManagerFactory();
        Bundle result = new Bundle();
        switch (method) {
            case Echo:
                result.putAll(extras);
                return result;
            case GetAccountByUid:
                return operations.getAccountByUid(Uid.fromBundle(extras)).toBundle();
            case GetAccountByName:
                return operations.getAccountByName(extras.getString("account-name")).toBundle();
            case GetCurrentAccount: {
                AccountDetails current = operations.getCurrentAccount();
                return current == null ? result : current.toBundle();
            }
            case SetCurrentAccount:
                operations.setCurrentAccount(Uid.fromBundle(extras));
                return result;
            case GetAccountsList: {
                extras.setClassLoader(AccountFilter.class.getClassLoader());
                AccountFilter filter = extras.getParcelable("passport-filter");
                ArrayList<AccountDetails> accounts = operations.getAccountsList(filter);
                result.putParcelableArrayList("passport-account-list", accounts);
                return result;
            }
            case GetToken: {
                AuthorizationResult token = operations.getToken(Uid.fromBundle(extras));
                return token.toBundle();
            }
            case GetCodeByUid: {
                Uid uid = Uid.fromBundle(extras);
                ClientCredentials2 credentials = ClientCredentials2.fromBundle(extras);
                Code code = credentials != null ? operations.exchangeForAmCode(uid, credentials) : operations.getCodeForAccount(uid);
                return code.toBundle();
            }
            case DropToken:
                operations.dropClientToken2(extras.getString("client-token"));
                return result;
            case DropAllTokensByUid:
                operations.dropClientTokenForAccount(Uid.fromBundle(extras));
                return result;
            case Logout:
                operations.logoutAccount(Uid.fromBundle(extras));
                return result;
            case RemoveAccount:
                operations.removeAccountIfAllowed(Uid.fromBundle(extras));
                return result;
            case AuthorizeByUserCredentials: {
                extras.setClassLoader(UserCredentials.class.getClassLoader());
                UserCredentials credentials = extras.getParcelable("passport-user-credentials");
                return operations.loginWithCredentials(credentials).toBundle();
            }
            case CorruptMasterToken:
                operations.markMasterTokenInvalid(Uid.fromBundle(extras));
                return result;
            case DowngradeAccount:
                operations.downgradeAccount(Uid.fromBundle(extras));
                return result;
            case DropLinkage:
                operations.dropLinkage(Uid.fromBundle(extras));
                return result;
            case PerformSync:
                operations.syncAccount(Uid.fromBundle(extras));
                return result;
            case GetDebugJSon:
                result.putString("debug-json", operations.getDebugInfo());
                return result;
            default:
                throw new UnsupportedOperationException("Method " + method + " is not served by this provider");
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
