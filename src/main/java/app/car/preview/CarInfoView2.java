/*
 * Shows one row with a car's number plate, property icons and fuel reading, inside a nested-scroll
 * layout. bind decides which of the three children are visible from its data, then reruns
 * measureChildren. measureChildren measures each visible child and lays the children out left to
 * right. It leaves vertical placement to CenterVerticallyAction objects, which read the children
 * back through the static accessors and center each one in the tallest child's height.
 */
package app.car.preview;

import android.content.Context;
import android.util.AttributeSet;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.model.entity.CarProperty;
import com.yandex.mobile.drive.view.map.NumberPlateView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CarInfoView2 extends NestedScrollLayout {
   public final NumberPlateView numberPlateView;
   public final CarPropertiesView propertiesView;
   public final FuelView fuelView;

   public CarInfoView2(Context context, AttributeSet attrs, int defaultsMask) {
      // bit 2 of the mask means the attribute set was left out
      super(context, (defaultsMask & 2) != 0 ? null : attrs);
      this.numberPlateView = new NumberPlateView(context, null);
      this.propertiesView = new CarPropertiesView(context, null, 2);
      this.fuelView = new FuelView(context, null, 2);
      addView(this.numberPlateView);
      addView(this.propertiesView);
      addView(this.fuelView);
   }

   // Accessors used by CenterVerticallyAction
   public static final FuelView accessFuelView(CarInfoView2 view) {
      return view.fuelView;
   }

   public static final NumberPlateView accessNumberPlateView(CarInfoView2 view) {
      return view.numberPlateView;
   }

   public static final CarPropertiesView accessPropertiesView(CarInfoView2 view) {
      return view.propertiesView;
   }

   @Override
   public void measureChildren(int width, int height) {
      // Vertical placement needs the final row height, so each visible child's x position is kept
      // in a deferred action that runs after every child is measured.
      List<Function1> placements = new ArrayList<>();
      int left = (int)Dimens.dpToPx(5);
      if(ViewUtilsKt.isViewVisible(this.numberPlateView)) {
         int spec = ViewUtilsKt.UNSPECIFIED_SPEC;
         this.numberPlateView.measure(spec, spec);
         int next = this.numberPlateView.getMeasuredWidth() + left + (int)Dimens.dpToPx(13.66D);
         placements.add(new CenterVerticallyAction(0, left, this));
         left = next;
      }

      if(ViewUtilsKt.isViewVisible(this.propertiesView)) {
         // A spec of 0 is the unspecified mode with size 0, so the child takes its natural size.
         this.propertiesView.measure(0, 0);
         int next = this.propertiesView.getMeasuredWidth() + left + (int)Dimens.dpToPx(5.34D);
         placements.add(new CenterVerticallyAction(1, left, this));
         left = next;
      }

      if(ViewUtilsKt.isViewVisible(this.fuelView)) {
         this.fuelView.measure(0, 0);
         int next = this.fuelView.getMeasuredWidth() + left;
         placements.add(new CenterVerticallyAction(2, left, this));
         left = next;
      }

      // Hidden children still count here with their last measured heights. Example at one pixel
      // per dp: plate 100x30, properties 50x20 and fuel 40x24 give lefts 5, 118 and 173 (13.66
      // truncates to 13, 5.34 to 5) and a height of 30, and the fuel view lands at y 3.
      int maxHeight = Math.max(this.numberPlateView.getMeasuredHeight(), Math.max(this.propertiesView.getMeasuredHeight(), this.fuelView.getMeasuredHeight()));
      Iterator iterator = placements.iterator();

      while(iterator.hasNext()) {
         ((Function1)iterator.next()).invoke(maxHeight);
      }

      // The incoming width and height are ignored; the row is as wide as its content plus 5dp on
      // the right, 218 in the example above.
      this.setMeasuredDimension(left + (int)Dimens.dpToPx(5), maxHeight);
   }

   /**
    * props must not be null, since isEmpty is called on it; each child still receives its data
    * even when it is hidden.
    */
   public final void bind(String number, int style, List<CarProperty> props, String fuelText, String fuelIcon) {
      ViewUtilsKt.setVisible(this.numberPlateView, !kotlin.text.StringsKt.isBlank(number));
      this.numberPlateView.showNumber(number, style, kotlin.ranges.IntRange.Companion.getEMPTY(), android.graphics.Color.RED);
      ViewUtilsKt.setVisible(this.propertiesView, !props.isEmpty());
      this.propertiesView.setProperties(style, props);
      ViewUtilsKt.setVisible(this.fuelView, !kotlin.text.StringsKt.isBlank(fuelText));
      this.fuelView.setFuel(style, fuelText, fuelIcon);
      // Remeasuring here repositions the children at once for the new visibility and content.
      this.measureChildren(this.getMeasuredWidth(), this.getMeasuredHeight());
   }
}
