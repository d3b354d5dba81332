package app.settings.account;

import static org.junit.Assert.assertEquals;

import java.lang.ref.WeakReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.ViewIds;
import com.yandex.mobile.drive.screens.settings.SettingsRow;
import kotlin.Unit;
import stub.api.ApiState;
import ui.feedmenu.SettingsMenuItem;

/** Job 30: the side menu's settings item opens the account settings with the user's e-mail. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsScreenJobTest {
    @Rule
    public final JobHost host = new JobHost();

    @Test
    public void menuOpensSettingsWithAccount() {
        ApiState.Account account = host.server.state.account("key-30");
        account.email = "rider@example.com";
        account.emailVerified = true;

        JobHost.launch();
        JobHost.signIn("key-30");
        new SettingsMenuItem(new WeakReference<>(JobHost.top()), null, false).onClick(() -> Unit.INSTANCE);
        JobHost.waitFor(() -> JobHost.top() instanceof AccountSettingsScreen);

        SettingsRow email = ((AccountSettingsScreen) JobHost.top()).view.findViewById(ViewIds.email);
        assertEquals("rider@example.com", email.value.getText().toString());
    }
}
