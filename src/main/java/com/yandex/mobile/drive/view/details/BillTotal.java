/*
 * Shows a trip's total cost as one formatted line ending in a ruble sign. The constructor inflates
 * the layout into this row and sets its padding, gravity and orientation. bindBill finds the price
 * text through findCachedViewById, which keeps found views by id in viewCache so that later binds
 * skip the search through the view tree.
 */
package com.yandex.mobile.drive.view.details;

import android.content.Context;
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

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/** View для отображения итоговой суммы */
public final class BillTotal extends LinearLayoutCompat {

    /**
     * Created on the first lookup and maps a view id to the view found for it; a null result is
     * stored too, but it reads as a miss, so that id is searched again next time.
     */
    public HashMap viewCache;

    public BillTotal(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        if (context != null) {
            LayoutInflater.from(context).inflate(R.layout.view_bill_total, this);
            // 22 dp on the left and right and 9 dp on the top and bottom, each converted to pixels
            // and truncated to int.
            setPadding((int) Dimens.dpToPx(22), (int) Dimens.dpToPx(9),
                    (int) Dimens.dpToPx(22), (int) Dimens.dpToPx(9));
            setGravity(Gravity.CENTER_VERTICAL);
            setOrientation(LinearLayoutCompat.HORIZONTAL);
            // With clipping off, children may draw outside their own bounds and into the padding.
            setClipChildren(false);
            setClipToPadding(false);
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /** Отображает сумму поездки */
    public final BillTotal bindBill(BillItem bill) {
        if (bill != null) {
            FontText price = (FontText) findCachedViewById(ViewIds.price);
            Intrinsics.checkNotNullParameter(price, "price");
            Object[] args = new Object[1];
            Double cost = bill != null ? bill.cost : null;
            // A null cost is shown as 0.0; the value passes through toAmount and formatAmount, and
            // "%s ₽" puts the result before the ruble sign.
            args[0] = ViewUtilsKt.formatAmount(ViewUtilsKt.toAmount(cost != null ? cost.doubleValue() : 0.0));
            ViewUtilsKt.setFormattedText(args, args.length, "%s ₽", "java.lang.String.format(format, *args)", price);
            return this;
        }
        Intrinsics.checkNotNullParameter(null, "bill");
        throw null;
    }

    /**
     * Returns the view for id i from viewCache, or calls findViewById on a miss and stores
     * whatever it returns under that id.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
