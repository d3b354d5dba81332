package app.card.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.ref.WeakReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.ViewIds;
import app.accounts.Wallet;
import app.cards.CreditCardView;
import app.drive.common.AppPrefs;
import app.main.WelcomeScreen;
import app.ui.phone.PhoneScreen;
import com.yandex.mobile.drive.ClientContainer;
import app.settings.account.AccountSettingsScreen;
import kotlin.Unit;
import ui.feedmenu.SettingsMenuItem;

/**
 * Job 28: settings' cards row lists the wallet's cards; making one active sets it as the account's payment card;
 * deleting one unbinds it on the card wallet's server.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsListScreenJobTest {
    @Rule
    public final JobHost host = new JobHost().withWallet().withSignIn();

    @Test
    public void cardsRowListsCardsAndMakesOneActive() throws Exception {
        String cardId = host.bindCard("key-28", "4111 1111 1111 1111");

        JobHost.launch();
        JobHost.signIn("key-28");
        new SettingsMenuItem(new WeakReference<>(JobHost.top()), null, false).onClick(() -> Unit.INSTANCE);
        JobHost.waitFor(() -> JobHost.top() instanceof AccountSettingsScreen);
        JobHost.tap(((AccountSettingsScreen) JobHost.top()).view.findViewById(ViewIds.cards));
        JobHost.waitFor(() -> JobHost.top() instanceof CardsListScreen
                && kotlin.sequences.SequencesKt.count(((CardsListScreen) JobHost.top()).getCardItems()) > 0);

        CardsListScreen screen = (CardsListScreen) JobHost.top();
        CreditCardView card = kotlin.sequences.SequencesKt.first(screen.getCardItems());
        assertEquals(cardId, card.getCard().getId());
        assertTrue(!card.getActive());
        // the card's menu (its dots) and its "make active" item
        JobHost.tap(card.findCachedView(ViewIds.dots));
        card.getOnActive().invoke(cardId);
        JobHost.waitFor(() -> cardId.equals(host.server.state.account("key-28").paymethodId));
        JobHost.waitFor(() -> kotlin.sequences.SequencesKt.first(screen.getCardItems()).getActive());
    }

    @Test
    public void deletingACardUnbindsItOnTheWalletServer() throws Exception {
        long uid = host.signIn.createAccount("anna", "secret", "Anna", "Petrova");
        ClientContainer activity = JobHost.launch();
        JobHost.welcomeButton((WelcomeScreen) JobHost.top(), 0).performClick();
        JobHost.answerSignIn(activity, "anna", "secret", uid);
        JobHost.waitFor(() -> JobHost.top() instanceof PhoneScreen);
        // the binding screen binds with the account's token, which the app keeps as its session key
        String cardId = host.bindCard(AppPrefs.INSTANCE.getSessionKey(), "4111 1111 1111 1111");

        CardsListScreen screen = new CardsListScreen(activity, null);
        activity.showScreen(screen, true);
        JobHost.waitFor(() -> kotlin.sequences.SequencesKt.count(screen.getCardItems()) > 0);
        kotlin.sequences.SequencesKt.first(screen.getCardItems()).getOnDelete().invoke(cardId);

        JobHost.waitFor(() -> kotlin.sequences.SequencesKt.count(screen.getCardItems()) == 0);
        assertEquals(0, kotlin.sequences.SequencesKt.count(screen.getCardItems()));
        assertTrue(Wallet.INSTANCE.getCards().isEmpty());
    }
}
