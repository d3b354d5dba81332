package app.mitetix.unlink;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.ViewIds;
import com.yandex.mobile.drive.R;

/** Job 33: the side menu's drive card item shows the linked card's number and balance. */
@RunWith(RobolectricTestRunner.class)
public class MitetixScreenJobTest {
    @Rule
    public final JobHost host = new JobHost();

    @Test
    public void menuShowsLinkedCard() throws Exception {
        host.registeredAccount("key-33").flags.put("enable_mitetix", true);
        host.server.state.account("key-33").mitetixCard = "AB12345678";
        host.server.state.account("key-33").mitetixBalance = 15000;

        JobHost.tapMenuItem(JobHost.openMap("key-33"), R.string.mitetix_title);
        JobHost.waitFor(() -> JobHost.top() instanceof MitetixScreen
                && ((MitetixScreen) JobHost.top()).view.findViewById(ViewIds.statusGroup).getVisibility() == View.VISIBLE);

        View view = ((MitetixScreen) JobHost.top()).view;
        assertEquals("AB12 345 678", ((TextView) view.findViewById(ViewIds.number)).getText().toString());
        assertEquals(View.GONE, view.findViewById(ViewIds.welcomeGroup).getVisibility());

        // unlink, confirmed in the alert: the server forgets the card and the screen shows the welcome state
        JobHost.tap(view.findViewById(ViewIds.unlink));
        JobHost.tapAlertButton(JobHost.top().getActivity(), R.string.mitetix_unlink_yes);
        JobHost.waitFor(() -> host.server.state.account("key-33").mitetixCard == null
                && view.findViewById(ViewIds.welcomeGroup).getVisibility() == View.VISIBLE);
    }
}
