package com.yandex.strannik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.yandex.strannik.api.Passport;
import com.yandex.strannik.api.PassportApi;
import com.yandex.strannik.api.PassportSocialConfiguration;
import com.yandex.strannik.api.PassportUid;
import com.yandex.strannik.internal.LoginProperties;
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

import java.util.concurrent.Callable;

import app.JobHost;

/** Job 1, by a mail account of another provider: the router opens the mail (gimap) sign-in, whose address and password sign in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GimapSignInJobTest {
    @Rule
    public final JobHost host = new JobHost().withSignIn();

    private static <T> T waitFor(Callable<T> value) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.call();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void mailAddressAndPasswordSignInOnTheGimapScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InternalProvider.class, "com.yandex.strannik.internal.provider." + context.getPackageName());
        PassportApi api = Passport.createPassportApi(context);
        long uid = host.signIn.createAccount("anna@example.org", "secret", "Anna", "Petrova");

        LoginProperties.Builder properties = new LoginProperties.Builder();
        properties.setFilter(Passport.createPassportFilterBuilder().setPrimaryEnvironment(Passport.PASSPORT_ENVIRONMENT_PRODUCTION).build());
        properties.socialConfiguration = PassportSocialConfiguration.MAILISH_OTHER;
        ActivityController<RouterActivity> router = Robolectric.buildActivity(RouterActivity.class, api.createLoginIntent(context, properties.build())).setup();
        ShadowActivity.IntentForResult started = waitFor(() -> shadowOf(router.get()).getNextStartedActivityForResult());
        assertEquals(MailGIMAPActivity.class.getName(), started.intent.getComponent().getClassName());

        MailGIMAPActivity gimap = Robolectric.buildActivity(MailGIMAPActivity.class, started.intent).setup().get();
        ((EditText) gimap.findViewById(R.id.edit_login)).setText("anna@example.org");
        ((EditText) gimap.findViewById(R.id.edit_password)).setText("secret");
        gimap.findViewById(R.id.button_sign_in).performClick();
        waitFor(gimap::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(gimap).getResultCode());

        shadowOf(router.get()).receiveResult(started.intent, shadowOf(gimap).getResultCode(), shadowOf(gimap).getResultIntent());
        Intent result = shadowOf(router.get()).getResultIntent();
        assertEquals(uid, Passport.createPassportLoginResult(result).getUid().getValue());
        assertEquals(uid, api.getAccount(PassportUid.Factory.from(Passport.PASSPORT_ENVIRONMENT_PRODUCTION, uid)).getUid().getValue());
    }
}
