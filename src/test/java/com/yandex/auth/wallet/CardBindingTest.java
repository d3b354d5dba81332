/*
 * Exercises the wallet's card screens against one wallet server, started before the class and
 * stopped after it. Before each test, Retrofit answers are set up to come on the main thread. open
 * builds a binding intent from options and sets the activity up, type fills a field by id, and
 * waitFor drives the main looper until a condition holds. The tests bind a card and check both the
 * result intent and the server's list, and check how a 15-digit number is grouped. They also list
 * and unbind a card on the management screen, and send a CVN payment that ends in an error dialog.
 * Each test uses its own token, and the card counts asserted assume that token starts with no
 * cards.
 */
package com.yandex.auth.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.yandex.auth.wallet.activity.CardBindingActivity;
import com.yandex.auth.wallet.activity.CardManagementActivity;
import com.yandex.auth.wallet.activity.CvnEntryActivity;
import com.yandex.auth.wallet.api.Card;
import com.yandex.auth.wallet.api.CardBindingOptions;
import com.yandex.auth.wallet.api.CardBindingResult;
import com.yandex.auth.wallet.api.CardManagementOptions;
import com.yandex.auth.wallet.api.CvnEntryOptions;
import com.yandex.auth.wallet.api.Wallet;
import com.yandex.auth.wallet.api.WalletApi;
import com.yandex.auth.wallet.cardbinding.CardManagementFragment;
import com.yandex.auth.wallet.cardbinding.ProgressDialogFragment;
import com.yandex.auth.wallet.standin.WalletServerStandIn;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

