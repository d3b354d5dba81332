/*
 * Shows a saved card's formatted number with a check mark and a dots or trash button, and offers a
 * popup menu built from R.menu.card. Tapping the dots hands this view to CardDotsClickListener,
 * and the menu listeners receive the view as well. onDelete and onActive hold callbacks that take
 * a String and start from DefaultCardCallbacks values. At most one popup is tracked in popupMenu:
 * showPopupMenu first calls c.a() on any menu it holds, and hiding the window does the same and
 * clears the field. Child views are looked up through a lazily built id-to-view cache.
 */
package com.yandex.mobile.drive.view.map;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.PopupMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ViewIds;
import core.mobile.base.app.style.Styles;
import app.ui.util.ViewUtilsKt;
import core.mobile.base.app.view.CardMenuClickListener;
import core.mobile.base.app.view.CardMenuDismissListener;
import core.mobile.base.app.view.card.CardActiveListener;
import core.mobile.base.app.view.card.CardDeleteListener;
import core.mobile.base.app.view.card.CardDotsClickListener;

import com.yandex.auth.wallet.api.Card;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.FontText;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.HashMap;

import unnamed.DefaultCardCallbacks;

public final class CreditCardView extends FrameLayout {
    public HashMap _$_findViewCache;
    public Card card;
    public b_2<? super String, l_2> onDelete;
    public b_2<? super String, l_2> onActive;
    public Ca popupMenu;

    public static final Ca getPopupMenu(CreditCardView view) {
        return view.popupMenu;
    }

    public static final void setPopupMenu(CreditCardView view, Ca popupMenu) {
        view.popupMenu = popupMenu;
    }

    /**
     * Active state is read back from the check mark's visibility rather than kept in a field.
     * View.VISIBLE is 0, so only VISIBLE counts as active.
     */
    public final boolean getActive() {
        ImageView check = (ImageView)this._$_findCachedViewById(ViewIds.check);
        return check.getVisibility() == 0;
    }

    /**
     * The active card shows the check and a trash icon. An inactive card hides the check with
     * INVISIBLE, which keeps its space in the layout, and shows the dots.
     */
    public final void setActive(boolean value) {
        if (value) {
            ImageView check = (ImageView)this._$_findCachedViewById(ViewIds.check);
            check.setVisibility(View.VISIBLE);
            ((ImageView)this._$_findCachedViewById(ViewIds.dots)).setImageResource(R.drawable.vec_trash);
        } else {
            ImageView check = (ImageView)this._$_findCachedViewById(ViewIds.check);
            check.setVisibility(View.INVISIBLE);
            ((ImageView)this._$_findCachedViewById(ViewIds.dots)).setImageResource(R.drawable.vec_dots);
        }

    }

    public final Card getCard() {
        return this.card;
    }

    public final void setCard(Card value) {
        this.card = value;
        FontText number = (FontText)this._$_findCachedViewById(ViewIds.number);
        String str;
        // A null card or a null number clears the text; otherwise the number is formatted with a
        // two-space separator.
        number.setText(value != null && (str = value.getNumber()) != null ? ViewUtilsKt.formatCardNumber(str, "  ") : null);
    }

    public final b_2<String, l_2> getOnDelete() {
        // The cast narrows the stored wildcard type; it is unchecked and does nothing at runtime.
        return (b_2<String, l_2>) this.onDelete;
    }

    public final void setOnDelete(b_2<? super String, l_2> value) {
        this.onDelete = value;
    }

    public final b_2<String, l_2> getOnActive() {
        return (b_2<String, l_2>) this.onActive;
    }

    public final void setOnActive(b_2<? super String, l_2> value) {
        this.onActive = value;
    }

    public static final void showPopupMenu(CreditCardView view, View from) {
        if (view.popupMenu != null) {
            view.popupMenu.c.a();
        }

        final Context context = view.getContext();
        final CardDeleteListener deleteListener = new CardDeleteListener(view);
        final CardActiveListener activeListener = new CardActiveListener(view);
        // shown stays null if building or showing the menu throws, so popupMenu is then cleared
        // instead of keeping the earlier menu.
        Ca shown = null;
        try {
            final Ca menu = new Ca(new ContextThemeWrapper(context, Styles.PopupMenuOverlapAnchor), from);
            (new f_2(menu.a_5)).inflate(R.menu.card, menu.b);
            menu.d = new CardMenuClickListener(R.menu.card, deleteListener, activeListener);
            menu.e = new CardMenuDismissListener(activeListener);
            menu.c.e();
            // Assigned only after c.e() returns, so a menu whose setup threw is never stored.
            shown = menu;
        } catch (Throwable error) {
            try {
                // The error is reported with its localized message, or "empty message" when that
                // is null. Any error from reporting is swallowed, so a failed menu never
                // propagates out of this method.
                String e = error.getLocalizedMessage();
                YandexMetrica.a.a(e != null ? e : "empty message", error);
            } catch (Throwable ignored) {
            }
        }

        view.popupMenu = shown;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any state other than VISIBLE, whether INVISIBLE or GONE, calls c.a() on the popup and
        // drops the reference.
        if (visibility != View.VISIBLE) {
            if (this.popupMenu != null) {
                this.popupMenu.c.a();
                this.popupMenu = (Ca)null;
            }
        }

    }

    public CreditCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.onDelete = DefaultCardCallbacks.ON_DELETE;
        this.onActive = DefaultCardCallbacks.ON_ACTIVE;
        LayoutInflater.from(context).inflate(R.layout.view_credit_card, this);
        ImageView dots = (ImageView)this._$_findCachedViewById(ViewIds.dots);
        ViewUtilsKt.setOnClick(dots, new CardDotsClickListener(this));
    }

    /**
     * Results are cached per id. A null lookup is stored too, but get returns null for it, so that
     * id is searched again on the next call. Entries are never removed.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view;
        if ((view = (View)this._$_findViewCache.get(id)) == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
