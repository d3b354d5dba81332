package app.chat.bubble2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.yandex.mobile.drive.ChatResetReceiver;
import com.yandex.mobile.drive.ClientContainer;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.old.chat.MessagesList;
import com.yandex.mobile.drive.view.Actions;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.JobHost;
import app.ViewIds;
import app.camera.ScanScreen;
import app.camera.ScanScreenJobTest;
import app.chat.ChatBubbles;
import app.chat.bubble.MessageBubble;
import app.drive.common.AppPrefs;
import app.main.WelcomeScreen;
import chat.menu.ChatScreenImpl;
import stub.api.ApiState;

/**
 * The registration chat. A reset (ChatResetReceiver) opens the registration chat on the server; the
 * session the welcome screen then loads asks for it, so the router shows the chat, which loads the robot's
 * first question and offers its action (photographing the passport). With the newer support chats on, the
 * lead chat takes the two pages, shows them once as the user's and moves on to the selfie.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenJobTest {
    @Rule
    public final JobHost host = new JobHost();

    /** The launcher, the registration chat opened on the server, and the session loaded from the welcome screen. */
    public static ClientContainer openRegistrationChat(ApiState.Account account, String key) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ClientContainer activity = JobHost.launch();
        AppPrefs.INSTANCE.setSessionKey(key);
        activity.sendBroadcast(new Intent(activity, ChatResetReceiver.class));
        JobHost.waitFor(() -> account.chats.containsKey("registration"));
        ((WelcomeScreen) JobHost.top()).welcomeView.getOnRepeat().invoke();
        JobHost.waitFor(() -> !(JobHost.top() instanceof WelcomeScreen));
        return activity;
    }

    @Test
    public void registrationChatAsksForThePassport() throws Exception {
        openRegistrationChat(host.registeredAccount("key-chat"), "key-chat");
        assertTrue(String.valueOf(JobHost.top()), JobHost.top() instanceof ChatScreen);
        ChatScreen chat = (ChatScreen) JobHost.top();
        MessagesList list = chat.view.findViewById(ViewIds.list);
        Actions actions = chat.view.findViewById(ViewIds.actions);
        JobHost.waitFor(() -> actions.getAction() != null);

        assertNotNull("the chat offers no action", actions.getAction());
        assertEquals("passport", actions.getAction().type);
        assertEquals(1, list.getAdapter().getItemCount());

        JobHost.tap(actions.findViewById(ViewIds.text));
        JobHost.waitFor(() -> JobHost.top() instanceof ScanScreen);
        assertTrue(String.valueOf(JobHost.top()), JobHost.top() instanceof ScanScreen);
    }

    @Test
    public void leadChatTakesThePassportAndMovesOn() throws Exception {
        ApiState.Account account = host.registeredAccount("key-lead");
        account.flags.put("enable_new_support_chat", true);
        openRegistrationChat(account, "key-lead");
        assertTrue(String.valueOf(JobHost.top()), JobHost.top() instanceof ChatScreenImpl);
        ChatScreenImpl chat = (ChatScreenImpl) JobHost.top();
        TextView action = chat.view.findViewById(R.id.button_input);
        JobHost.waitFor(action::isShown);
        JobHost.tap(action);
        JobHost.waitFor(() -> JobHost.top() instanceof ScanScreen);

        ScanScreenJobTest.shoot((ScanScreen) JobHost.top(), 2);
        JobHost.waitFor(() -> JobHost.top() == chat && action.isShown() && action.getText().toString().contains("selfie"));
        List<MessageBubble.MediaBubble> photos = ChatBubbles.of(chat.view, MessageBubble.MediaBubble.class);

        assertEquals("the photos: " + photos, 1, photos.size());
        assertTrue("the photos show as support's", photos.get(0).getMeta().fromUser);
        assertEquals(2, photos.get(0).media.size());
        assertTrue(ChatBubbles.time(chat.view, photos.get(0)).matches("\\d\\d:\\d\\d"));
    }
}
