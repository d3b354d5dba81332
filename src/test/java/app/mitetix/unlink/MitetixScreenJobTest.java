package app.mitetix.unlink;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.ViewIds;
import kotlin.Unit;
import ui.feedmenu.MitetixMenuItem;

/** Job 33: the side menu's drive card item shows the linked card's number and balance. */
@RunWith(RobolectricTestRunner.class)
public class MitetixScreenJobTest {
    @Rule
    public final JobHost host = new JobHost();

    @Test
    public void menuShowsLinkedCard() {
        host.server.state.account("key-33").mitetixCard = "AB12345678";
        host.server.state.account("key-33").mitetixBalance = 15000;

        JobHost.launch();
        JobHost.signIn("key-33");
        new MitetixMenuItem(new WeakReference<>(JobHost.top()), null).onClick(() -> Unit.INSTANCE);
        JobHost.waitFor(() -> JobHost.top() instanceof MitetixScreen
                && ((MitetixScreen) JobHost.top()).view.findViewById(ViewIds.statusGroup).getVisibility() == View.VISIBLE);

        View view = ((MitetixScreen) JobHost.top()).view;
        assertEquals("AB12 345 678", ((TextView) view.findViewById(ViewIds.number)).getText().toString());
        assertEquals(View.GONE, view.findViewById(ViewIds.welcomeGroup).getVisibility());

        // unlink, confirmed in the alert: the server forgets the card and the screen shows the welcome state
        JobHost.tap(view.findViewById(ViewIds.unlink));
        com.yandex.mobile.drive.view.AlertButtonView yes = button(JobHost.top().getActivity().getAlertDialog().getAlertView(),
                view.getContext().getString(com.yandex.mobile.drive.R.string.mitetix_unlink_yes));
        JobHost.tap(yes);
        JobHost.waitFor(() -> host.server.state.account("key-33").mitetixCard == null
                && view.findViewById(ViewIds.welcomeGroup).getVisibility() == View.VISIBLE);
    }

    private static com.yandex.mobile.drive.view.AlertButtonView button(View view, String title) {
        if (view instanceof com.yandex.mobile.drive.view.AlertButtonView && view.getVisibility() == View.VISIBLE
                && title.contentEquals(((com.yandex.mobile.drive.view.AlertButtonView) view).titleView.getText())) {
            return (com.yandex.mobile.drive.view.AlertButtonView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                com.yandex.mobile.drive.view.AlertButtonView found = button(((android.view.ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
