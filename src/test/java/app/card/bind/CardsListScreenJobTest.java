package app.card.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AbsListView;
import android.widget.PopupWindow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.JobHost;
import app.ViewIds;
import app.accounts.Wallet;
import app.cards.CreditCardView;
import app.drive.common.AppPrefs;
import app.main.ActiveRidePresenter;
import app.main.WelcomeScreen;
import app.ui.phone.PhoneScreen;
import com.yandex.mobile.drive.ClientContainer;
import com.yandex.mobile.drive.R;
import app.settings.account.AccountSettingsScreen;

/**
 * Settings' cards row lists the wallet's cards; making one active sets it as the account's payment card, and
 * the toolbar's arrow goes back to the settings; deleting one unbinds it on the card wallet's server.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsListScreenJobTest {
    @Rule
    public final JobHost host = new JobHost().withWallet().withSignIn();

    /** The side menu's settings, their cards row, and the list once it shows the wallet's cards. */
    private static CardsListScreen openCards(ActiveRidePresenter map) {
        JobHost.tapMenuItem(map, R.string.menu_settings);
        JobHost.waitFor(() -> JobHost.top() instanceof AccountSettingsScreen);
        JobHost.tap(((AccountSettingsScreen) JobHost.top()).view.findViewById(ViewIds.cards));
        JobHost.waitFor(() -> JobHost.top() instanceof CardsListScreen
                && kotlin.sequences.SequencesKt.count(((CardsListScreen) JobHost.top()).getCardItems()) > 0);
        return (CardsListScreen) JobHost.top();
    }

    /** Taps the card's dots and, in the menu they open, the entry of the text (the finger on its row of the list). */
    private static void pickInCardMenu(CreditCardView card, int textRes) {
        JobHost.tap(card.findCachedView(ViewIds.dots));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the dots opened no menu", popup != null && popup.isShowing());
        AbsListView list = (AbsListView) popup.getContentView();
        String text = card.getContext().getString(textRes);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (JobHost.texts(row).contains(text)) {
                JobHost.press(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" in the card's menu: " + JobHost.texts(list));
    }

    @Test
    public void cardsRowListsCardsAndMakesOneActive() throws Exception {
        host.registeredAccount("key-28");
        String cardId = host.bindCard("key-28", "4111 1111 1111 1111");

        CardsListScreen screen = openCards(JobHost.openMap("key-28"));
        CreditCardView card = kotlin.sequences.SequencesKt.first(screen.getCardItems());
        assertEquals(cardId, card.getCard().getId());
        assertTrue(!card.getActive());
        pickInCardMenu(card, R.string.card_active);
        JobHost.waitFor(() -> cardId.equals(host.server.state.account("key-28").paymethodId));
        JobHost.waitFor(() -> kotlin.sequences.SequencesKt.first(screen.getCardItems()).getActive());

        JobHost.tapBack(screen.getView().findViewById(ViewIds.tools));
        JobHost.waitFor(() -> JobHost.top() instanceof AccountSettingsScreen);
    }

    @Test
    public void deletingACardUnbindsItOnTheWalletServer() throws Exception {
        long uid = host.signIn.createAccount("anna", "secret", "Anna", "Petrova");
        ClientContainer activity = JobHost.launch();
        JobHost.tap(JobHost.welcomeButton((WelcomeScreen) JobHost.top(), 0));
        JobHost.answerSignIn(activity, "anna", "secret", uid);
        JobHost.waitFor(() -> JobHost.top() instanceof PhoneScreen);
        // the binding screen binds with the account's token, which the app keeps as its session key; the user
        // finished the registration and bound a card before, and starts the app again
        String key = AppPrefs.INSTANCE.getSessionKey();
        host.registeredAccount(key);
        String cardId = host.bindCard(key, "4111 1111 1111 1111");

        JobHost.launch();
        JobHost.waitFor(() -> JobHost.top() instanceof ActiveRidePresenter);
        CardsListScreen screen = openCards((ActiveRidePresenter) JobHost.top());
        CreditCardView card = kotlin.sequences.SequencesKt.first(screen.getCardItems());
        assertEquals(cardId, card.getCard().getId());
        pickInCardMenu(card, R.string.card_delete);

        JobHost.waitFor(() -> kotlin.sequences.SequencesKt.count(screen.getCardItems()) == 0);
        assertTrue(Wallet.INSTANCE.getCards().isEmpty());
    }
}
