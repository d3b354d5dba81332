/*
 * Displays a common bill line that also carries a time detail. It inflates the same row layout as
 * the bonus row and applies the same padding and centring. bind writes the title, the formatted
 * cost and the details string into the name, price and time views. Views are fetched once by id
 * and kept in viewCache, which is created on the first lookup, for later binds.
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

public final class BillTimedRowView
extends LinearLayoutCompat {
    
    // Bits of mask mark the arguments left at their defaults; bit 2 drops attr
    public BillTimedRowView(
        Context context,
        AttributeSet attr,
        int mask
    ) {
        super(context, (mask & 2) != 0 ? null : attr);
        
        LayoutInflater.from(context).inflate(R.layout.view_bill_row, this);
        setPadding((int) Dimens.dpToPx(22), (int) Dimens.dpToPx(7), (int) Dimens.dpToPx(22), (int) Dimens.dpToPx(7));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClipToPadding(false);
        setClipChildren(false);
    }
    
    
    public final BillTimedRowView bind(BillItem.Common billItem) {
        AppCompatTextView m = (AppCompatTextView) findCachedViewById(ViewIds.name);
        
        m.setText(billItem.title);
        m = (AppCompatTextView) findCachedViewById(ViewIds.price);
        
        m.setText(getContext().getString(StringRes.price_format, billItem.cost.getFormattedAmount()));
        // The time view must exist in view_bill_row; if the id is absent, findViewById yields null
        // and the setText below throws a NullPointerException.
        m = (AppCompatTextView) findCachedViewById(ViewIds.time);
        
        m.setText(billItem.details);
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
