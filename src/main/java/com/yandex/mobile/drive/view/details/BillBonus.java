/*
 * Shows a bonus bill line: it inflates the simple row layout and binds only the item's title and
 * cost. A null title becomes an empty string, and a null cost is shown as 0 before rounding and
 * formatting. Child views are looked up through a small lazy cache so that repeated binds avoid
 * repeated findViewById calls.
 */
package com.yandex.mobile.drive.view.details;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import app.Dimens;
import app.ViewIds;
import app.ui.util.ViewUtilsKt;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.BillItem;
import com.yandex.mobile.drive.view.FontText;

import java.util.HashMap;

/**
 * View for bonus bill item
 */
public final class BillBonus extends LinearLayoutCompat {

    public BillBonus(@NonNull final Context context,
                     @Nullable final AttributeSet attrs) {
        super(context, attrs, 0);
        // Uses the same layout as BillRow, but the time field is never filled here.
        LayoutInflater.from(context).inflate(R.layout.view_bill_row, this);

        setPadding((int) Dimens.dpToPx(22),
                   (int) Dimens.dpToPx(7),
                   (int) Dimens.dpToPx(22),
                   (int) Dimens.dpToPx(7));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClipToPadding(false);
        setClipChildren(false);
    }

    @NonNull
    public BillBonus bind(@NonNull final BillItem bill) {
        final FontText name = (FontText) findCachedView(ViewIds.name);
        name.setText(bill.title != null ? bill.title : "");

        final FontText price = (FontText) findCachedView(ViewIds.price);
        // Amount, a regular space and the ruble sign (U+20BD).
        price.setText(String.format("%s \u20bd", ViewUtilsKt.formatPrice(ViewUtilsKt.roundPrice(bill.cost != null ? bill.cost.doubleValue() : 0.0))));

        return this;
    }

    private HashMap viewCache;

    /**
     * Results are cached by id. If findViewById finds nothing, the null is stored, but the null
     * check causes the lookup to run again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View rv = (View) viewCache.get(id);
        if (rv == null) {
            rv = findViewById(id);
            viewCache.put(id, rv);
        }
        return rv;
    }
}
