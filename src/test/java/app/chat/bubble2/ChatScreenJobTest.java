package app.chat.bubble2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.yandex.mobile.drive.ChatResetReceiver;
import com.yandex.mobile.drive.ClientContainer;
import com.yandex.mobile.drive.old.chat.MessagesList;
import com.yandex.mobile.drive.view.Actions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ViewIds;
import app.camera.ScanScreen;
import app.drive.common.AppPrefs;
import app.main.JobSteps;
import stub.api.ApiState;
import stub.api.ApiStubServer;

/**
 * Job 6: the registration chat. A reset (ChatResetReceiver) opens the registration chat on the server; the
 * session then asks for it, so the router shows the chat, which loads the robot's first question and offers
 * its action; the action (photographing the passport) opens the scan screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenJobTest {
    private ApiStubServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiStubServer().start();
    }

    @After
    public void tearDown() {
        api.stop();
        JobSteps.reset();
    }

    @Test
    public void registrationChatAsksForThePassport() throws Exception {
        ApiState.Account account = api.state.account("key-chat");
        account.phone = "+79161234567";
        account.phoneVerified = true;
        account.email = "lev@example.com";
        account.emailVerified = true;
        ClientContainer activity = JobSteps.launch();
        AppPrefs.INSTANCE.setSessionKey("key-chat");
        activity.sendBroadcast(new Intent(activity, ChatResetReceiver.class));
        JobSteps.waitFor(() -> account.chats.containsKey("registration"));
        assertTrue("the reset opened no registration chat", account.chats.containsKey("registration"));

        JobSteps.receiveSession(activity, "key-chat");
        assertTrue(String.valueOf(JobSteps.top()), JobSteps.top() instanceof ChatScreen);
        ChatScreen chat = (ChatScreen) JobSteps.top();
        MessagesList list = chat.view.findViewById(ViewIds.list);
        Actions actions = chat.view.findViewById(ViewIds.actions);
        JobSteps.waitFor(() -> actions.getAction() != null);

        assertNotNull("the chat offers no action", actions.getAction());
        assertEquals("passport", actions.getAction().type);
        assertEquals(1, list.getAdapter().getItemCount());

        actions.findViewById(ViewIds.text).performClick();
        JobSteps.waitFor(() -> JobSteps.top() instanceof ScanScreen);
        assertTrue(String.valueOf(JobSteps.top()), JobSteps.top() instanceof ScanScreen);
    }
}