/** Adding a payment card: the binding screen sends the card to the wallet server and returns its id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardBindingTest {
    /** One server for the class: the wallet keeps its network component for the whole process. */
    private static WalletServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Held in a static field and started once, so every test of the class talks to the same
        // server.
        server = WalletServerStandIn.start(0);
    }

    @AfterClass
    public static void stopServer() {
        // Runs after the last test of the class.
        server.stop();
    }

    @Before
    public void answersOnMainThread() {
        // Called before every test, ahead of any activity a test builds.
        app.RetrofitOnMainThread.setUp();
    }

    /**
     * setup() takes the activity through create, start and resume, so callers can use its views
     * right after get().
     */
    private ActivityController<CardBindingActivity> open(WalletApi api, String token) {
        CardBindingOptions options = CardBindingOptions.builder()
                .setOauthToken(token)
                .setBillingEnvironment(1)
                .setRegionId(225)
                .build();
        Intent intent = api.createCardBindingIntent(options);
        return Robolectric.buildActivity(CardBindingActivity.class, intent).setup();
    }

    /**
     * setText runs the field's text watchers as typing would, which the grouping test relies on.
     */
    private static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.setText(text);
    }

    /** Runs the main looper until the activity finishes or the time runs out (the server answers on other threads). */
    private static void waitFor(Activity activity, java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 100 ms of looper time plus 20 ms of real sleep, about 20 s in
        // all; if done never turns true it returns quietly and the caller's assertions fail
        // instead.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            // idleFor moves the looper clock forward and runs due tasks; the sleep gives answers
            // from other threads time to arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * The progress dialog fragment also shows errors, so an error means the fragment is present
     * under its tag with ERROR status; a missing fragment gives false.
     */
    private static boolean errorShown(androidx.fragment.app.FragmentActivity activity) {
        ProgressDialogFragment dialog = (ProgressDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ProgressDialogFragment.TAG);
        return dialog != null && dialog.status == ProgressDialogFragment.Status.ERROR;
    }

    @Test
    public void addedCardIsBoundAndListed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WalletApi api = Wallet.createApi(context);
        CardBindingActivity activity = open(api, "token-of-the-first-user").get();

        type(activity, R.id.number, "4111111111111111");
        type(activity, R.id.edit_expiry_month, "12");
        type(activity, R.id.edit_expiry_year, "99");
        type(activity, R.id.cvn, "123");
        // The add button is checked only after all four fields are filled.
        assertTrue(activity.findViewById(R.id.button_add_card).isEnabled());
        activity.findViewById(R.id.button_add_card).performClick();
        // Finishing marks the end of binding, after the result has been set.
        waitFor(activity, activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result is read through the same api object that built the request intent.
        CardBindingResult result = api.extractCardBindingResult(shadow.getResultIntent());
        assertEquals(CardBindingResult.CARD_BOUND_RESULT, result.getResultCode());
        assertNotNull(result.getCardId());

        // Asking the server with the same token and environment shows the card is stored there,
        // not only reported back.
        List<Card> cards = api.getCards("token-of-the-first-user", 1);
        assertEquals(1, cards.size());
        assertEquals(result.getCardId(), cards.get(0).getId());
        // The bin is the first six digits of the typed number.
        assertEquals("411111", cards.get(0).getBin());
    }

    /** An American Express number is grouped as its card shows it, 4-6-5. */
    @Test
    public void amexNumberIsGroupedFourSixFive() throws Exception {
        WalletApi api = Wallet.createApi(RuntimeEnvironment.getApplication());
        CardBindingActivity activity = open(api, "token-of-the-fifth-user").get();

        type(activity, R.id.number, "378282246310005");
        assertEquals("3782 822463 10005", ((EditText) activity.findViewById(R.id.number)).getText().toString());
    }

    /** Adds a card through the binding screen and returns its id. */
    private String bindCard(WalletApi api, String token) throws Exception {
        CardBindingActivity activity = open(api, token).get();
        type(activity, R.id.number, "5555555555554444");
        type(activity, R.id.edit_expiry_month, "06");
        type(activity, R.id.edit_expiry_year, "98");
        type(activity, R.id.cvn, "321");
        activity.findViewById(R.id.button_add_card).performClick();
        waitFor(activity, activity::isFinishing);
        // Reads the card id only after the wait for finishing, once the result intent has been
        // set.
        return api.extractCardBindingResult(shadowOf(activity).getResultIntent()).getCardId();
    }

    /** The wallet's card list shows the bound card; removing it there unbinds it on the server. */
    @Test
    public void cardListShowsAndRemovesTheBoundCard() throws Exception {
        String token = "token-of-the-third-user";
        WalletApi api = Wallet.createApi(RuntimeEnvironment.getApplication());
        // Bound first with the same token, so this token's management screen has exactly this one
        // card.
        String cardId = bindCard(api, token);

        CardManagementOptions options = CardManagementOptions.builder()
                .setOauthToken(token)
                .setBillingEnvironment(1)
                .build();
        CardManagementActivity activity = Robolectric
                .buildActivity(CardManagementActivity.class, api.createCardManagementIntent(options)).setup().get();
        // The fragment is found in R.id.container of the activity that setup() has already
        // started.
        CardManagementFragment fragment = (CardManagementFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        // Cards load from the server asynchronously; the wait ends once the fragment's list is
        // non-empty.
        waitFor(activity, () -> fragment.cards != null && !fragment.cards.isEmpty());
        assertEquals(1, fragment.cardsAdapter.getItemCount());
        Card shown = fragment.cardsAdapter.items.get(0).card;
        assertEquals(cardId, shown.getId());
        // The mask keeps the last four digits of 5555555555554444 behind four dots.
        assertEquals("•••• 4444", shown.getMaskedNumber());

        // Calls the static handler for a confirmed unbind directly, so no confirmation dialog is
        // involved.
        CardManagementFragment.onUnbindConfirmed(fragment, shown);
        // The same wait with the condition reversed: the list must empty once the server has
        // unbound the card.
        waitFor(activity, () -> fragment.cards != null && fragment.cards.isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_empty).getVisibility());
        // A server-side check that the token no longer has the card.
        assertTrue(api.getCards(token, 1).isEmpty());
    }

    /** Paying with a bound card: the CVN is sent, the payment service answers unpaid, and the error is shown. */
    @Test
    public void cvnPaymentAnswersUnpaid() throws Exception {
        String token = "token-of-the-fourth-user";
        WalletApi api = Wallet.createApi(RuntimeEnvironment.getApplication());
        // A card is bound first with the same token; its id is not used afterwards.
        bindCard(api, token);

        CvnEntryOptions options = CvnEntryOptions.builder()
                .setOauthToken(token)
                .setPurchaseToken("purchase-1")
                .setPaymentTarget("Ride")
                .setBillingEnvironment(1)
                .build();
        CvnEntryActivity activity = Robolectric
                .buildActivity(CvnEntryActivity.class, api.createCvnEntryIntent(options)).setup().get();
        type(activity, R.id.cvn_entry, "123");
        activity.findViewById(R.id.cvn_confirm).performClick();
        // The error check is what is waited on, because the activity stays open on failure and
        // isFinishing would not turn true.
        waitFor(activity, () -> errorShown(activity));

        assertTrue(errorShown(activity));
        ProgressDialogFragment dialog = (ProgressDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ProgressDialogFragment.TAG);
        // Not a network failure: the service answered, and not with success.
        assertEquals(activity.getString(R.string.wallet_card_binding_error_unknown_error), dialog.errorMessage);
        assertFalse(activity.isFinishing());
    }
}
