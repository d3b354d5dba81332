/*
 * Screen that lists the user's wallet cards, lets one become the payment card and starts adding a
 * new one. The constructor inflates the layout, wires the reload icon, back button and attach
 * text, then starts a load. loadCards clears the card views and shows only the loader until Wallet
 * answers; LoadedHandler then builds one CreditCardView per card, or shows the reload panel on
 * failure. Callbacks reach the screen through WeakReferences, so their UI work is skipped once it
 * is collected, and onCardAdded reloads the list and then selects a newly attached card.
 */
package app.card.bind;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.auth.wallet.api.Card;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.view.Loader;
import com.yandex.mobile.drive.view.Toolbar;

import app.ScreenActivity;
import app.ViewIds;
import app.accounts.Wallet;
import app.accounts.Accounts;
import app.api.CoreService;
import app.internet.ClickDebouncer;
import app.keys.AlertDialogHelper;
import app.drive.common.AppPrefs;
import app.screens.doc.BaseScreen;
import app.ui.util.ViewUtilsKt;
import app.cards.CreditCardView;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.sequences.Sequence;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardsListScreen extends BaseScreen {
    /**
     * May be null. CardSelectedHandler runs it after a card becomes active and then pops the
     * screen.
     */
    public final Function0<Unit> onDone;
    /**
     * Inflated once in the constructor, and every view lookup searches it.
     */
    public final View rootView;
    /** The screen's view, as its callbacks read it. */
    public final View view;

    public CardsListScreen(ScreenActivity activity, Function0<Unit> onDone) {
        super(activity, null, false, 6);
        // A null activity fails Kotlin's parameter null check before any layout is inflated.
        if (activity  == null) {
            Intrinsics.checkNotNullParameter(null, "c");
            throw null;
        }

        // The activity container supplies layout params, but the view is not attached to it here
        // (attachToRoot is false).
        this.rootView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.activity_cards_list, activity.getContainer(), false);
        this.view = this.rootView;
        this.onDone = onDone;
        // One weak reference is shared by the click actions below, so they do not keep the screen
        // alive.
        WeakReference<CardsListScreen> screen = new WeakReference<>(this);
        ImageView reloadIcon = (ImageView) this.rootView.findViewById(ViewIds.reloadIcon);
        Intrinsics.checkNotNullExpressionValue(reloadIcon, "view.reloadIcon");
        // The reload icon reloads through index 0. The toolbar back button below is wrapped in
        // ClickDebouncer and pops the screen through index 1.
        ViewUtilsKt.tap(reloadIcon, new CardsClickAction(0, screen));
        ((Toolbar)this.rootView.findViewById(ViewIds.tools)).setNavigationOnClickListener(new ClickDebouncer(new CardsClickAction(1, screen)));
        AppCompatTextView attach = (AppCompatTextView) this.rootView.findViewById(ViewIds.attach);
        Intrinsics.checkNotNullExpressionValue(attach, "view.attach");
        final class AddCardAction extends Lambda implements Function0 {
            public AddCardAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Requests a token for the stored passport uuid, handing this screen and its weak
                // reference to AuthResultHandler through AuthCallbackHolder.
                Accounts.INSTANCE.requestToken(AppPrefs.INSTANCE.getPassportUuid(), new AuthResultHandler(new AuthCallbackHolder(CardsListScreen.this, screen)));
                return Unit.INSTANCE;
            }
        }
        ViewUtilsKt.tap(attach, new AddCardAction());
        // The first load starts as soon as the views are wired, using the default callback.
        loadCards$default(this, null, 1);
    }

    /**
     * Static accessor that CardSelectedHandler uses to read onDone.
     */
    public static final Function0 getOnDone(CardsListScreen screen) {
        return screen.onDone;
    }

    /**
     * Shows the loader, then asks Wallet to select the card; CardActivationHandler gets the id and
     * a weak reference to the screen.
     */
    public static final void selectCard(CardsListScreen screen, String uuid) {
        screen.showLoading();
        WeakReference<CardsListScreen> screenRef = new WeakReference<CardsListScreen>(screen);
        Wallet.INSTANCE.selectCard(uuid, new CardActivationHandler(screenRef, uuid));
    }

    /**
     * When bit 0 of flags is set, action is replaced by ResultIgnoringCallback.INSTANCE whatever
     * was passed. Callers here pass null with flags 1.
     */
    public static void loadCards$default(CardsListScreen screen, Function1 action, int flags) {
        if ((flags & 1) != 0) {
            action = ResultIgnoringCallback.INSTANCE;
        }

        screen.loadCards(action);
    }

    /**
     * onLoaded receives true when Wallet returned a list and false when it returned null, and it
     * is called even after the screen is gone.
     */
    public final void loadCards(Function1<? super Boolean, Unit> onLoaded) {
        // Old card views are removed first so they do not stay next to the newly loaded ones.
        Iterator<CreditCardView> iter = getCardItems().iterator();
        while (iter.hasNext()) {
            ViewUtilsKt.removeFromParent(iter.next());
        }

        AppCompatTextView attach = (AppCompatTextView) this.rootView.findViewById(ViewIds.attach);
        Intrinsics.checkNotNullExpressionValue(attach, "view.attach");
        attach.setVisibility(View.GONE);
        AppCompatTextView empty = (AppCompatTextView) this.rootView.findViewById(ViewIds.empty);
        Intrinsics.checkNotNullExpressionValue(empty, "view.empty");
        empty.setVisibility(View.GONE);
        ConstraintLayout reload = (ConstraintLayout) this.rootView.findViewById(ViewIds.reload);
        Intrinsics.checkNotNullExpressionValue(reload, "view.reload");
        reload.setVisibility(View.GONE);

        Loader loader = (Loader) this.rootView.findViewById(ViewIds.loader);
        Intrinsics.checkNotNullExpressionValue(loader, "view.loader");
        loader.setVisibility(View.VISIBLE);

        Context ctx = this.rootView.getContext();
        // With a weak reference, a late Wallet answer arriving after the screen is gone touches no
        // views.
        WeakReference<CardsListScreen> screen = new WeakReference<>(this);

        // Shows the loaded cards, or the reload button when loading failed.
        final class LoadedHandler extends Lambda implements Function1 {
            public LoadedHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                // A null list marks a failed load; an empty list counts as a success with no
                // cards.
                List list = (List) p1;
                CardsListScreen self = screen.get();
                if (self != null) {
                    if (list == null) {
                        AppCompatTextView selfEmpty = (AppCompatTextView) self.rootView.findViewById(ViewIds.empty);
                        Intrinsics.checkNotNullExpressionValue(selfEmpty, "self.view.empty");
                        selfEmpty.setVisibility(View.GONE);
                        AppCompatTextView selfAttach = (AppCompatTextView) self.rootView.findViewById(ViewIds.attach);
                        Intrinsics.checkNotNullExpressionValue(selfAttach, "self.view.attach");
                        selfAttach.setVisibility(View.GONE);
                        ConstraintLayout selfReload = (ConstraintLayout) self.rootView.findViewById(ViewIds.reload);
                        Intrinsics.checkNotNullExpressionValue(selfReload, "self.view.reload");
                        // On failure only the reload panel is shown, while attach and empty stay
                        // hidden.
                        selfReload.setVisibility(View.VISIBLE);
                    } else {
                        for (Card card : (List<Card>) list) {
                            Context context = ctx;
                            Intrinsics.checkNotNullParameter(context, "ctx");
                            CreditCardView cardView = new CreditCardView(context, null, 2);
                            LinearLayoutCompat cardsList = (LinearLayoutCompat) self.rootView.findViewById(ViewIds.cardsList);
                            LinearLayoutCompat cardsListForCount = (LinearLayoutCompat) self.rootView.findViewById(ViewIds.cardsList);
                            Intrinsics.checkNotNullExpressionValue(cardsListForCount, "self.view.cardsList");
                            // Each card is inserted before the list's last child, which therefore
                            // stays at the end. With one other child, the cards go in at 0, 1, 2
                            // in list order.
                            cardsList.addView(cardView, cardsListForCount.getChildCount() - 1);
                            cardView.setOnActive(new ActivateCardRef(self));
                            cardView.setOnDelete(new DeleteCardRef(self));
                            String id = card.getId();
                            Intrinsics.checkNotNullExpressionValue(id, "card.id");
                            // isActive decides from the stored session whether this card shows as
                            // active.
                            cardView.setActive(CardsListScreen.this.isActive(id));
                            cardView.setCard(card);
                        }
                        AppCompatTextView selfAttach = (AppCompatTextView) self.rootView.findViewById(ViewIds.attach);
                        Intrinsics.checkNotNullExpressionValue(selfAttach, "self.view.attach");
                        selfAttach.setVisibility(View.VISIBLE);
                        AppCompatTextView selfEmpty = (AppCompatTextView) self.rootView.findViewById(ViewIds.empty);
                        Intrinsics.checkNotNullExpressionValue(selfEmpty, "self.view.empty");
                        // The empty text shows only when no CreditCardView ended up in the list,
                        // as with an empty card list.
                        selfEmpty.setVisibility(kotlin.sequences.SequencesKt.any(CardsListScreen.this.getCardItems()) ? View.GONE : View.VISIBLE);
                        ConstraintLayout selfReload = (ConstraintLayout) self.rootView.findViewById(ViewIds.reload);
                        Intrinsics.checkNotNullExpressionValue(selfReload, "self.view.reload");
                        selfReload.setVisibility(View.GONE);
                    }
                    Loader selfLoader = (Loader) self.rootView.findViewById(ViewIds.loader);
                    Intrinsics.checkNotNullExpressionValue(selfLoader, "self.view.loader");
                    selfLoader.setVisibility(View.GONE);
                }
                // Because this runs even when the screen is gone, callbacks such as
                // CardAddedHandler still get the success flag.
                onLoaded.invoke(list != null);
                return Unit.INSTANCE;
            }
        }
        Wallet.INSTANCE.loadCards(new LoadedHandler());
    }

    /**
     * When result is true, a card found in data triggers a reload whose success selects that card,
     * and no card found shows cant_attach_card. When result is false, nothing happens.
     */
    public final void onCardAdded(boolean result, Intent data) {
        if (result) {
            Wallet.Companion.NewCard newCard = Wallet.INSTANCE.getAddedCard(data);
            if (newCard != null) {
                WeakReference<CardsListScreen> screen = new WeakReference<>(this);
                loadCards(new CardAddedHandler(screen, newCard));
            } else {
                ScreenActivity activity = getActivity();
                if (activity != null) {
                    AlertDialogHelper alertDialog = activity.getAlertDialog();
                    if (alertDialog != null) {
                        alertDialog.showMessage(R.string.cant_attach_card);
                    }
                }
            }
        }
    }

    // A card counts as active only while the session has no debt.
    public final boolean isActive(String id) {
        String debtCardId;

        Session session = AppPrefs.INSTANCE.getSession();
        // The pay method id becomes the candidate only when there is no debt; with a debt or no
        // session it stays null.
        if ((session == null || !session.hasDebt()) && (session = AppPrefs.INSTANCE.getSession()) != null) {
            debtCardId = session.getPaymethodId();
        } else {
            debtCardId = null;
        }

        // Returns true only for a non-null candidate equal to id. For example, with no debt and
        // pay method c1, c1 gives true and c2 false; with a debt, both give false.
        return debtCardId == null || !Intrinsics.areEqual(debtCardId, id) ? (false) : (true);
    }

    /**
     * Refreshes the session first. CardSelectedHandler then marks the card with this id active and
     * finishes the screen if onDone is set.
     */
    public final void setActiveCard(String id) {
        WeakReference<CardsListScreen> screen = new WeakReference<>(this);
        CoreService.instance.fetchCurrentSession(false, new CardSelectedHandler(screen, id));
    }

    @Override
    public View getView() {
        return this.rootView;
    }

    /**
     * Keeps only the CreditCardView items from the sequence built over cardsList, so other
     * elements are left out. The sequence is rebuilt on each call, so it reflects the list at that
     * moment.
     */
    public final Sequence<CreditCardView> getCardItems() {
        LinearLayoutCompat linearLayout = (LinearLayoutCompat) this.rootView.findViewById(ViewIds.cardsList);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "view.cardsList");
        return kotlin.sequences.SequencesKt.filterIsInstance(kotlin.collections.CollectionsKt.asSequence(d.i.a.b.e.r.f.a(linearLayout)), CreditCardView.class);
    }

    // What the card callbacks call on the screen.

    /** The card was chosen in its menu: it becomes the payment method. */
    public static final void onActive(CardsListScreen screen, String cardId) {
        selectCard(screen, cardId);
    }

    /** Whether the card is the one the session pays with (see isActive). */
    public final boolean isDefaultCard(String cardId) {
        return isActive(cardId);
    }

    /** Shows the loader over the list while a card request runs. */
    public final void showLoading() {
        ((Loader) this.rootView.findViewById(ViewIds.loader)).setVisibility(View.VISIBLE);
    }

    /**
     * Alias of showLoading.
     */
    public final void showLoader() {
        showLoading();
    }

    /** Hides the loader when a card request has its answer. */
    public final void hideLoading() {
        ((Loader) this.rootView.findViewById(ViewIds.loader)).setVisibility(View.GONE);
    }

    /**
     * Alias of hideLoading.
     */
    public final void hideLoader() {
        hideLoading();
    }
}
