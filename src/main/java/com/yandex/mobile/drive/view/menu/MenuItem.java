/*
 * Text view styled as a menu entry whose look can be restyled from a session. The constructor sets
 * a fixed font, padding, color and drawable spacing, and applySession hands the view to whatever
 * Appearance has been set.
 */
package com.yandex.mobile.drive.view.menu;

import android.content.Context;
import android.util.AttributeSet;

import app.Dimens;
import app.drive.common.ColorRes;
import app.ui.util.ViewUtilsKt;
import app.ui.util.FontType;
import c.m.b.a.h.f.Appearance;

import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.view.FontText;

public final class MenuItem extends FontText {
    public Appearance appearance;

    public final void setAppearance(Appearance value) {
        this.appearance = value;
    }

    public final Appearance getAppearance() {
        return this.appearance;
    }

    /**
     * Does nothing until setAppearance has stored a non-null appearance. That appearance gets this
     * view and the session and restyles the view.
     */
    public final void applySession(Session session) {
        if (this.appearance != null) {
            this.appearance.apply(this, session);
        }
    }

    public MenuItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        setFont(FontType.MEDIUM);
        setFontSize(18);
        setPadding((int) Dimens.dp(10), (int) Dimens.dp(10), (int) Dimens.dp(10), (int) Dimens.dp(10));
        setTextColor(ViewUtilsKt.color(context, ColorRes.blue));
        setCompoundDrawablePadding((int) Dimens.dp(12));
    }
}
