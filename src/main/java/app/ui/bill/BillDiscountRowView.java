/*
 * Renders one discount line of a bill. The constructor inflates the discount layout into a
 * horizontal, vertically centred row with fixed dp padding, and bind fills the icon, title and
 * formatted price from a BillItem.Discount. Child views are reached through findCachedViewById,
 * which keeps each result in a lazily created map so repeated binds skip the view-tree search.
 * bind returns the view itself so calls can be chained.
 */
package app.ui.bill;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.Dimens;
import com.yandex.mobile.drive.R;
import app.resources2.StringRes;
import app.resources2.ViewIds;
import app.resources2.BillItem;

import d.i.a.b.e.r.f;

import java.util.HashMap;

public final class BillDiscountRowView
extends LinearLayoutCompat {
    
    // Bits of mask mark the arguments left at their defaults; bit 2 drops attr
    public BillDiscountRowView(
        Context context,
        AttributeSet attr,
        int mask
    ) {
        super(context, (mask & 2) != 0 ? null : attr);
        
        // Inflating with this as the root attaches the layout's children directly to the row,
        // which must happen before bind can find the icon, name and price views.
        LayoutInflater.from(context).inflate(R.layout.view_bill_discount, this);
        setPadding(
            (int) Dimens.dpToPx(22),
            (int) Dimens.dpToPx(7),
            (int) Dimens.dpToPx(22),
            (int) Dimens.dpToPx(7)
        );
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClipToPadding(false);
        setClipChildren(false);
    }
    
    
    public final BillDiscountRowView bind(BillItem.Discount billItem) {
        AppCompatImageView icon = (AppCompatImageView) findCachedViewById(ViewIds.icon);
        
        f.a(icon, billItem.icon);
        AppCompatTextView m = (AppCompatTextView) findCachedViewById(ViewIds.name);
        
        m.setText(billItem.title);
        m = (AppCompatTextView) findCachedViewById(ViewIds.price);
        
        m.setText(getContext().getString(StringRes.price_format, billItem.cost.getFormattedAmount()));
        return this;
    }
    
    
    /**
     * Each lookup is cached by id; a null result is stored too, but because it reads back as null,
     * the next call searches the tree again.
     */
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
