/*
 * Full-size map panel that wraps a WelleDexView drawn over the map and the overlay layout.
 * Lifecycle and visibility calls (onStart, onStop, show, hide, dismiss) go straight to that view,
 * and measureContent gives it the panel's whole size. The getters report fixed panel settings to
 * the ViewStyle base: a 320dp shift offset, a 200ms scroll animation and the main control shown.
 */
package app.car.preview;

import android.annotation.SuppressLint;
import android.content.Context;

import com.yandex.mobile.drive.view.map.MapView;

import app.Dimens;
import app.location.ui.LifecycleView;
import app.map.welledex.WelleDexView;
import app.map.panel.MeasuringLayout;
import app.map.panel.ViewStyle;
import app.ui.util.ViewUtilsKt;

@SuppressLint({"ViewConstructor"})
public final class MapPreviewView extends ViewStyle implements LifecycleView, Dismissible {
   // 320dp serves both as the wrapped view's minimal visible height and as the shift offset.
   public final int maxHeight = (int)Dimens.dpToPx(320);
   public final WelleDexView clusterView;
   // previewHeight, headerHeight and closeScrollOnTouchEvent keep their default 0 or false in this
   // class.
   public int previewHeight;
   public int headerHeight;
   public final long scrollAnimationDurationMillis = 200L;
   public final boolean adjustToVisibleOffset;
   public final boolean mainControlVisible;
   public boolean closeScrollOnTouchEvent;
   public final int shiftOffset;

   public MapPreviewView(Context context, MapView map, MeasuringLayout overlay) {
      super(context, null);
      WelleDexView areasView = new WelleDexView(context, overlay);
      areasView.setMap(map);
      areasView.setMinimalVisibleHeight(this.maxHeight);
      this.clusterView = areasView;
      this.mainControlVisible = true;
      this.shiftOffset = this.maxHeight;
      this.adjustToVisibleOffset = true;
      this.addView(this.clusterView);
   }

   @Override
   public boolean getAdjustToVisibleOffset() {
      return this.adjustToVisibleOffset;
   }

   @Override
   public boolean getCloseScrollOnTouchEvent() {
      return this.closeScrollOnTouchEvent;
   }

   @Override
   public Integer getHeaderHeight() {
      return this.headerHeight;
   }

   @Override
   public boolean getMainControlVisible() {
      return this.mainControlVisible;
   }

   @Override
   public int getPreviewHeight() {
      return this.previewHeight;
   }

   @Override
   public long getScrollAnimationDurationMillis() {
      return this.scrollAnimationDurationMillis;
   }

   @Override
   public int getShiftOffset() {
      return this.shiftOffset;
   }

   @Override
   public void measureContent(int width, int height) {
      // The child gets exactly the panel's width and height, and because it sits at the top, the
      // panel's measured height equals the height passed in.
      this.clusterView.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.exactSpec(height));
      ViewUtilsKt.setOrigin(this.clusterView, 0, 0);
      this.setMeasuredDimension(width, this.clusterView.getBottom());
   }

   @Override
   public void dismiss() {
      this.clusterView.dismiss();
   }

   @Override
   public void hide() {
      this.clusterView.hide();
   }

   @Override
   public void onStart() {
      this.clusterView.onStart();
   }

   @Override
   public void onStop() {
      this.clusterView.onStop();
   }

   @Override
   public void show() {
      this.clusterView.show();
   }
}
