package app.mitetix.unlink;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.ViewIds;
import kotlin.Unit;
import stub.api.ApiStubServer;
import ui.feedmenu.MitetixMenuItem;

/** Job 33: the side menu's drive card item shows the linked card's number and balance. */
@RunWith(RobolectricTestRunner.class)
public class MitetixScreenJobTest {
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
    public void menuShowsLinkedCard() {
        server.state.account("key-33").mitetixCard = "AB12345678";
        server.state.account("key-33").mitetixBalance = 15000;

        JobHost.launch();
        JobHost.signIn("key-33");
        new MitetixMenuItem(new WeakReference<>(JobHost.top()), null).onClick(() -> Unit.INSTANCE);
        JobHost.waitFor(() -> JobHost.top() instanceof MitetixScreen
                && ((MitetixScreen) JobHost.top()).view.findViewById(ViewIds.statusGroup).getVisibility() == View.VISIBLE);

        View view = ((MitetixScreen) JobHost.top()).view;
        assertEquals("AB12 345 678", ((TextView) view.findViewById(ViewIds.number)).getText().toString());
        assertEquals(View.GONE, view.findViewById(ViewIds.welcomeGroup).getVisibility());
    }
}
