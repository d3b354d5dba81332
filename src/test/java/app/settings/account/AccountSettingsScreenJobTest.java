package app.settings.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.yandex.mobile.drive.R;
import app.ui.carmap.CarMapPresenter;
import com.yandex.mobile.drive.screens.settings.SettingsRow;
import stub.api.ApiState;
import ui.feedmenu.FeedMenuAdapter;
import ui.feedmenu.SettingsMenuItem;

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
        ActiveRidePresenter map = JobHost.openMap("key-30");
        // the side menu in the map's bottom sheet: its settings row, as the sheet shows it
        RecyclerView menu = ((CarMapPresenter) map.getCurrentScreen()).stateManager.carPreviewPresenter.menuView.recyclerView;
        View[] row = new View[1];
        JobHost.waitFor(() -> {
            for (int i = 0; i < menu.getChildCount() && row[0] == null; i++) {
                View child = menu.getChildAt(i);
                int at = menu.getChildAdapterPosition(child);
                row[0] = at >= 0 && ((FeedMenuAdapter) menu.getAdapter()).items.get(at) instanceof SettingsMenuItem && child.isShown() ? child : null;
            }
            return row[0] != null;
        });
        JobHost.tap(row[0]);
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
