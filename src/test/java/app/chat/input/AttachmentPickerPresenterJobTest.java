package app.chat.input;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.mobile.drive.ClientContainer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.resources.ViewIds;
import app.drive.common.AppPrefs;
import app.resources.StringRes;
import app.screens.doc.BaseScreen;
import app.support.chat.ChatScreenFactory;
import app.trip.list.HistoryScreen;
import chat.menu.ChatScreenImpl;
import stub.api.ApiState;

/**
 * Job 8: attaching to a support chat. The chat's attach button offers image, video, gallery and ride; "ride"
 * opens the trip history to pick the trip to send.
 */
@RunWith(RobolectricTestRunner.class)
public class AttachmentPickerPresenterJobTest {
    @Rule
    public final JobHost host = new JobHost();

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "]";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void rideOpensTheTripHistory() throws Exception {
        ApiState.Account account = host.server.state.account("key-attach");
        account.phone = "+79161234567";
        account.phoneVerified = true;
        account.email = "lev@example.com";
        account.emailVerified = true;
        ClientContainer activity = JobHost.launch();
        JobHost.receiveSession(activity, "key-attach");
        // a support chat, as the chat factory opens it when chats are on
        BaseScreen chat = new ChatScreenFactory(activity).createSimpleScreen(AppPrefs.INSTANCE.getSession().user, activity.state, true);
        activity.showScreen(chat, true);
        JobHost.waitFor(() -> chat.getView().isAttachedToWindow());
        assertTrue(String.valueOf(JobHost.top()), JobHost.top() instanceof ChatScreenImpl);

        chat.getView().findViewById(ViewIds.attach).performClick();
        JobHost.waitFor(() -> activity.getAlertDialog().isVisible());
        TextView ride = findText(activity.getWindow().getDecorView(), activity.getString(StringRes.attachment_ride));
        assertNotNull("the attach menu has no ride item: " + texts(activity.getAlertDialog().getAlertView()), ride);
        View item = ride;
        while (!item.isClickable() && item.getParent() instanceof View) {
            item = (View) item.getParent();
        }
        item.performClick();
        JobHost.waitFor(() -> JobHost.top() instanceof HistoryScreen);

        assertTrue(String.valueOf(JobHost.top()), JobHost.top() instanceof HistoryScreen);
    }
}
