package app.settings.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.ViewIds;
import app.drive.common.AppPrefs;
import app.main.WelcomeScreen;
import app.screen.email.ConfirmEmailScreen;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.screens.settings.SettingsRow;
import stub.api.ApiState;

/**
 * Job 30: the side menu's settings show the account under their titles; the e-mail row opens the e-mail's
 * confirmation, and log-out (confirmed) clears the account and shows the welcome screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsScreenJobTest {
    @Rule
    public final JobHost host = new JobHost();

    private AccountSettingsScreen openSettings() {
        ApiState.Account account = host.registeredAccount("key-30");
        account.email = "rider@example.com";
        JobHost.tapMenuItem(JobHost.openMap("key-30"), R.string.menu_settings);
        JobHost.waitFor(() -> JobHost.top() instanceof AccountSettingsScreen);
        return (AccountSettingsScreen) JobHost.top();
    }

    @Test
    public void settingsShowTheAccountAndTheEmailRowOpensItsConfirmation() {
        SettingsRow email = openSettings().view.findViewById(ViewIds.email);
        assertEquals("E-mail", email.title.getText().toString());
        assertEquals("rider@example.com", email.value.getText().toString());

        JobHost.tap(email);
        JobHost.waitFor(() -> JobHost.top() instanceof ConfirmEmailScreen);
        View confirm = ((ConfirmEmailScreen) JobHost.top()).view;
        assertEquals("E-mail", ((TextView) confirm.findViewById(ViewIds.title)).getText().toString());
        assertTrue("the sent address shows no confirmation note", confirm.findViewById(ViewIds.confirm).isShown());
    }

    @Test
    public void logOutShowsTheWelcomeScreen() {
        AccountSettingsScreen settings = openSettings();

        JobHost.tap(settings.view.findViewById(ViewIds.logout));
        JobHost.tapAlertButton(settings.getActivity(), R.string.settings_logout_yes);
        JobHost.waitFor(() -> JobHost.top() instanceof WelcomeScreen);

        assertNull(AppPrefs.INSTANCE.getSession());
        JobHost.idleFor(3000);
        assertTrue("no sign-in button on screen", JobHost.welcomeButton((WelcomeScreen) JobHost.top(), 0).isShown());
    }
}
