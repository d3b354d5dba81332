/*
 * Tests sign-in, token and logout through the SDK against the sign-in server from the JobHost
 * rule. The private signIn calls the SDK's content provider directly with user credentials.
 * openRouter and openSignInScreens launch RouterActivity and then DomikActivity from the login
 * intent, and typeOnTheSignInScreens fills the two-step form. After a screen finishes, each test
 * hands its result to the router with receiveResult and reads the login result, the stored account
 * and its token. The account selector is checked once an account is stored, registration goes
 * through the phone path, and a social button opens a web view. Wrong-password cases check that no
 * account is stored.
 */
package com.yandex.strannik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.yandex.strannik.api.PassportLoginResult;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.ui.domik.DomikActivity;
import com.yandex.strannik.internal.ui.domik.selector.AccountSelectorActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.yandex.strannik.internal.ui.router.RouterActivity;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;

import com.yandex.strannik.api.Passport;
import com.yandex.strannik.api.PassportAccount;
import com.yandex.strannik.api.PassportApi;
import com.yandex.strannik.api.PassportUid;
import com.yandex.strannik.api.UserCredentials;
import com.yandex.strannik.api.exception.PassportAccountNotFoundException;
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

/** Sign in (on the sign-in screens RouterActivity opens, as Accounts.createLoginIntent starts them, and by the SDK call), silent re-login (a token from the stored account, no screen) and logout, as Accounts.kt calls the SDK. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SignInJobTest {
    /**
     * The rule supplies the sign-in server that accounts are created on and checked against.
     */
    @Rule
    public final JobHost host = new JobHost().withSignIn();
    /**
     * Shortcut to host.signIn, used to create accounts and to check tokens.
     */
    private SignInServerStandIn server;
    private PassportApi api;

    /**
     * Every test needs the provider registered and an API; the screen tests add the router on top.
     */
    @Before
    public void setUp() {
        server = host.signIn;
        Context context = RuntimeEnvironment.getApplication();
        // The rule sets the SDK's component up as App.kt does; the SDK's provider and the API as Accounts.init does.
        Robolectric.setupContentProvider(InternalProvider.class, "com.yandex.strannik.internal.provider." + context.getPackageName());
        // Created after the provider is registered, so the API's calls have a provider to reach.
        api = Passport.createPassportApi(context);
    }

    /**
     * Signs in through the provider's AuthorizeByUserCredentials method, with no screen; throws
     * when the sign-in is refused.
     */
    private void signIn(String login, String password) throws Exception {
        // UserCredentials is built from a Parcel, so the writes below must follow the order
        // createFromParcel reads them, or the fields land in the wrong slots.
        Parcel parcel = Parcel.obtain();
        parcel.writeString(login);
        parcel.writeString(password);
        // The environment is written as its numeric id, the production environment in every call
        // here.
        parcel.writeInt(com.yandex.strannik.internal.Environment.PRODUCTION.id);
        // Rewinds to the start so createFromParcel reads what was just written.
        parcel.setDataPosition(0);
        UserCredentials credentials = UserCredentials.CREATOR.createFromParcel(parcel);
        // The Parcel goes back to the pool once the credentials object is built.
        parcel.recycle();
        Bundle extras = new Bundle();
        // The credentials go under the extra key the provider method reads.
        extras.putParcelable("passport-user-credentials", credentials);
        // The cast reaches the client's providerClient, which calls the provider method by name
        // and returns its Bundle.
        Bundle result = ((PassportClient) api).providerClient.call(ProviderContract.Method.AuthorizeByUserCredentials, extras);
        // A refused sign-in must surface as an exception from signIn, which
        // wrongPasswordSignsNobodyIn relies on.
        new ProviderResult(result).throwIfUnknown();
    }

    @Test
    public void signInThenTokenWithoutScreenThenLogout() throws Exception {
        // The account exists only on the server until signIn stores it on the device.
        long uid = server.createAccount("anna", "secret", "Anna", "Petrova");
        PassportUid passportUid = PassportUid.Factory.from(Passport.PASSPORT_ENVIRONMENT_PRODUCTION, uid);

        signIn("anna", "secret");
        PassportAccount account = api.getAccount(passportUid);
        assertEquals(uid, account.getUid().getValue());

        // The token must be one the server itself accepts, not merely a non-empty string.
        String token = api.getToken(passportUid).getValue();
        assertTrue(server.isClientTokenValid(token));
        // Asked again, the SDK answers from its store without a new sign-in.
        assertEquals(token, api.getToken(passportUid).getValue());

        // Logout removes the account from the device, so getAccount must then throw.
        api.dropAccount(passportUid);
        try {
            api.getAccount(passportUid);
            // Reached only if logout left the account stored.
            fail("the account is still there after logout");
        } catch (PassportAccountNotFoundException expected) {
        }
    }


    /**
     * Set by openRouter; the tests later deliver screen results to it with receiveResult.
     */
    private ActivityController<RouterActivity> router;
    /**
     * Set by openSignInScreens; its intent launches DomikActivity and is the request that
     * receiveResult answers.
     */
    private ShadowActivity.IntentForResult signInScreens;

    /** Opens RouterActivity with the intent Accounts.createLoginIntent hands to the app's startActivityForCallback. */
    private void openRouter() {
        Context context = RuntimeEnvironment.getApplication();
        LoginProperties.Builder properties = new LoginProperties.Builder();
        // Same production filter as the uid lookups, so the router's result and the stored account
        // are in one environment.
        properties.setFilter(Passport.createPassportFilterBuilder().setPrimaryEnvironment(Passport.PASSPORT_ENVIRONMENT_PRODUCTION).build());
        Intent loginIntent = api.createLoginIntent(context, properties.build());
        // setup() runs the router up to resume, where it decides which screen to start.
        router = Robolectric.buildActivity(RouterActivity.class, loginIntent).setup();
    }

    /** Opens the sign-in screens as the app does. */
    private DomikActivity openSignInScreens() throws Exception {
        openRouter();
        // No account on the device yet: the router opens the sign-in screens.
        signInScreens = JobHost.waitForValue(() -> shadowOf(router.get()).getNextStartedActivityForResult());
        assertEquals(DomikActivity.class.getName(), signInScreens.intent.getComponent().getClassName());
        // DomikActivity is launched with the router's own intent, so it sees the router's extras.
        return Robolectric.buildActivity(DomikActivity.class, signInScreens.intent).setup().get();
    }

    /** Opens the sign-in screens and sends the login, then the password. */
    private DomikActivity typeOnTheSignInScreens(String login, String passwordText) throws Exception {
        DomikActivity domik = openSignInScreens();
        ((EditText) domik.findViewById(R.id.edit_login)).setText(login);
        // The form takes the login first; the password field exists only on the next step.
        domik.findViewById(R.id.button_next).performClick();
        // findViewById gives null until the password step is shown, so the test waits for the
        // field.
        EditText password = JobHost.waitForValue(() -> (EditText) domik.findViewById(R.id.edit_password));
        password.setText(passwordText);
        // Submits the password; the caller waits for whatever the sign-in leads to.
        domik.findViewById(R.id.button_next).performClick();
        return domik;
    }

    @Test
    public void signInOnTheSignInScreensTheAppOpens() throws Exception {
        long uid = server.createAccount("anna", "secret", "Anna", "Petrova");
        DomikActivity domik = typeOnTheSignInScreens("anna", "secret");
        // The screen finishes only after the server answers, so the test waits for isFinishing.
        JobHost.waitForValue(() -> domik.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(domik).getResultCode());

        // The router gets DomikActivity's result as the answer to its start request and then sets
        // its own result.
        shadowOf(router.get()).receiveResult(signInScreens.intent, shadowOf(domik).getResultCode(), shadowOf(domik).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(router.get()).getResultCode());
        // What Accounts.getUidFromIntent reads; the account is stored and has a token without a screen.
        PassportLoginResult loginResult = Passport.createPassportLoginResult(shadowOf(router.get()).getResultIntent());
        // The uid in the login result is the one the server assigned.
        assertEquals(uid, loginResult.getUid().getValue());
        PassportUid passportUid = PassportUid.Factory.from(Passport.PASSPORT_ENVIRONMENT_PRODUCTION, uid);
        assertEquals(uid, api.getAccount(passportUid).getUid().getValue());
        // A token is available for the stored account, and the server accepts it.
        assertTrue(server.isClientTokenValid(api.getToken(passportUid).getValue()));
    }

    @Test
    public void withAStoredAccountTheAppsLoginPicksItInTheAccountSelector() throws Exception {
        long uid = server.createAccount("anna", "secret", "Anna", "Petrova");
        // Stores an account through the provider first, so the router sees an account on the
        // device.
        signIn("anna", "secret");
        openRouter();
        // An account is on the device: the router opens the account selector.
        ShadowActivity.IntentForResult selectorStart = JobHost.waitForValue(() -> shadowOf(router.get()).getNextStartedActivityForResult());
        assertEquals(AccountSelectorActivity.class.getName(), selectorStart.intent.getComponent().getClassName());
        AccountSelectorActivity selector = Robolectric.buildActivity(AccountSelectorActivity.class, selectorStart.intent).setup().get();
        // Waits until the selector has an adapter with at least one item and, after layout, at
        // least one child view.
        RecyclerView list = JobHost.waitForValue(() -> {
            RecyclerView shown = selector.findViewById(R.id.recycler);
            if (shown == null || shown.getAdapter() == null || shown.getAdapter().getItemCount() == 0) {
                return null;
            }
            // The test's window gives the list no height: lay it out on a screen's worth so the tile is made.
            shown.measure(android.view.View.MeasureSpec.makeMeasureSpec(320, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY));
            // With an exact 320 by 480 size the list lays out and creates its first tile as a
            // child.
            shown.layout(0, 0, 320, 480);
            return shown.getChildCount() > 0 ? shown : null;
        });
        // The only stored account is the first tile; clicking it picks that account.
        list.getChildAt(0).performClick();
        JobHost.waitForValue(() -> selector.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());

        // The selector's result goes to the router as the answer to its start request, and the
        // router ends with the picked uid.
        shadowOf(router.get()).receiveResult(selectorStart.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(router.get()).getResultCode());
        assertEquals(uid, Passport.createPassportLoginResult(shadowOf(router.get()).getResultIntent()).getUid().getValue());
    }

    @Test
    public void createAccountOnTheIdentifierScreenRegistersAndSignsTheNewAccountIn() throws Exception {
        DomikActivity domik = openSignInScreens();
        // Registration goes through the phone button, not the login field.
        domik.findViewById(R.id.button_social_auth_phone).performClick();
        EditText phone = JobHost.waitForValue(() -> (EditText) domik.findViewById(R.id.edit_phone_number));
        phone.setText("+79001234567");
        domik.findViewById(R.id.button_next).performClick();
        // The name step appears only after the phone step is submitted.
        EditText firstName = JobHost.waitForValue(() -> (EditText) domik.findViewById(R.id.edit_first_name));
        firstName.setText("Vera");
        ((EditText) domik.findViewById(R.id.edit_last_name)).setText("Orlova");
        domik.findViewById(R.id.button_next).performClick();
        // The login and password step comes last; both fields are shown together.
        EditText login = JobHost.waitForValue(() -> (EditText) domik.findViewById(R.id.edit_login));
        login.setText("vera");
        EditText password = domik.findViewById(R.id.edit_password);
        password.setText("long-secret");
        password.requestFocus();
        domik.findViewById(R.id.button_next).performClick();
        JobHost.waitForValue(() -> domik.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(domik).getResultCode());

        // The router's result names the new account, which is read as a uid for the checks below.
        shadowOf(router.get()).receiveResult(signInScreens.intent, shadowOf(domik).getResultCode(), shadowOf(domik).getResultIntent());
        PassportUid uid = Passport.createPassportLoginResult(shadowOf(router.get()).getResultIntent()).getUid();
        // The new account is stored on the device with a token the server accepts.
        assertTrue(server.isClientTokenValid(api.getToken(uid).getValue()));
        // The account is the server's: its login and password sign in.
        api.dropAccount(uid);
        signIn("vera", "long-secret");
        // Signing in again restores the same uid that the registration made.
        assertEquals(uid.getValue(), api.getAccount(uid).getUid().getValue());
    }

    @Test
    public void aSocialButtonOnTheSignInScreensOpensTheSocialSignIn() throws Exception {
        DomikActivity domik = openSignInScreens();
        domik.findViewById(R.id.button_social_auth_vk).performClick();
        // A social button starts WebViewActivity from DomikActivity itself, not through the
        // router.
        ShadowActivity.IntentForResult social = JobHost.waitForValue(() -> shadowOf(domik).getNextStartedActivityForResult());
        assertEquals(com.yandex.strannik.internal.ui.webview.WebViewActivity.class.getName(), social.intent.getComponent().getClassName());
        // The sign-in screens stay open while the social sign-in runs.
        assertFalse(domik.isFinishing());
    }

    @Test
    public void aFingerTapsASocialButtonTheSignInScreensShow() throws Exception {
        DomikActivity domik = openSignInScreens();
        android.view.View vk = domik.findViewById(R.id.button_social_auth_vk);
        // The form shows once the wait for stored credentials is over.
        JobHost.waitFor(() -> domik.findViewById(R.id.edit_login).isShown());
        // JobHost.tap stands for a finger tap, unlike performClick in the other test.
        JobHost.tap(vk);
        ShadowActivity.IntentForResult social = JobHost.waitForValue(() -> shadowOf(domik).getNextStartedActivityForResult());
        assertEquals(com.yandex.strannik.internal.ui.webview.WebViewActivity.class.getName(), social.intent.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordOnTheSignInScreensShowsAnErrorAndStoresNoAccount() throws Exception {
        // The account exists on the server with a different password.
        long uid = server.createAccount("boris", "right", "Boris", "");
        DomikActivity domik = typeOnTheSignInScreens("boris", "wrong");
        // Waits until the error text view exists and is visible.
        android.widget.TextView error = JobHost.waitForValue(() -> {
            android.widget.TextView shown = domik.findViewById(R.id.text_error);
            return shown != null && shown.getVisibility() == android.view.View.VISIBLE ? shown : null;
        });
        assertTrue(error.getText().length() > 0);
        // A refused sign-in keeps the screens open for another try.
        assertFalse(domik.isFinishing());
        try {
            api.getAccount(PassportUid.Factory.from(Passport.PASSPORT_ENVIRONMENT_PRODUCTION, uid));
            // Reached only if the refused sign-in still stored the account.
            fail("an account was stored for a refused sign-in");
        } catch (PassportAccountNotFoundException expected) {
        }
    }

    @Test
    public void wrongPasswordSignsNobodyIn() throws Exception {
        long uid = server.createAccount("boris", "right", "Boris", "");
        try {
            // signIn must throw for a refused sign-in; any exception counts.
            signIn("boris", "wrong");
            fail("signed in with a wrong password");
        } catch (Exception expected) {
        }
        try {
            api.getAccount(PassportUid.Factory.from(Passport.PASSPORT_ENVIRONMENT_PRODUCTION, uid));
            // Reached only if a refused sign-in stored the account anyway.
            fail("an account was stored for a refused sign-in");
        } catch (PassportAccountNotFoundException expected) {
        }
    }
}
