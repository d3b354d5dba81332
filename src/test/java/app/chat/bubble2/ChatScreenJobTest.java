package app.chat.bubble2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.yandex.mobile.drive.ChatResetReceiver;
import com.yandex.mobile.drive.ClientContainer;
import com.yandex.mobile.drive.old.chat.MessagesList;
import com.yandex.mobile.drive.view.Actions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.ViewIds;
import app.camera.ScanScreen;
import app.drive.common.AppPrefs;
import stub.api.ApiState;

/**
 * Job 6: the registration chat. A reset (ChatResetReceiver) opens the registration chat on the server; the
 * session then asks for it, so the router shows the chat, which loads the robot's first question and offers
 * its action; the action (photographing the passport) opens the scan screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenJobTest {
    @Rule
    public final JobHost host = new JobHost();

    @Test
    public void registrationChatAsksForThePassport() throws Exception {
        ApiState.Account account = host.server.state.account("key-chat");
        account.phone = "+79161234567";
        account.phoneVerified = true;
        account.email = "lev@example.com";
        account.emailVerified = true;
        ClientContainer activity = JobHost.launch();
        AppPrefs.INSTANCE.setSessionKey("key-chat");
        activity.sendBroadcast(new Intent(activity, ChatResetReceiver.class));
        JobHost.waitFor(() -> account.chats.containsKey("registration"));
        assertTrue("the reset opened no registration chat", account.chats.containsKey("registration"));

        JobHost.receiveSession(activity, "key-chat");
        assertTrue(String.valueOf(JobHost.top()), JobHost.top() instanceof ChatScreen);
        ChatScreen chat = (ChatScreen) JobHost.top();
        MessagesList list = chat.view.findViewById(ViewIds.list);
        Actions actions = chat.view.findViewById(ViewIds.actions);
        JobHost.waitFor(() -> actions.getAction() != null);

        assertNotNull("the chat offers no action", actions.getAction());
        assertEquals("passport", actions.getAction().type);
        assertEquals(1, list.getAdapter().getItemCount());

        actions.findViewById(ViewIds.text).performClick();
        JobHost.waitFor(() -> JobHost.top() instanceof ScanScreen);
        assertTrue(String.valueOf(JobHost.top()), JobHost.top() instanceof ScanScreen);
    }
}
