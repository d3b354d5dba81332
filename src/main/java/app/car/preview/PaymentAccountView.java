/*
 * Payment row showing a payment-type label, the selected account's name and an arrow; tapping the
 * row runs PaymentAccountTapAction. The selection lives in the static
 * UserPreferences.lastSavedValue, which is shared beyond this view, and updateSelection repairs it
 * whenever the accounts, the offers or the selected id change. setAccounts builds an account map
 * keyed by id, setOffers supplies preferred wallet ids, and setLoading hides the row. onSelect
 * fires each time the selection actually changes.
 */
package app.car.preview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import app.internet.UserPreferences;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Session;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.sequences.Sequence;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PaymentAccountView extends NestedScrollLayout {

    public final AppCompatTextView paymentTypeView;
    public final AppCompatTextView accountNameView;
    public final AppCompatImageView arrowView;
    public boolean loading;
    /**
     * Ordered by insertion in setAccounts; the fallback in updateSelection relies on that order to
     * pick the earliest payable account.
     */
    public Map<String, Session.Account> accounts;
    /**
     * Lazy: the chain built in setOffers is re-run over the stored offers each time
     * updateSelection iterates it.
     */
    public Sequence<String> accountIds;
    public Function2<? super Map<String, Session.Account>, ? super String, Unit> onAccounts;
    public Function0<Unit> onSelect;

    public PaymentAccountView(final Context context, AttributeSet attrs, int defStyle) {
        // a set bit 2 in defStyle leaves the attributes out
        super(context, (defStyle & 2) != 0 ? null : attrs);

        this.paymentTypeView = new AppCompatTextView(context);
        d.i.a.b.e.r.f.a(this.paymentTypeView, R.font.yandex_sans_regular);
        d.i.a.b.e.r.f.a(this.paymentTypeView, 16.0F);
        this.paymentTypeView.setText(R.string.payment_type);
        this.paymentTypeView.setTextColor(Color.BLACK);
        this.accountNameView = new AppCompatTextView(context);
        d.i.a.b.e.r.f.a(this.accountNameView, R.font.yandex_sans_medium);
        d.i.a.b.e.r.f.a(this.accountNameView, 16.0F);
        this.accountNameView.setTextColor(Color.BLACK);
        this.accountNameView.setGravity(Gravity.END);
        this.arrowView = new AppCompatImageView(context);
        this.arrowView.setImageResource(R.drawable.vec_arrow_right);

        // The callbacks start as no-ops and the collections start empty, so calls made before the
        // setters run find empty data and inert callbacks.
        this.onAccounts = NoOpMapAction.instance;
        this.onSelect = NoOpAction2.instance;
        this.accounts = kotlin.collections.MapsKt.emptyMap();
        this.accountIds = kotlin.sequences.SequencesKt.emptySequence();

        addView(paymentTypeView);
        addView(accountNameView);
        addView(arrowView);

        ViewUtilsKt.tap(this, new PaymentAccountTapAction(this));
    }

    @Override
    public void measureAndPlace(int width, int height) {
        paymentTypeView.measure(ViewUtilsKt.unspecifiedSpec, ViewUtilsKt.unspecifiedSpec);
        // The label sits at the left edge and the arrow at the right edge, both centered
        // vertically. For example, with width 360 a 24 px arrow is centered at 348 and its left
        // edge is at 336.
        ViewUtilsKt.setCenter(paymentTypeView, paymentTypeView.getMeasuredWidth() / 2, height / 2);

        arrowView.measure(ViewUtilsKt.unspecifiedSpec, ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setCenter(arrowView, width - arrowView.getMeasuredWidth() / 2, height / 2);

        int nameWidthSpec = d.b.a.a.a.a(32,
                arrowView.getLeft() - paymentTypeView.getRight());
        accountNameView.measure(nameWidthSpec, ViewUtilsKt.unspecifiedSpec);
        // The name is centered so that its right edge lands 16 dp left of the arrow. Its width
        // spec is built from the gap between the label and the arrow.
        ViewUtilsKt.setCenter(accountNameView, arrowView.getLeft() - (int) Dimens.dpToPx(16) -
                accountNameView.getMeasuredWidth() / 2, height / 2);

        setMeasuredDimension(width, height);
    }

    public final void updateSelection(String oldId) {
        // A stored id that is a key of accounts is kept even if that account is not payable; only
        // a missing or null id triggers the search below.
        if (!accounts.containsKey(UserPreferences.lastSavedValue)) {
            // prefer the wallet selected in an offer, else the first payable account
            String newSelection = null;
            Iterator<String> idIterator = accountIds.iterator();
            while (idIterator.hasNext()) {
                String id = idIterator.next();
                Session.Account account = accounts.get(id);
                if (account != null && account.isPayable()) {
                    newSelection = id;
                    break;
                }
            }
            // Example: accountIds [w2] and accounts {w1 payable, w2 not payable} skips w2 and
            // falls through to pick w1. If no account is payable, the stored selection becomes
            // null.
            if (newSelection == null) {
                Iterator<Map.Entry<String, Session.Account>> entryIterator = accounts.entrySet().iterator();

                while (entryIterator.hasNext()) {
                    Map.Entry<String, Session.Account> entry = entryIterator.next();
                    if (entry.getValue().isPayable()) {
                        newSelection = entry.getKey();
                        break;
                    }
                }
            }

            UserPreferences.lastSavedValue = newSelection;
        }

        TextView nameView = accountNameView;
        Session.Account account = this.accounts.get(UserPreferences.lastSavedValue);
        String text = account != null ? account.getName() : null;

        // A selection with no matching account shows an empty name.
        nameView.setText(text == null ? "" : text);
        // Fires only on an actual change from oldId, including a change made by the search above.
        if (!Intrinsics.areEqual(UserPreferences.lastSavedValue, oldId)) {
            this.onSelect.invoke();
        }
    }

    public final void notifyAccountsChanged() {
        onAccounts.invoke(accounts, UserPreferences.lastSavedValue);
    }

    public final boolean getLoading() {
        return loading;
    }

    public final Function2<Map<String, Session.Account>, String, Unit> getOnAccounts() {
        return (Function2<Map<String, Session.Account>, String, Unit>) (Function2) this.onAccounts;
    }

    public final Function0<Unit> getOnSelect() {
        return this.onSelect;
    }

    public final void updateVisibility() {
        boolean visible;
        // The row is shown only when not loading and when at least one account is not a card
        // account; an empty map or a map of only card accounts hides it.
        if (!this.loading) {
            Collection<Session.Account> values = accounts.values();
            boolean hasNonCardAccount = false;

            for (Session.Account account : values) {
                if (!account.isCardAccount()) {
                    hasNonCardAccount = true;
                    break;
                }
            }

            visible = hasNonCardAccount;
        } else {
            visible = false;
        }

        ViewUtilsKt.setVisible(this, visible);
    }

    public final void setAccounts(List<Session.Account> value) {
        // A null list is treated as empty. Each account goes through AccountToPairMapper to become
        // an (id, account) pair.
        Sequence pairs = kotlin.sequences.SequencesKt.map(kotlin.collections.CollectionsKt.asSequence(value != null ? (Iterable) value : (Iterable) EmptyList.INSTANCE), AccountToPairMapper.INSTANCE);
        Map accountsById = new LinkedHashMap();
        Iterator pairIterator = pairs.iterator();

        while (pairIterator.hasNext()) {
            Pair pair = (Pair) pairIterator.next();
            // A repeated id overwrites the earlier account but keeps the earlier position, as
            // LinkedHashMap does for existing keys.
            accountsById.put(pair.getFirst(), pair.getSecond());
        }

        this.accounts = accountsById;
        updateVisibility();
        // Passing the stored id as oldId makes onSelect fire only if updateSelection replaces it.
        // With no stored id, nothing is re-selected here.
        if (UserPreferences.lastSavedValue != null) {
            updateSelection(UserPreferences.lastSavedValue);
        }

    }

    public final void setLoading(boolean value) {
        this.loading = value;
        updateVisibility();
    }

    public final void setOffers(Offer.List value) {
        Iterable offers = value != null ? value.offers : null;
        // Flattens the wallets of every offer, keeps those flagged selected and takes their ids; a
        // null list yields no ids.
        this.accountIds = kotlin.sequences.SequencesKt.map(kotlin.sequences.SequencesKt.filter(kotlin.sequences.SequencesKt.flatMap(kotlin.collections.CollectionsKt.asSequence(offers == null ? (Iterable) EmptyList.INSTANCE : offers),
                OfferWalletsMapper.INSTANCE), SelectedWalletFilter.INSTANCE), WalletIdMapper.INSTANCE);
        // A null value clears the preferred ids without re-running the selection.
        if (value != null) {
            updateSelection(UserPreferences.lastSavedValue);
        }
    }

    public final void setOnAccounts(Function2<? super Map<String, Session.Account>, ? super String, Unit> value) {
        this.onAccounts = value;
    }

    public final void setOnSelect(Function0<Unit> value) {
        this.onSelect = value;
    }

    public final void setSelectedId(String value) {
        String previousId = UserPreferences.lastSavedValue;
        // The new id is stored first and the previous one is passed as oldId, so onSelect fires
        // when they differ. An id absent from accounts is replaced at once by the fallback search.
        UserPreferences.lastSavedValue = value;
        updateSelection(previousId);
    }
}
