/*
 * Provides a numeric keypad. It inflates view_phone, looks up the ten digit keys and the delete
 * key by id, and gives each PhoneKey it finds a KeyClickListener pointing back here. Taps then
 * reach onTapped as a digit string, or as null for a key whose value is not 0..9. onMeasure keeps
 * the keypad at a fixed aspect ratio with a capped width.
 */
package com.yandex.mobile.drive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.Dimens;
import app.drive.common.LayoutIds;
import app.drive.common.ViewIds;
import app.ui.util.ViewUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PhoneView extends FrameLayout {
    /**
     * Starts as a no-op so taps are ignored until setOnTapped; KeyClickListener reads it again on
     * every click.
     */
    public Function1<? super String, Unit> onTapped = NoOpTapListener.INSTANCE;

    public PhoneView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(LayoutIds.view_phone, this, true);
        for (Number id : new Integer[]{Integer.valueOf(ViewIds.key_0), Integer.valueOf(ViewIds.key_1), Integer.valueOf(ViewIds.key_2), Integer.valueOf(ViewIds.key_3), Integer.valueOf(ViewIds.key_4), Integer.valueOf(ViewIds.key_5), Integer.valueOf(ViewIds.key_6), Integer.valueOf(ViewIds.key_7), Integer.valueOf(ViewIds.key_8), Integer.valueOf(ViewIds.key_9), Integer.valueOf(ViewIds.key_delete)}) {
            // Ids missing from the layout are skipped; a view with one of these ids that is not a
            // PhoneKey would make the cast throw.
            PhoneKey phoneKey = (PhoneKey) findViewById(id.intValue());
            if (phoneKey != null) {
                phoneKey.setOnClickListener(new KeyClickListener(phoneKey, this));
            }
        }
    }

    public PhoneView(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask swaps attrs for null, and bit 4 swaps defStyle for 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }

    public final Function1<String, Unit> getOnTapped() {
        return (Function1<String, Unit>) this.onTapped;
    }

    // Width is capped at 375dp and the height keeps a 375:252 ratio.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int min = Math.min(MeasureSpec.getSize(widthMeasureSpec), (int) Dimens.dpToPx(375));
        // Example: a 300dp-wide spec gives 300dp by 300 / 375 × 252 = 201.6dp, and any wider spec
        // is clamped to 375dp by 252dp. The incoming height spec is ignored.
        super.onMeasure(ViewUtilsKt.exactSpec(min), ViewUtilsKt.exactSpecFloat((((float) min) / 375.0f) * 252.0f));
    }

    public final void setOnTapped(Function1<? super String, Unit> function1) {
        this.onTapped = function1;
    }

    public PhoneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public PhoneView(Context context) {
        this(context, null, 0, 6, null);
    }
}
