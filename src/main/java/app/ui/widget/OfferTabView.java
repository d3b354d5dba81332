/*
 * Single-line centred tab label for one offer. setOffer shows the offer's short name, or hides the
 * tab when there is no offer, and the active flag chooses between the stored active colour and a
 * fixed inactive colour.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;

import app.ui.util.ViewUtilsKt;

public final class OfferTabView extends AppCompatTextView {
    public final int inactiveColor = Color.parseColor("#CCFFFFFF");

    public boolean active;
    public int activeColor;

    public final boolean getActive() {
        return this.active;
    }

    public final void setActive(boolean z) {
        this.active = z;
        // Reapplies the colour at once, so toggling needs no other refresh.
        setTextColor(this.active ? this.activeColor : this.inactiveColor);
    }

    public final int getActiveColor() {
        return this.activeColor;
    }

    public final void setActiveColor(int color) {
        this.activeColor = color;
        // While the tab is inactive, the new colour is only stored; it takes effect on the next
        // setActive(true).
        if (this.active) {
            setTextColor(color);
        }
    }

    public Offer offer;

    public final Offer getOffer() {
        return this.offer;
    }

    public final void setOffer(Offer offer) {
        this.offer = offer;
        // A null offer hides the tab and clears its text.
        ViewUtilsKt.setVisible(this, offer != null);
        setText(offer != null ? offer.shortName : null);
    }

    public OfferTabView(Context context, AttributeSet attributeSet, int i) {
        super(context, (i & 2) != 0 ? null : attributeSet);
        setGravity(Gravity.CENTER);
        ViewUtilsKt.setFont(this, R.font.yandex_sans_medium);
        ViewUtilsKt.setTextSize(this, 16.0f);
        setMaxLines(1);
    }
}
