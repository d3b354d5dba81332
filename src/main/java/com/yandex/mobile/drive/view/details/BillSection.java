/*
 * Shows a section header for a bill, binding only the item's title into its own layout with 9dp
 * vertical padding. A null title becomes empty. Views are found once through a lazy id-keyed cache
 * and reused afterwards.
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
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.BillItem;
import com.yandex.mobile.drive.view.FontText;

import java.util.HashMap;

/**
 * View for section bill item
 */
public final class BillSection extends LinearLayoutCompat {

    public BillSection(@NonNull final Context context,
                       @Nullable final AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater.from(context).inflate(R.layout.view_bill_section, this);

        // 9dp top and bottom, against 7dp for ordinary rows, gives headers slightly more vertical
        // space.
        setPadding((int) Dimens.dpToPx(22),
                   (int) Dimens.dpToPx(9),
                   (int) Dimens.dpToPx(22),
                   (int) Dimens.dpToPx(9));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClipToPadding(false);
        setClipChildren(false);
    }

    @NonNull
    public BillSection bind(@NonNull final BillItem bill) {
        final FontText name = (FontText) findCachedView(ViewIds.name);
        // The cost and details are ignored for sections.
        name.setText(bill.title != null ? bill.title : "");

        return this;
    }

    private HashMap viewCache;

    /**
     * A hit in the map is returned directly; a miss or a stored null calls findViewById and stores
     * the result.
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
