/*
 * Section header of a bill: a text view styled in its constructor with fixed dp padding, half
 * opacity and all caps, whose bind copies the section title and returns the view for chaining.
 */
package app.ui.bill;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import com.yandex.mobile.drive.R;
import app.resources2.Fonts;
import app.resources2.BillItem;

import d.i.a.b.e.r.f;

public final class BillItemTextView
extends AppCompatTextView {
    
    // Bits of mask mark the arguments left at their defaults; bit 2 drops attr
    public BillItemTextView(
        Context context,
        AttributeSet attr,
        int mask
    ) {
        super(context, (mask & 2) != 0 ? null : attr);
        
        setPadding(
            (int) Dimens.dpToPx(22),
            (int) Dimens.dpToPx(9),
            (int) Dimens.dpToPx(22),
            (int) Dimens.dpToPx(9)
        );
        f.a(this, Fonts.yandex_sans_medium);
        f.a(this, (float) 12);
        setTextColor(f.b(context, R.color.dark));
        // Alpha 0.5 fades the whole view, text included, on top of the dark text colour.
        setAlpha((float) 0.5);
        setAllCaps(true);
    }
    
    
    public final BillItemTextView bind(BillItem.Section billItem) {
        setText(billItem.title);
        return this;
    }
    
}
