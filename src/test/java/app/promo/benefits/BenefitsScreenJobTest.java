/*
 * Sets a bonus amount and the promo flag on an account, then opens benefits from the side menu and
 * waits until the list adapter holds items. It checks that one item is a bonus amount row and that
 * this row is laid out on screen.
 */
package app.promo.benefits;

import static org.junit.Assert.assertTrue;

import com.yandex.mobile.drive.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;

/** The side menu's benefits item lists the user's bonuses from the server. */
@RunWith(RobolectricTestRunner.class)
public class BenefitsScreenJobTest {
    @Rule
    public final JobHost host = new JobHost();

    @Test
    public void menuListsBonuses() throws Exception {
        stub.api.ApiState.Account account = host.registeredAccount("key-32");
        account.bonusAmount = 50000;
        account.flags.put("enable_promo", true);

        JobHost.tapMenuItem(JobHost.openMap("key-32"), R.string.benefits_screen_title);
        // The adapter fills only after the server answers, so a count above zero is the sign the
        // list has arrived.
        JobHost.waitFor(() -> JobHost.top() instanceof BenefitsScreen
                && ((BenefitsView2) ((BenefitsScreen) JobHost.top()).viewHolder).adapter.getItemCount() > 0);

        BenefitsAdapter adapter = ((BenefitsView2) ((BenefitsScreen) JobHost.top()).viewHolder).adapter;
        boolean bonus = false;
        for (Object item : adapter.getCurrentList()) {
            // The OR over the items gives true if any item is a bonus amount row; an empty list
            // leaves it false.
            bonus |= item instanceof BenefitsItem.BonusAmountItem;
        }
        // The list's text is the failure message, so a failed run shows which items came back.
        assertTrue(String.valueOf(adapter.getCurrentList()), bonus);
        // the list shows it: the bonus row is laid out on the screen
        JobHost.waitFor(() -> JobHost.find(JobHost.top().getView(), app.ViewIds.bonusAmount) != null);
    }
}
