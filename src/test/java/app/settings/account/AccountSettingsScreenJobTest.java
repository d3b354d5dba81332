package app.settings.account;

import static org.junit.Assert.assertEquals;

import java.lang.ref.WeakReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.ViewIds;
import com.yandex.mobile.drive.screens.settings.SettingsRow;
import kotlin.Unit;
import stub.api.ApiState;
import stub.api.ApiStubServer;
import ui.feedmenu.SettingsMenuItem;

/** Job 30: the side menu's settings item opens the account settings with the user's e-mail. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsScreenJobTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiStubServer().start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void menuOpensSettingsWithAccount() {
        ApiState.Account account = server.state.account("key-30");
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
