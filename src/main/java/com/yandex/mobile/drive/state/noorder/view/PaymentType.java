/*
 * Shows the chosen payment account as a row: a fixed title, the account's title right-aligned, and
 * an arrow. setAccounts builds an id-to-account map and setOffers records account ids in the order
 * the offers list their payments; both then call updateSelection. updateSelection keeps
 * PaymentSelection.id pointing at an account in the map when a selectable one exists, and shows
 * that account's title. The selection is held in PaymentSelection.id rather than in the view, so
 * every reader of that field sees the same choice. updateVisibility hides the row while loading or
 * when every account is hidden.
 */
package com.yandex.mobile.drive.state.noorder.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;

import app.Dimens;
import core.mobile.base.app.screen.noorder.callbacks.AccountPairMapper;
import core.mobile.base.app.screen.noorder.callbacks.DefaultAccountsCallback;
import core.mobile.base.app.screen.noorder.callbacks.DefaultSelectCallback;
import core.mobile.base.app.screen.noorder.callbacks.OfferPaymentsMapper;
import core.mobile.base.app.screen.noorder.callbacks.PaymentIdMapper;
import core.mobile.base.app.screen.noorder.callbacks.PaymentListFlattener;
import core.mobile.base.app.screen.noorder.callbacks.PaymentTypeClick;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;
import core.mobile.base.app.util.state.PaymentSelection;
import core.shared.layout.spec.MeasureSpecs;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

