/*
 * Drives the account settings reached from the side menu against the stub server held by the
 * JobHost rule. Each test goes through openSettings, taps rows and waits for the expected top
 * screen, because the screen changes do not happen synchronously. Checks are made on the screens
 * and on the stub's account state, which the app's requests change.
 */
package app.settings.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.ViewIds;
import app.drive.common.AppPrefs;
import app.main.ActiveRidePresenter;
import app.main.WelcomeScreen;
import app.screen.email.ConfirmEmailScreen;
import app.ui.phone.SetPhoneScreen;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.screens.settings.SettingsRow;
import stub.api.ApiState;

/**
 * The side menu's settings show the account under their titles; "Copy debug ID" copies the user's login and
 * the device's id; the e-mail row opens the e-mail's confirmation and the phone row the phone's change, each
 * toolbar's arrow going back, and log-out (confirmed) clears the account and shows the welcome screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsScreenJobTest {
    @Rule
    public final JobHost host = new JobHost();

    /**
     * The e-mail and the flag that shows the debug-ID row are put on the account before the map
     * opens, so the settings show them from the start.
     */
    private AccountSettingsScreen openSettings() throws Exception {
        ApiState.Account account = host.registeredAccount("key-30");
        account.email = "rider@example.com";
        account.flags.put("secrect_button_enabled", true);
        JobHost.tapMenuItem(JobHost.openMap("key-30"), R.string.menu_settings);
        // The cast below is only safe once this wait has seen AccountSettingsScreen on top.
        JobHost.waitFor(() -> JobHost.top() instanceof AccountSettingsScreen);
        return (AccountSettingsScreen) JobHost.top();
    }

    @Test
    public void settingsShowTheAccountAndTheirRowsOpenScreensWhoseArrowsGoBack() throws Exception {
        AccountSettingsScreen settings = openSettings();
        SettingsRow email = settings.view.findViewById(ViewIds.email);
        assertEquals("E-mail", email.title.getText().toString());
        assertEquals("rider@example.com", email.value.getText().toString());

        JobHost.tap(email);
        JobHost.waitFor(() -> JobHost.top() instanceof ConfirmEmailScreen);
        View confirm = ((ConfirmEmailScreen) JobHost.top()).view;
        assertEquals("E-mail", ((TextView) confirm.findViewById(ViewIds.title)).getText().toString());
        // The string is only the failure message; the check passes when the confirm view is shown.
        assertTrue("the sent address shows no confirmation note", confirm.findViewById(ViewIds.confirm).isShown());

        JobHost.tapBack(confirm.findViewById(ViewIds.toolbar));
        // The check is on identity: going back must return to the same settings instance, not to a
        // newly built one.
        JobHost.waitFor(() -> JobHost.top() == settings);
        JobHost.tap(settings.view.findViewById(ViewIds.phone));
        JobHost.waitFor(() -> JobHost.top() instanceof SetPhoneScreen);
        JobHost.tapBack(((SetPhoneScreen) JobHost.top()).toolbar);
        JobHost.waitFor(() -> JobHost.top() == settings);

        // "Copy debug ID" (shown by the session's flag, at the settings' end) copies the user's login and the device's id
        View debugId = settings.view.findViewById(ViewIds.secrectButton);
        // The debug-ID row sits at the end of the settings, so it is scrolled into view before the
        // tap.
        JobHost.scrollTo(debugId);
        JobHost.tap(debugId);
        ClipboardManager clipboard = (ClipboardManager) settings.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip must be the login, one space, and the device's uuid; for example, login "u7"
        // and uuid "ab12" give "u7 ab12".
        assertEquals(host.server.state.account("key-30").login + " " + AppPrefs.INSTANCE.getUuid(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The arrow of the tools toolbar leaves the settings for the map.
        JobHost.tapBack(settings.view.findViewById(ViewIds.tools));
        JobHost.waitFor(() -> JobHost.top() instanceof ActiveRidePresenter);
    }

    @Test
    public void phoneRowChangesThePhoneByTheCodeTypedOnTheKeypad() throws Exception {
        AccountSettingsScreen settings = openSettings();
        ApiState.Account account = host.server.state.account("key-30");
        JobHost.tap(settings.view.findViewById(ViewIds.phone));
        JobHost.waitFor(() -> JobHost.top() instanceof SetPhoneScreen);
        SetPhoneScreen screen = (SetPhoneScreen) JobHost.top();
        View keypad = screen.getView().findViewById(ViewIds.keyb);

        // the old number's ten digits deleted and the new one typed: every key under the finger
        JobHost.typeKeys(keypad, "<<<<<<<<<<9081234567");
        // The ten '<' keys above delete the ten digits of the old number before the new ten are
        // typed.
        JobHost.tap(screen.phoneInput.getNext());
        // codeView stays null until the code step opens, and the code's digits go in only after it
        // has stopped loading.
        JobHost.waitFor(() -> screen.codeView != null && !screen.codeView.loading);
        // The code is the one the stub server stored on the account, typed on the same keypad as
        // the number.
        JobHost.typeKeys(keypad, account.phoneCode);
        JobHost.waitFor(() -> JobHost.top() == settings);

        // The ten typed digits are saved with the +7 prefix: "9081234567" becomes "+79081234567".
        assertEquals("+79081234567", account.phone);
        assertTrue(account.phoneVerified);
    }

    @Test
    public void logOutShowsTheWelcomeScreen() throws Exception {
        AccountSettingsScreen settings = openSettings();

        View logout = settings.view.findViewById(ViewIds.logout);
        JobHost.scrollTo(logout);
        JobHost.tap(logout);
        // Log-out asks first, and only the dialog's yes button goes on with it.
        JobHost.tapAlertButton(settings.getActivity(), R.string.settings_logout_yes);
        JobHost.waitFor(() -> JobHost.top() instanceof WelcomeScreen);

        // The stored session is gone once the welcome screen is on top.
        assertNull(AppPrefs.INSTANCE.getSession());
        JobHost.idleFor(3000);
        // Before this check, three seconds of idle time pass after the welcome screen has come up.
        assertTrue("no sign-in button on screen", JobHost.welcomeButton((WelcomeScreen) JobHost.top(), 0).isShown());
    }
}
