/*
 * Screen for picking a card to pay with, whose pay button shows an optional amount. The
 * constructor inflates the layout, wires the reload, back and attach actions, builds the pay text,
 * then loads the cards. reloadCards$default clears the SelectableCardView items and hides
 * everything but the loader, including the pay button, then passes the Wallet answer to
 * CardsListResultHandler. onCardAdded reloads after a card is attached, and startPaymentCheck
 * refreshes the session so PayResultHandler can report the outcome.
 */
package app.card.bind;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ScreenActivity;
import app.ViewIds;
import app.SlideAnimation.VerticalSlideAnimation;
import app.accounts.Wallet;
import app.accounts.Accounts;
import app.api.CoreService;
import app.internet.ClickDebouncer;
import app.keys.AlertDialogHelper;
import app.drive.common.AppPrefs;
import app.screens.doc.BaseScreen;
import app.ui.util.PriceFormat;
import app.ui.util.ViewUtilsKt;
import app.cards.SelectableCardView;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.screens.card.PayAction;
import com.yandex.mobile.drive.view.Loader;
import com.yandex.mobile.drive.view.Toolbar;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.sequences.Sequence;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayCardScreen extends BaseScreen {
    /**
     * Never null, since the constructor checks it.
     */
    public final Function0<Unit> onDone;
    public final View rootView;
    /** The screen's view, as its callbacks read it. */
    public final View view;

    public PayCardScreen(ScreenActivity activity, Double amount, Function0<Unit> onDone) {
        super(activity, VerticalSlideAnimation.INSTANCE, false, 4);
        // Both activity and onDone are required, and a null for either fails Kotlin's parameter
        // null check.
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "c");
            throw null;
        }

        if (onDone == null) {
            Intrinsics.checkNotNullParameter(null, "onDone");
            throw null;
        }

        this.onDone = onDone;
        this.rootView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.activity_select_card, activity.getContainer(), false);
        this.view = this.rootView;
        // Shared weak reference, so the click actions below do not keep the screen alive.
        WeakReference<PayCardScreen> screen = new WeakReference<>(this);
        ImageView reloadIcon = (ImageView) this.rootView.findViewById(ViewIds.reloadIcon);
        Intrinsics.checkNotNullExpressionValue(reloadIcon, "view.reloadIcon");
        // The reload icon reloads through index 0. The back button below is debounced and pops the
        // screen through index 1.
        ViewUtilsKt.tap(reloadIcon, new PayCardClickAction(0, screen));
        ((Toolbar) this.rootView.findViewById(ViewIds.tools)).setNavigationOnClickListener(new ClickDebouncer(new PayCardClickAction(1, screen)));
        AppCompatTextView attach = (AppCompatTextView) this.rootView.findViewById(ViewIds.attach);
        Intrinsics.checkNotNullExpressionValue(attach, "view.attach");
        final class AttachAction extends Lambda implements Function0 {
            public AttachAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Requests a token for the stored passport uuid, handing this screen and its weak
                // reference to AuthErrorHandler through AuthErrorHolder.
                Accounts.INSTANCE.requestToken(AppPrefs.INSTANCE.getPassportUuid(), new AuthErrorHandler(new AuthErrorHolder(PayCardScreen.this, screen)));
                return Unit.INSTANCE;
            }
        }
        // Uses tapDelayed, unlike the plain tap used for the reload icon.
        ViewUtilsKt.tapDelayed(attach, new AttachAction());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(activity.getString(R.string.debt_pay));
        // The amount is appended only when it is present and above zero, in bold.
        if (amount != null && amount > 0.0d) {
            Context context = this.rootView.getContext();
            // For example, 150.0 is formatted by PriceFormat into price_format_space_in_front and
            // appended after the debt_pay text. SPAN_EXCLUSIVE_EXCLUSIVE keeps text added later
            // from turning bold.
            builder.append(context.getString(R.string.price_format_space_in_front, PriceFormat.formatPrice(amount.doubleValue())), new StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((PayAction) this.rootView.findViewById(ViewIds.pay)).setText(builder);
        // The first card load starts right away, using the default callback.
        reloadCards$default(this, null, 1);
    }

    /**
     * Bit 0 of flags means the caller gave no action, and SilentResultCallback is used instead.
     */
    public static void reloadCards$default(PayCardScreen screen, Function1 action, int flags) {
        if ((flags & 1) != 0) {
            action = SilentResultCallback.INSTANCE;
        }
        // Old card views go first so a reload does not list the same cards twice.
        Iterator<SelectableCardView> iter = screen.getCardItems().iterator();
        while (iter.hasNext()) {
            ViewUtilsKt.removeFromParent(iter.next());
        }
        AppCompatTextView attach = (AppCompatTextView) screen.rootView.findViewById(ViewIds.attach);
        Intrinsics.checkNotNullExpressionValue(attach, "view.attach");
        // Only the loader shows until the card list result arrives.
        attach.setVisibility(View.GONE);
        AppCompatTextView empty = (AppCompatTextView) screen.rootView.findViewById(ViewIds.empty);
        Intrinsics.checkNotNullExpressionValue(empty, "view.empty");
        empty.setVisibility(View.GONE);
        ConstraintLayout reload = (ConstraintLayout) screen.rootView.findViewById(ViewIds.reload);
        Intrinsics.checkNotNullExpressionValue(reload, "view.reload");
        reload.setVisibility(View.GONE);
        PayAction pay = (PayAction) screen.rootView.findViewById(ViewIds.pay);
        Intrinsics.checkNotNullExpressionValue(pay, "view.pay");
        // The pay button is also hidden while the list loads.
        pay.setVisibility(View.GONE);
        Loader loader = (Loader) screen.rootView.findViewById(ViewIds.loader);
        Intrinsics.checkNotNullExpressionValue(loader, "view.loader");
        loader.setVisibility(View.VISIBLE);
        Context ctx = screen.rootView.getContext();
        WeakReference<PayCardScreen> screenRef = new WeakReference<>(screen);
        // CardsListResultHandler gets the screen, a weak reference to it, the context and the
        // callback.
        Wallet.INSTANCE.loadCards(new CardsListResultHandler(screen, screenRef, ctx, action));
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Same flow as CardsListScreen.onCardAdded, except that a found card only reloads the list and
     * selects nothing.
     */
    public final void onCardAdded(boolean result, Intent data) {
        if (result) {
            if (Wallet.INSTANCE.getAddedCard(data) != null) {
                reloadCards$default(this, null, 1);
            } else {
                ScreenActivity activity = getActivity();
                if (activity != null) {
                    AlertDialogHelper dialogHelper = activity.getAlertDialog();
                    if (dialogHelper != null) {
                        dialogHelper.showMessage(R.string.cant_attach_card);
                    }
                }
            }
        }
    }

    /**
     * Works like CardsListScreen.getCardItems, but over selectCardList and keeping
     * SelectableCardView items.
     */
    public final Sequence<SelectableCardView> getCardItems() {
        LinearLayoutCompat linearLayout = (LinearLayoutCompat) this.rootView.findViewById(ViewIds.selectCardList);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "view.selectCardList");
        return kotlin.sequences.SequencesKt.filterIsInstance(kotlin.collections.CollectionsKt.asSequence(d.i.a.b.e.r.f.a(linearLayout)), SelectableCardView.class);
    }

    /**
     * Refreshes the session; PayResultHandler then clears the pay button's loading state and shows
     * the success dialog.
     */
    public final void startPaymentCheck() {
        WeakReference<PayCardScreen> screenRef = new WeakReference<>(this);
        CoreService.instance.fetchCurrentSession(false, new PayResultHandler(screenRef));
    }
}