import i.a.i_2;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.sequences.EmptySequence;
import kotlin.sequences.Sequence;
import kotlin.Unit;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PaymentType extends CommonLayout {
    public final FontText titleView;
    public final FontText valueView;
    public final AppCompatImageView arrowView;

    /**
     * Account ids in offer order; they are used only to rank accounts when the current selection
     * has to be replaced.
     */
    public g_2<String> orderedIds;
    /**
     * Keyed by account id in the order setAccounts received the accounts; the second fallback
     * search walks this order.
     */
    public Map<String,Session.Account> accounts;
    public c_2<? super Map<String,Session.Account>,? super String,l_2>
        onAccounts;
    /**
     * Runs at the end of updateSelection, after the value text is updated; it starts as
     * DefaultSelectCallback.INSTANCE.
     */
    public a_2<l_2> onSelect;

    public boolean loading;

    public PaymentType(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        accounts = i_2.a();
        orderedIds = b_2.a;
        onAccounts = DefaultAccountsCallback.INSTANCE;
        onSelect = DefaultSelectCallback.INSTANCE;

        titleView = new FontText(context, null);
        titleView.setFont(FontType.REGULAR);
        titleView.setFontSize(16);
        titleView.setText(R.string.payment_type);
        titleView.setTextColor(0xff000000);
        addView(titleView);

        valueView = new FontText(context, null);
        valueView.setFont(FontType.MEDIUM);
        valueView.setFontSize(16);
        valueView.setTextColor(0xff000000);
        valueView.setGravity(Gravity.END);
        addView(valueView);

        arrowView = new AppCompatImageView(context);
        arrowView.setImageResource(R.drawable.vec_arrow_right);
        addView(arrowView);

        final WeakReference<PaymentType> paymentType =
            new WeakReference<>(this);

        // The click handler receives the view both directly and through a WeakReference.
        ViewUtilsKt.onClick(this, new PaymentTypeClick(this, paymentType));
    }

    @Override
    public void onContentMeasured(final int width, final int height) {
        final int centerY = height/2;

        titleView.measure(ViewUtilsKt.UNSPECIFIED_SIZE, ViewUtilsKt.UNSPECIFIED_SIZE);
        ViewUtilsKt.layoutCenter(titleView, titleView.getMeasuredWidth()/2, centerY);

        arrowView.measure(ViewUtilsKt.UNSPECIFIED_SIZE, ViewUtilsKt.UNSPECIFIED_SIZE);
        ViewUtilsKt.layoutCenter(arrowView, width - arrowView.getMeasuredWidth()/2, centerY);

        // The value may take the whole gap between title and arrow; with END gravity its text hugs
        // the right edge, and the view is then centred so that it ends 16dp before the arrow.
        valueView.measure(
            MeasureSpecs.measureSpec(32, arrowView.getLeft()
                - titleView.getRight()),
            ViewUtilsKt.UNSPECIFIED_SIZE);
        ViewUtilsKt.layoutCenter(valueView, arrowView.getLeft() - (int)Dimens.dp(16) -
            valueView.getMeasuredWidth()/2, centerY);

        setMeasuredDimension(width, height);
    }

    public final boolean getLoading() {
        return loading;
    }

    public final c_2<Map<String,Session.Account>,String,l_2>
        getOnAccounts() {
        return (c_2<Map<String,Session.Account>,String,l_2>) (c_2) onAccounts;
    }

    public final a_2<l_2> getOnSelect() {
        return onSelect;
    }

    public final void setAccounts(final List<Session.Account> accounts) {
        final g_2 pairs = c.h.a.b.d.b.a.c_2.e(i_2.a(
            accounts != null ? (Iterable) accounts : (Iterable) n_2.a), AccountPairMapper.INSTANCE);

        final Map<String,Session.Account> map = new LinkedHashMap<>();
        // Each pair becomes an entry; a repeated key replaces the earlier account but keeps the
        // earlier position, as LinkedHashMap does.
        for (final Iterator iterator = pairs.iterator(); iterator.hasNext();) {
            final f_2 pair = (f_2) iterator.next();
            map.put((String)pair.a, (Session.Account)pair.b);
        }
        this.accounts = map;

        // Visibility is updated first. The current id is passed as prevId, so the check at the end
        // of updateSelection is made against the selection as it stood before this call.
        updateVisibility();
        updateSelection(PaymentSelection.id);
    }

    /**
     * Only visibility is re-evaluated; the selection is left as it is.
     */
    public final void setLoading(final boolean loading) {
        this.loading = loading;
        updateVisibility();
    }

    public final void setOffers(final Offer.List offers) {
        orderedIds = c.h.a.b.d.b.a.c_2.e(
            c.h.a.b.d.b.a.c_2.a(
                c.h.a.b.d.b.a.c_2.c(
                    c.h.a.b.d.b.a.c_2.a(offers != null && offers.offers != null ? offers.offers :
                        new Offer[0]), OfferPaymentsMapper.INSTANCE),
                PaymentListFlattener.INSTANCE), PaymentIdMapper.INSTANCE);

        // Only the ranking changes here; visibility depends on accounts and loading alone.
        updateSelection(PaymentSelection.id);
    }

    public final void setOnAccounts(
        final c_2<? super Map<String,Session.Account>,? super String,l_2>
            value) {
        if (value != null) {
            onAccounts = value;
        } else throw new NullPointerException("value");
    }

    public final void setOnSelect(final a_2<l_2> value) {
        if (value != null) {
            onSelect = value;
        } else throw new NullPointerException("value");
    }

    /**
     * The new value survives only if it is a key of accounts; otherwise updateSelection replaces
     * it with a fallback before showing a title.
     */
    public final void setSelectedId(final String value) {
        final String prevId = PaymentSelection.id;

        PaymentSelection.id = value;
        updateSelection(prevId);
    }

    public final void updateSelection(final String prevId) {
        // Only an id missing from accounts triggers the search; an id that is present stays, even
        // if its account is not selectable.
        if (!accounts.containsKey(PaymentSelection.id)) {
            // Prefer the first selectable account in offer order, then any selectable one.
            String id = null;
            for (final Iterator<String> keys = orderedIds.iterator(); keys.hasNext();) {
                final String key = keys.next();
                final Session.Account account = accounts.get(key);
                if (account != null && account.isSelectable()) {
                    id = key;
                    break;
                }
            }

            // Offers may list ids that are absent from accounts, so the search falls back to map
            // order. Example: with orderedIds [b, a] and accounts {a, b, c}, a non-selectable b
            // yields a; if neither b nor a is selectable, c is chosen when it is selectable.
            if (id == null) {
                for (final Map.Entry<String,Session.Account> entry :
                    accounts.entrySet()) {
                    if (entry.getValue().isSelectable()) {
                        id = entry.getKey();
                        break;
                    }
                }
            }

            // Null when no account is selectable, which leaves the value text empty.
            PaymentSelection.id = id;
        }

        final Session.Account account = accounts.get(PaymentSelection.id);
        final String title = account != null ? account.getTitle() : null;
        valueView.setText(title != null ? title : "");

        if (!j_2.a((Object) PaymentSelection.id, (Object) prevId))
            onSelect.invoke();
    }

    public final void updateVisibility() {
        // Shown only while not loading and at least one account is not hidden.
        boolean visible = false;
        if (!loading)
            for (final Session.Account account : accounts.values())
                if (!account.isHidden()) {
                    visible = true;
                    break;
                }
        ViewUtilsKt.setVisible(this, visible);
    }
}
