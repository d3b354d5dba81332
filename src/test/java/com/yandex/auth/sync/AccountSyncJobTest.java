/*
 * Checks that an account signed in through the SDK can be read by content URI from this app's
 * account sync provider. The rule supplies the sign-in server, and setUp registers the SDK's
 * internal provider and creates the API. signInAndOpenSyncProvider creates a server account and
 * signs in through that provider's call method with credentials built from a Parcel. It then
 * registers the sync provider and returns its authority. assertReadsTheStoredAccount queries a
 * path under that authority and compares the single row with the account stored in AccountManager.
 */
package com.yandex.auth.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import com.yandex.mobile.drive.core.YandexAccountCoreProvider;
import com.yandex.strannik.api.Passport;
import com.yandex.strannik.api.PassportApi;
import com.yandex.strannik.api.UserCredentials;
import com.yandex.strannik.internal.PassportConstants;
import com.yandex.strannik.internal.client.PassportClient;
import com.yandex.strannik.internal.provider.InternalProvider;
import com.yandex.strannik.internal.provider.ProviderContract;
import com.yandex.strannik.internal.provider.ProviderResult;
import com.yandex.strannik.standin.SignInServerStandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.JobHost;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Account sync: another sign-in app reads this app's signed-in accounts from the manifest's account provider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountSyncJobTest {
    @Rule
    public final JobHost host = new JobHost().withSignIn();
    private SignInServerStandIn server;
    private Context context;
    private PassportApi api;

    @Before
    public void setUp() {
        server = host.signIn;
        context = RuntimeEnvironment.getApplication();
        // The rule sets the SDK's component up as App.kt does; the SDK's provider and the API as Accounts.init does.
        Robolectric.setupContentProvider(InternalProvider.class, "com.yandex.strannik.internal.provider." + context.getPackageName());
        // The API's providerClient is what signs in below, through the provider just registered.
        api = Passport.createPassportApi(context);
    }

    @Test
    public void signedInAccountIsReadThroughTheSyncProvider() throws Exception {
        // A null projection leaves the choice of columns to the provider.
        assertReadsTheStoredAccount(signInAndOpenSyncProvider() + "/account", null);
    }

    /** The extended uri with the reader's own projection gives the account under the columns it names. */
    @Test
    public void extendedAccountIsReadWithTheReadersProjection() throws Exception {
        // Only the two named columns are asked for; the assertions read both of them by name.
        String[] projection = {AccountProvider.XTOKEN, AccountProvider.NAME};
        assertReadsTheStoredAccount(signInAndOpenSyncProvider() + "/account_extended", projection);
    }

    private void assertReadsTheStoredAccount(String path, String[] projection) {
        // Takes index 0 of the accounts of this type, so the sign-in before this call must have
        // stored at least one, else the array access throws.
        Account stored = AccountManager.get(context).getAccountsByType(PassportConstants.ACCOUNT_TYPE)[0];
        // try-with-resources closes the cursor even when an assertion inside fails.
        try (Cursor cursor = context.getContentResolver().query(Uri.parse("content://" + path), projection, null, null, null)) {
            assertEquals(1, cursor.getCount());
            assertTrue(cursor.moveToFirst());
            assertEquals(stored.name, cursor.getString(cursor.getColumnIndexOrThrow(AccountProvider.NAME)));
            String xtoken = cursor.getString(cursor.getColumnIndexOrThrow(AccountProvider.XTOKEN));
            // The token must be present, non-empty and not just a dash.
            assertFalse(xtoken == null || xtoken.isEmpty() || xtoken.equals("-"));
        }
    }

    /** Signs anna in through the SDK's provider and opens the sync provider; gives its authority. */
    private String signInAndOpenSyncProvider() throws Exception {
        server.createAccount("anna", "secret", "Anna", "Petrova");
        // Fields are written in the order the CREATOR reads them: login, password, then
        // environment id; setDataPosition(0) rewinds so reading starts at the first string.
        Parcel parcel = Parcel.obtain();
        parcel.writeString("anna");
        parcel.writeString("secret");
        parcel.writeInt(com.yandex.strannik.internal.Environment.PRODUCTION.id);
        parcel.setDataPosition(0);
        UserCredentials credentials = UserCredentials.CREATOR.createFromParcel(parcel);
        // Recycled after createFromParcel has read it.
        parcel.recycle();
        Bundle extras = new Bundle();
        // The credentials travel to the provider call in a Bundle under this key.
        extras.putParcelable("passport-user-credentials", credentials);
        // The raw call result is wrapped in ProviderResult, and throwIfUnknown is called before
        // the test goes on.
        new ProviderResult(((PassportClient) api).providerClient.call(ProviderContract.Method.AuthorizeByUserCredentials, extras)).throwIfUnknown();

        String authority = AccountProvider.getAccountProviderAuthority(context.getPackageName());
        // The sync provider is registered only after sign-in has stored the account, and its
        // authority is returned to build the query paths.
        Robolectric.setupContentProvider(YandexAccountCoreProvider.class, authority);
        return authority;
    }
}
