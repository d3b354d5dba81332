/*
 * Shows an offer's short name as a single centered line, hidden when no offer is set. The text
 * color switches between a settable activeColor and a fixed inactiveColor according to the active
 * flag.
 */
package com.yandex.mobile.drive.view.ordered;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.view.FontText;

public final class SelectorItem extends FontText
{
    public final int inactiveColor;
    /**
     * Defaults to 0, which is a transparent color, until setActiveColor sets it.
     */
    public int activeColor;
    public boolean active;
    public Offer offer;
    
    public SelectorItem(final Context context, final AttributeSet set) {
        super(context, set);
        // Opaque white at 0xCC alpha (204 of 255).
        this.inactiveColor = Color.parseColor("#CCFFFFFF");
        this.setGravity(Gravity.CENTER);
        this.setFont(FontType.MEDIUM);
        this.setFontSize(16);
        this.setMaxLines(1);
    }
    
    public final boolean getActive() {
        return this.active;
    }
    
    public final void setActive(final boolean active) {
        this.active = active;
        int color;
        // The color is applied on every call, even when the flag does not change.
        if (active) {
            color = this.activeColor;
        }
        else {
            color = this.inactiveColor;
        }
        this.setTextColor(color);
    }
    
    public final int getActiveColor() {
        return this.activeColor;
    }
    
    public final void setActiveColor(final int color) {
        this.activeColor = color;
        // Only an active item shows the new color right away. An inactive item keeps inactiveColor
        // until setActive(true).
        if (this.active) {
            this.setTextColor(color);
        }
    }
    
    public final Offer getOffer() {
        return this.offer;
    }
    
    public final void setOffer(final Offer offer) {
        this.offer = offer;
        // A null offer hides the item and clears its text.
        ViewUtilsKt.setVisible(this, offer != null);
        String shortName;
        if (offer != null) {
            shortName = offer.shortName;
        }
        else {
            shortName = null;
        }
        this.setText(shortName);
    }
}
