/*
 * Shows a bill's total as a horizontal row. The constructor inflates the total layout and pads it
 * with 22 dp at the sides, 9 dp below and a caller-chosen top, and bind formats a Money value into
 * the price view. The price view is found once through findCachedViewById and kept in the lazily
 * created viewCache.
 */
package app.ui.bill;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.Dimens;
import app.drive.common.Money;
import com.yandex.mobile.drive.R;
import app.resources2.StringRes;
import app.resources2.ViewIds;

import java.util.HashMap;

public final class BillTotalView
extends LinearLayoutCompat {
    
    // Bits of mask mark the arguments left at their defaults: bit 2 zeroes paddingTop, bit 4 drops attr
    public BillTotalView(
        Context context,
        int paddingTop,
        AttributeSet attr,
        int mask
    ) {
        super(context, (mask & 4) != 0 ? null : attr);
        // paddingTop is in pixels and goes straight to setPadding; with bit 2 set in mask, for
        // example mask 6, the caller's value is ignored, the top padding is 0 and attr is also
        // dropped.
        if ((mask & 2) != 0) {
            paddingTop = 0;
        }
        
        LayoutInflater.from(context).inflate(R.layout.view_bill_total, this);
        setPadding(
            (int) Dimens.dpToPx(22),
            paddingTop,
            (int) Dimens.dpToPx(22),
            (int) Dimens.dpToPx(9)
        );
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        setClipChildren(false);
        setClipToPadding(false);
    }
    
    
    public final BillTotalView bind(Money cost) {
        TextView price = (AppCompatTextView) findCachedViewById(ViewIds.price);
        price.setText(getContext().getString(StringRes.price_format, cost.getFormattedAmount()));
        return this;
    }
    
    
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        
        View viewById = (View) this.viewCache.get(viewId);
        if (viewById == null) {
            viewById = findViewById(viewId);
            this.viewCache.put(viewId, viewById);
        }
        
        return viewById;
    }
    
    public HashMap viewCache;
    
}
