package app.support.chat;

import static org.junit.Assert.assertTrue;

import java.lang.ref.WeakReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import kotlin.Unit;
import ui.chats.header.ChatsScreen;
import ui.feedmenu.SupportMenuItem;

/** Job 31: the side menu's support item opens the user's support chats when the session enables them. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenFactoryJobTest {
    @Rule
    public final JobHost host = new JobHost();

    @Test
    public void supportMenuOpensChats() throws Exception {
        host.server.state.account("key-31").flags.put("enable_new_support_chat", true);

        JobHost.launch();
        JobHost.signIn("key-31");
        new SupportMenuItem(new WeakReference<>(JobHost.top()), null).onClick(() -> Unit.INSTANCE);
        JobHost.waitFor(() -> JobHost.top() instanceof ChatsScreen);
        assertTrue(((ChatsScreen) JobHost.top()).view.isAttachedToWindow());
    }
}
