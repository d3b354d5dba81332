/*
 * A black text view for a tariff name, padded 22 dp by 9 dp in its constructor; setTariff sets the
 * text and returns the view so calls can be chained.
 */
package app.ui.bill;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import app.resources2.Fonts;

import d.i.a.b.e.r.f;

public final class TariffTextView extends AppCompatTextView {
   
   // Bits of mask mark the arguments left at their defaults; bit 2 drops attr
   public  TariffTextView(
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
         f.a(this, (float) 18);
         // The colour is a fixed constant here, while the bill section header takes its colour
         // from a resource.
         setTextColor(Color.BLACK);
      
   }
   
   
   public final TariffTextView setTariff( String tariff) {
      setText(tariff);
      return this;
   }
   
}
