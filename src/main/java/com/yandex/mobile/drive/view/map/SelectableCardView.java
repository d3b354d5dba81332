/*
 * A card row with a radio icon. setCard stores the card and shows its number formatted with a
 * two-space separator, or no text when the card or its number is null. setChecked swaps the radio
 * between the checked and unchecked drawables. Children come from an inflated layout and are found
 * through an id-to-view cache that fills on first lookup.
 */
package com.yandex.mobile.drive.view.map;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.ViewIds;
import app.ui.util.ViewUtilsKt;

import com.yandex.auth.wallet.api.Card;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.FontText;

import java.util.HashMap;

public final class SelectableCardView extends FrameLayout {
    public HashMap viewCache;
    public Card card;

    public final Card getCard() {
        return this.card;
    }

    public final void setCard(Card value) {
        this.card = value;
        FontText number = (FontText)this.findViewCached(ViewIds.number);
        String cardNumber;
        number.setText(value != null && (cardNumber = value.getNumber()) != null ? ViewUtilsKt.formatCardNumber(cardNumber, "  ") : null);
    }

    public final void setChecked(boolean value) {
        ((AppCompatImageView)this.findViewCached(ViewIds.radio)).setImageResource(value ? R.drawable.vec_checked : R.drawable.vec_unchecked);
    }

    public SelectableCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.view_selectable_card, this);
    }

    /**
     * A null lookup is stored too, but get returns null for it, so the next call searches again.
     * Entries are never removed.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        if ((view = (View)this.viewCache.get(id)) == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
