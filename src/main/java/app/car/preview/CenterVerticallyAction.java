/*
 * Deferred placement step for one child of CarInfoView2: id 0, 1 or 2 picks the number plate,
 * properties or fuel view, and invoke, given the row height, puts that child at the stored left
 * edge, centered vertically.
 */
package app.car.preview;

import app.ui.util.ViewUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CenterVerticallyAction extends Lambda implements Function1 {
   public final int id;
   public final int left;
   public final Object target;

   public CenterVerticallyAction(int id, int left, Object target) {
      super(1);
      this.id = id;
      this.left = left;
      this.target = target;
   }

   @Override
   public final Object invoke(Object height) {
      // target must be a CarInfoView2 or the casts fail; any other id throws a
      // NullPointerException.
      int parentHeight;
      switch(this.id) {
      case 0:
         parentHeight = ((Number)height).intValue();
         // Integer division rounds down: a row height of 30 and a child height of 21 give y 4.
         ViewUtilsKt.setOrigin(CarInfoView2.accessNumberPlateView((CarInfoView2)this.target), this.left, (parentHeight - CarInfoView2.accessNumberPlateView((CarInfoView2)this.target).getMeasuredHeight()) / 2);
         return Unit.INSTANCE;
      case 1:
         parentHeight = ((Number)height).intValue();
         ViewUtilsKt.setOrigin(CarInfoView2.accessPropertiesView((CarInfoView2)this.target), this.left, (parentHeight - CarInfoView2.accessPropertiesView((CarInfoView2)this.target).getMeasuredHeight()) / 2);
         return Unit.INSTANCE;
      case 2:
         parentHeight = ((Number)height).intValue();
         ViewUtilsKt.setOrigin(CarInfoView2.accessFuelView((CarInfoView2)this.target), this.left, (parentHeight - CarInfoView2.accessFuelView((CarInfoView2)this.target).getMeasuredHeight()) / 2);
         return Unit.INSTANCE;
      default:
         throw null;
      }
   }
}
