/*
 * Shows a bonus line of a bill as a horizontal row of a name and a formatted price, both taken
 * from a BillItem.Bonus in bind. The constructor inflates the shared bill-row layout and sets
 * padding, orientation and centring. bind then reaches the two text views through
 * findCachedViewById, whose lazily built map holds each view found by id.
 */
package app.ui.bill;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.Dimens;
import com.yandex.mobile.drive.R;
import app.resources2.StringRes;
import app.resources2.ViewIds;
import app.resources2.BillItem;

import java.util.HashMap;

public final class BillRowView
extends LinearLayoutCompat {
    
    // Bits of mask mark the arguments left at their defaults; bit 2 drops attr
    public BillRowView(
        Context context,
        AttributeSet attr,
        int mask
    ) {
        super(context, (mask & 2) != 0 ? null : attr);
    
        LayoutInflater.from(context).inflate(R.layout.view_bill_row, this);
        setPadding(
            (int) Dimens.dpToPx(22),
            (int) Dimens.dpToPx(7),
            (int) Dimens.dpToPx(22),
            (int) Dimens.dpToPx(7)
        );
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // With clipping turned off, children can draw into the padding area.
        setClipToPadding(false);
        setClipChildren(false);
    }
    
    
    public final BillRowView bind(BillItem.Bonus billItem) {
        AppCompatTextView m = (AppCompatTextView) findCachedViewById(ViewIds.name);
        
        m.setText(billItem.title);
    
        m = (AppCompatTextView) findCachedViewById(ViewIds.price);
        // The price string comes from the price_format resource with the money's formatted amount
        // as its argument, so the surrounding text lives in resources.
        m.setText(getContext().getString(StringRes.price_format, billItem.cost.getFormattedAmount()));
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
