package com.yandex.mobile.drive.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.location.ui.Actionable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One button row of an alert (app.location.ui.AlertController2): an icon, a title with an optional subtitle
 * (also used for an alert line, see setAlert) and an optional badge with a number. A tap hands the alert and
 * this view to onTap.
 */
public final class AlertButtonView extends LinearLayout {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView badgeView;
    /** Called with the alert that shows this button and the button itself; does nothing until set. */
    public Function2<? super Actionable, ? super AlertButtonView, Unit> onTap = (alert, view) -> Unit.INSTANCE;

    public AlertButtonView(Context context) {
        this(context, null);
    }

    public AlertButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) (56 * density));
        int padding = (int) (16 * density);
        setPadding(padding, (int) (8 * density), padding, (int) (8 * density));
        setClickable(true);
        setFocusable(true);

        this.iconView = new ImageView(context);
        LayoutParams iconParams = new LayoutParams((int) (24 * density), (int) (24 * density));
        iconParams.setMarginEnd(padding);
        this.iconView.setVisibility(GONE);
        addView(this.iconView, iconParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        this.titleView = new TextView(context);
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        this.titleView.setTextColor(Color.BLACK);
        texts.addView(this.titleView);
        this.subtitleView = new TextView(context);
        this.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        this.subtitleView.setTextColor(Color.GRAY);
        this.subtitleView.setVisibility(GONE);
        texts.addView(this.subtitleView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        this.badgeView = new TextView(context);
        this.badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        this.badgeView.setTextColor(Color.WHITE);
        this.badgeView.setBackgroundColor(Color.RED);
        this.badgeView.setGravity(Gravity.CENTER);
        this.badgeView.setVisibility(GONE);
        addView(this.badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Default-argument form: bit 2 drops subtitle, bit 4 iconRes and bit 8 badge (each then null).
     */
    public static void configure(AlertButtonView view, CharSequence title, CharSequence subtitle, Integer iconRes,
                                 Integer badge, int defaults) {
        view.configure(title, (defaults & 2) != 0 ? null : subtitle, (defaults & 4) != 0 ? null : iconRes,
                (defaults & 8) != 0 ? null : badge);
    }

    /** Shows the title, the subtitle (hidden when null), the icon (hidden when null) and the badge number. */
    public final void configure(CharSequence title, CharSequence subtitle, Integer iconRes, Integer badge) {
        this.titleView.setText(title);
        this.subtitleView.setText(subtitle);
        this.subtitleView.setVisibility(subtitle != null ? VISIBLE : GONE);
        if (iconRes != null) {
            this.iconView.setImageResource(iconRes.intValue());
            this.iconView.setVisibility(VISIBLE);
        } else {
            this.iconView.setImageDrawable(null);
            this.iconView.setVisibility(GONE);
        }
        this.badgeView.setText(badge != null ? String.valueOf(badge.intValue()) : null);
        this.badgeView.setVisibility(badge != null && badge.intValue() > 0 ? VISIBLE : GONE);
    }

    /** The alert line under the title: shows text when visible, hides the line otherwise. */
    public final void setAlert(String text, boolean visible) {
        this.subtitleView.setText(text);
        this.subtitleView.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Colour of the title and of the icon. */
    public final void setHintColor(int color) {
        this.titleView.setTextColor(color);
        this.iconView.setColorFilter(color);
    }

    public final Function2<? super Actionable, ? super AlertButtonView, Unit> getOnTap() {
        return this.onTap;
    }

    public final void setOnTap(Function2<? super Actionable, ? super AlertButtonView, Unit> onTap) {
        if (onTap == null) {
            throw new NullPointerException("onTap");
        }
        this.onTap = onTap;
    }

    public final CharSequence getTitle() {
        return this.titleView.getText();
    }
}
