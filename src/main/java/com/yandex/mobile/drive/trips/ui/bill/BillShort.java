/*
 * Builds a vertical list of receipt rows from a trip's bills. setTripDetails walks each bill,
 * adding a tariff header, one row view per recognised item type and separators made by
 * addSeparator, then adds totals. The number of bills decides whether each bill gets its own total
 * or the trip gets one shared total at the end.
 */
package com.yandex.mobile.drive.trips.ui.bill;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.Dimens;
import app.resources2.Bill;
import app.resources2.BillItem;
import com.yandex.mobile.drive.R;
import app.resources2.TripDetails;
import app.ui.bill.BillDiscountRowView;
import app.ui.bill.BillItemTextView;
import app.ui.bill.BillRowView;
import app.ui.bill.BillTimedRowView;
import app.ui.bill.BillTotalView;
import app.ui.bill.TariffTextView;
import app.ui.util.ViewUtilsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BillShort extends LinearLayoutCompat {

    public BillShort(Context context) {
        this(context, null, 2, null);
    }

    public BillShort(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayoutCompat.VERTICAL);
    }

    // Bit 2 of the mask means the attribute set was left out by the caller.
    public BillShort(Context context, AttributeSet attributeSet, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    /**
     * Adds a full-width bar with the given color resource and height in pixels; horizontalMargins
     * goes on both sides, imageMargin becomes the top margin and stringMargin the bottom one.
     */
    public final void addSeparator(int color, int size, int horizontalMargins,
            int imageMargin, int stringMargin) {
        View separator = new View(getContext());
        Context context = getContext();
        separator.setBackgroundColor(ViewUtilsKt.getColorCompat(context, color));
        MarginLayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size);
        layoutParams.setMargins(horizontalMargins, imageMargin, horizontalMargins,
                stringMargin);
        addView(separator, layoutParams);
    }

    public final void setTripDetails(TripDetails tripDetails) {
        // Rows are appended after existing children, and nothing is removed first. An empty bill
        // list adds no views, since the loop does not run and multiBills is false.
        List<Bill> bills = tripDetails.multiBill;
        boolean multiBills = bills.size() > 1;
        for (Bill bill : bills) {
            String tariff = bill.tariff;
            if (tariff != null) {
                Context context = getContext();
                // MATCH_PARENT width and WRAP_CONTENT height, as for every row here.
                addView(new TariffTextView(context, null, 2).setTariff(tariff), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Items are matched by their runtime type, and an item of any other type adds no view.
            // A Section row is preceded by a 1dp separator inset 22dp on each side.
            for (BillItem billItem : bill.items) {
                if (billItem instanceof BillItem.Discount) {
                    Context context = getContext();
                    addView(new BillDiscountRowView(context, null, 2)
                            .bind((BillItem.Discount) billItem), -1, -2);
                } else if (billItem instanceof BillItem.Bonus) {
                    Context context = getContext();
                    addView(new BillRowView(context, null, 2)
                            .bind((BillItem.Bonus) billItem), -1, -2);
                } else if (billItem instanceof BillItem.Section) {
                    addSeparator(R.color.gray_separator, (int) Dimens.dpToPx(1),
                            (int) Dimens.dpToPx(22),
                            (int) Dimens.dpToPx(12),
                            (int) Dimens.dpToPx(11));
                    Context dContext = getContext();
                    addView(new BillItemTextView(dContext, null, 2)
                            .bind((BillItem.Section) billItem), -1, -2);
                } else if (billItem instanceof BillItem.Common) {
                    Context context = getContext();
                    addView(new BillTimedRowView(context, null, 2)
                            .bind((BillItem.Common) billItem), -1, -2);
                }
            }
            // With two or more bills, each bill ends with a 12dp light gray band and gets no total
            // of its own. With one bill, it ends with a 1dp line and a total row with 9dp padding
            // bound to that bill's cost.
            if (multiBills) {
                addSeparator(R.color.gray_light, (int) Dimens.dpToPx(12), 0,
                        (int) Dimens.dpToPx(17),
                        (int) Dimens.dpToPx(15));
            } else {
                addSeparator(R.color.gray_separator, (int) Dimens.dpToPx(1), 0,
                        (int) Dimens.dpToPx(12),
                        (int) Dimens.dpToPx(11));
                Context context = getContext();
                int padding = (int) Dimens.dpToPx(9);
                addView(new BillTotalView(context, padding, null, 4).bind(bill.cost), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        // Only when there are several bills, one total with 24dp padding shows the trip-wide price
        // after all bills. For example, two bills give two bands and then this single total.
        if (multiBills) {
            Context context = getContext();
            int padding = (int) Dimens.dpToPx(24);
            addView(new BillTotalView(context, padding, null, 4).bind(tripDetails.price),
                    -1, -2);
        }
    }
}
