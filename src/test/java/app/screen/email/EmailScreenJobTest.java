package app.screen.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.yandex.mobile.drive.ClientContainer;
import app.JobHost;
import app.ViewIds;
import app.main.ActiveRidePresenter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.api.ApiState;

/**
 * E-mail entry. A session with a confirmed phone and no e-mail opens the e-mail screen; a valid address
 * shows "next", and tapping it gives the address to the server and moves on to the registration chat, which
 * asks for the address again while it is not confirmed; once the user has followed the mail's link, "next" moves
 * on to the map.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailScreenJobTest {
    @Rule
    public final JobHost host = new JobHost();

    @Test
    public void addressGoesToTheServerAndTheChatComesNext() throws Exception {
        ApiState.Account account = host.server.state.account("key-email");
        account.phone = "+79161234567";
        account.phoneVerified = true;
        ClientContainer activity = JobHost.launch();
        JobHost.receiveSession(activity, "key-email");
        JobHost.settle();
        assertTrue(String.valueOf(JobHost.top()), JobHost.top() instanceof EmailScreen);
        EmailScreen screen = (EmailScreen) JobHost.top();
        EditText field = screen.view.findViewById(ViewIds.email);
        View next = screen.view.findViewById(ViewIds.next);

        field.setText("not an address");
        assertEquals(View.INVISIBLE, next.getVisibility());
        field.setText("gleb@example.com");
        assertEquals(View.VISIBLE, next.getVisibility());
        JobHost.tap(next);
        JobHost.waitFor(() -> JobHost.top() != screen && JobHost.top() instanceof EmailScreen);

        // the server has the address; the app went on to the registration chat, whose session reload sends the
        // user back to the e-mail screen (a new one, with the address from the session) while it is unconfirmed
        assertEquals("gleb@example.com", account.email);
        assertFalse(account.emailVerified);
        assertTrue(String.valueOf(JobHost.top()), JobHost.top() != screen && JobHost.top() instanceof EmailScreen);
        EmailScreen again = (EmailScreen) JobHost.top();
        assertEquals("gleb@example.com", ((EditText) again.view.findViewById(ViewIds.email)).getText().toString());

        // the user follows the mail's link and comes back: "next" sends the address again, and the app moves on
        host.server.state.confirmEmail("key-email");
        JobHost.tap(again.view.findViewById(ViewIds.next));
        JobHost.waitFor(() -> JobHost.top() instanceof ActiveRidePresenter);
        assertTrue(account.emailVerified);
    }
}
