/*
 * Tests sign-in with a mail account of another provider. openGimapScreen registers the SDK's
 * content provider, creates the API and builds a login intent with the MAILISH_OTHER social
 * configuration. It then runs RouterActivity, checks that the router started MailGIMAPActivity for
 * a result, and runs that screen with the started intent. signIn types the address and password,
 * clicks sign-in and waits for the screen to finish with RESULT_OK. Tests then hand that result
 * back to the router through receiveResult and check the router's result, the stored account, or
 * the next screen the router starts. Accounts are created on the sign-in server the JobHost rule
 * provides as host.signIn.
 */
package com.yandex.strannik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.yandex.strannik.api.Passport;
import com.yandex.strannik.api.PassportApi;
import com.yandex.strannik.api.PassportSocialConfiguration;
import com.yandex.strannik.api.PassportUid;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.client.AccountDetails;
import com.yandex.strannik.internal.provider.InternalProvider;
import com.yandex.strannik.internal.ui.router.RouterActivity;
import com.yandex.strannik.internal.ui.social.gimap.MailGIMAPActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;


import app.JobHost;

/** Sign-in by a mail account of another provider: the router opens the mail (gimap) sign-in, whose address and password sign in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GimapSignInJobTest {
    /**
     * withSignIn gives the rule the sign-in server that tests reach as host.signIn.
     */
    @Rule
    public final JobHost host = new JobHost().withSignIn();


    /**
     * Set by openGimapScreen; tests use the API afterwards to read stored accounts.
     */
    private PassportApi api;
    /**
     * Kept so a test can deliver the gimap screen's result to the router after signing in.
     */
    private ActivityController<RouterActivity> router;
    /**
     * The router's start request; its intent is both the gimap screen's launch intent and the
     * request that receiveResult answers.
     */
    private ShadowActivity.IntentForResult started;

    /** The app's sign-in asked for a mail account of another provider: the router opens the gimap screen. */
    private MailGIMAPActivity openGimapScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The provider's authority is built from the app's package name, so it matches whatever
        // package the test application has.
        Robolectric.setupContentProvider(InternalProvider.class, "com.yandex.strannik.internal.provider." + context.getPackageName());
        api = Passport.createPassportApi(context);
        LoginProperties.Builder properties = new LoginProperties.Builder();
        // Production is the primary environment, matching the PassportUid lookups the tests make.
        properties.setFilter(Passport.createPassportFilterBuilder().setPrimaryEnvironment(Passport.PASSPORT_ENVIRONMENT_PRODUCTION).build());
        // With MAILISH_OTHER the router chooses the gimap screen, as the assertion below checks.
        properties.socialConfiguration = PassportSocialConfiguration.MAILISH_OTHER;
        router = Robolectric.buildActivity(RouterActivity.class, api.createLoginIntent(context, properties.build())).setup();
        // getNextStartedActivityForResult gives null until the router has started a screen, hence
        // the wait for a non-null value.
        started = JobHost.waitForValue(() -> shadowOf(router.get()).getNextStartedActivityForResult());
        assertEquals(MailGIMAPActivity.class.getName(), started.intent.getComponent().getClassName());
        // The screen is launched with the router's own intent, so it sees the extras the router
        // put there.
        return Robolectric.buildActivity(MailGIMAPActivity.class, started.intent).setup().get();
    }

    /**
     * Waits for the screen to finish and asserts RESULT_OK, so every caller continues only after a
     * successful hand-back.
     */
    private static void signIn(MailGIMAPActivity gimap, String email, String password) throws Exception {
        ((EditText) gimap.findViewById(R.id.edit_login)).setText(email);
        ((EditText) gimap.findViewById(R.id.edit_password)).setText(password);
        gimap.findViewById(R.id.button_sign_in).performClick();
        // The sign-in finishes the screen only after further main-thread work, so the test waits
        // for isFinishing.
        JobHost.waitForValue(gimap::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(gimap).getResultCode());
    }

    @Test
    public void mailAddressAndPasswordSignInOnTheGimapScreen() throws Exception {
        MailGIMAPActivity gimap = openGimapScreen();
        // The account exists on the server only; the device stores nothing until the screen signs
        // in.
        long uid = host.signIn.createAccount("anna@example.org", "secret", "Anna", "Petrova");
        signIn(gimap, "anna@example.org", "secret");

        // Delivers the gimap screen's result to the router as the answer to its start request; the
        // router then sets its own result.
        shadowOf(router.get()).receiveResult(started.intent, shadowOf(gimap).getResultCode(), shadowOf(gimap).getResultIntent());
        Intent result = shadowOf(router.get()).getResultIntent();
        // The uid in the router's result is the one the server assigned.
        assertEquals(uid, Passport.createPassportLoginResult(result).getUid().getValue());
        // The account was stored on the device, not just returned in the result.
        assertEquals(uid, api.getAccount(PassportUid.Factory.from(Passport.PASSPORT_ENVIRONMENT_PRODUCTION, uid)).getUid().getValue());
    }

    @Test
    public void aMailishAccountSignedInOnTheGimapScreenKeepsItsSocialCode() throws Exception {
        MailGIMAPActivity gimap = openGimapScreen();
        // Unlike createAccount, this makes a mailish account on the server.
        long uid = host.signIn.createMailishAccount("anna@example.org", "secret", "Anna", "Petrova");
        signIn(gimap, "anna@example.org", "secret");

        AccountDetails account = (AccountDetails) api.getAccount(PassportUid.Factory.from(Passport.PASSPORT_ENVIRONMENT_PRODUCTION, uid));
        // The cast to AccountDetails reaches the social provider code, which stays "other",
        // matching the MAILISH_OTHER configuration.
        assertEquals("other", account.socialProviderCode);
    }

    @Test
    public void anAddressOfAProviderWithItsOwnSignInGoesBackToTheRouterForIt() throws Exception {
        MailGIMAPActivity gimap = openGimapScreen();
        // No account is created: this address belongs to a provider with its own sign-in, and the
        // screen still finishes with RESULT_OK, handing the case back.
        signIn(gimap, "anna@gmail.com", "secret");

        // The router signs in again with that provider's social configuration, on the sign-in screens.
        shadowOf(router.get()).receiveResult(started.intent, shadowOf(gimap).getResultCode(), shadowOf(gimap).getResultIntent());
        // The router starts another screen rather than finishing.
        ShadowActivity.IntentForResult next = JobHost.waitForValue(() -> shadowOf(router.get()).getNextStartedActivityForResult());
        // The new start carries LoginProperties whose social configuration is that provider's own
        // mailish configuration, not MAILISH_OTHER.
        assertEquals(PassportSocialConfiguration.MAILISH_GOOGLE, LoginProperties.fromBundle(next.intent.getExtras()).socialConfiguration);
    }
}
