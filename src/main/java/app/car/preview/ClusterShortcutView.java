/*
 * Bottom panel shown for a map cluster, with a title and two buttons stacked vertically: radar,
 * which asks the listener to reload cars, and taxi, which opens a route in an external taxi app.
 * Both clicks go to ClickHandler, which reads the listener and the map-center point back from this
 * view. onStart hides the taxi hint and starts a taxi-info request from the last known location to
 * the map center, and onStop cancels that request, so the two are meant to be called in pairs. The
 * overridden getters report fixed panel settings to the ViewStyle base.
 */
package app.car.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import app.api.ApiConfig;
import app.location.LocationBroadcaster;
import app.location.ui.AnimatedLabelView;
import app.location.ui.LifecycleView;
import app.map.panel.DrivingMapLayout;
import app.map.panel.ViewStyle;
import app.ui.util.ViewUtilsKt;

import kotlinx.coroutines.Job;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mobile.drive.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;

@SuppressLint("ViewConstructor")
public final class ClusterShortcutView extends ViewStyle implements LifecycleView {
   public Job locationJob;
   public final DrivingMapLayout root;
   public ClusterShortcutView.Listener listener;
   public final LocationBroadcaster locationProvider;
   public final int headerHeight = (int)Dimens.dpToPx(22);
   public final AppCompatTextView titleView;
   public final AnimatedLabelView radarButton;
   public final AnimatedLabelView taxiButton;
   public final boolean cornersRadiusNeverChanges = true;
   /**
    * Left at false unless it is set from outside this class.
    */
   public boolean adjustToVisibleOffset;
   public final boolean closeScrollOnTouchEvent = true;

   public ClusterShortcutView(LocationBroadcaster locationProvider, DrivingMapLayout root) {
      super(root.getContext(), null, 2);
      this.locationProvider = locationProvider;
      this.root = root;
      AppCompatTextView title = new AppCompatTextView(getContext());
      title.setTextColor(Color.BLACK);
      d.i.a.b.e.r.f.a(title, R.font.yandex_sans_bold);
      d.i.a.b.e.r.f.a(title, 30.0F);
      title.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
      title.setText(title.getContext().getString(R.string.cluster_shortcut_zero_cars));
      this.titleView = title;
      Context context = getContext();
      AnimatedLabelView radar = new AnimatedLabelView(context, null, 2);
      radar.getCaption().setText(radar.getContext().getString(R.string.cluster_preview_radar_title));
      radar.getHint().setText(radar.getContext().getString(R.string.cluster_preview_radar_hint));
      radar.getIcon().setImageResource(R.drawable.ic_scanner_black);
      radar.setBackgroundResource(R.drawable.ripple_button_light_gray);
      ViewUtilsKt.setOnClick(radar, new ClickHandler(0, this));
      this.radarButton = radar;
      Context taxiContext = getContext();
      AnimatedLabelView taxi = new AnimatedLabelView(taxiContext, null, 2);
      taxi.getCaption().setText(taxi.getContext().getString(R.string.cluster_preview_taxi_title));
      taxi.getIcon().setImageResource(R.drawable.ic_taxi);
      taxi.setBackgroundResource(R.drawable.ripple_button_light_gray);
      ViewUtilsKt.setOnClick(taxi, new ClickHandler(1, this));
      this.taxiButton = taxi;
      addView(this.titleView);
      addView(this.radarButton);
      addView(this.taxiButton);
   }

   // Accessor used by ClickHandler
   public static final Point accessDestinationLocation(ClusterShortcutView view) {
      return view.getDestinationLocation();
   }

   private final Point getDestinationLocation() {
      // The map's own center, not this panel's, becomes the world point, so the route target is
      // whatever the map shows in its middle.
      ScreenPoint centerPoint = new ScreenPoint(this.root.getMap().getMeasuredWidth() / 2.0F, this.root.getMap().getMeasuredHeight() / 2.0F);
      Point destination = this.root.getMap().screenToWorld(centerPoint);
      return destination;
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
   public boolean getCornersRadiusNeverChanges() {
      return this.cornersRadiusNeverChanges;
   }

   @Override
   public Integer getHeaderHeight() {
      return this.headerHeight;
   }

   public final ClusterShortcutView.Listener getListener() {
      return this.listener;
   }

   public final DrivingMapLayout getRoot() {
      return this.root;
   }

   @Override
   public int getShiftOffset() {
      int measuredHeight = this.getMeasuredHeight();
      // Example at one pixel per dp: a measured height of 267 gives 22 + 267 = 289.
      return this.getHeaderHeight().intValue() + measuredHeight;
   }

   public final void setListener(ClusterShortcutView.Listener listener) {
      this.listener = listener;
   }

   @Override
   public void measureContent(int width, int height) {
      // All three children share this width spec; the title gets whatever height it needs, while
      // both buttons are exactly 60dp tall.
      int contentWidthSpec = d.b.a.a.a.a(44, width);
      this.titleView.measure(contentWidthSpec, ViewUtilsKt.UNSPECIFIED_SPEC);
      ViewUtilsKt.setOrigin(this.titleView, (int)Dimens.dpToPx(22), 0);
      int spacing = (int)Dimens.dpToPx(32);
      int buttonHeightSpec = ViewUtilsKt.exactSpec(Dimens.dpToPx(60));
      this.radarButton.measure(contentWidthSpec, buttonHeightSpec);
      // Each child is placed right after it is measured, because the next child's top comes from
      // the previous one's bottom.
      ViewUtilsKt.setOrigin(this.radarButton, this.titleView.getLeft(), this.titleView.getBottom() + spacing);
      this.taxiButton.measure(contentWidthSpec, buttonHeightSpec);
      ViewUtilsKt.setOrigin(this.taxiButton, (int)Dimens.dpToPx(22), this.radarButton.getBottom() + spacing);
      // Example at one pixel per dp: a 40px title puts the radar button at 72 to 132 and the taxi
      // button at 164 to 224, so the panel height is 224 + 43 = 267.
      this.setMeasuredDimension(width, this.taxiButton.getBottom() + (int)Dimens.dpToPx(43));
   }

   @Override
   public void hide() {
   }

   @Override
   public int getPreviewHeight() {
      return (int)Dimens.dpToPx(0);
   }

   @Override
   public void onStart() {
      Point destination = this.getDestinationLocation();
      Location location = this.locationProvider.lastLocation;
      // The request keeps only a weak reference to the taxi button, so a pending result does not
      // keep the button from being collected.
      WeakReference reference = new WeakReference<>(this.taxiButton);
      // The hint is hidden before each request, so a value from an earlier start is not shown
      // while the new one loads.
      ViewUtilsKt.setVisible(this.taxiButton.getHint(), false);
      this.locationJob = ApiConfig.INSTANCE.fetchTaxiInfo(location, destination, new TaxiHintUpdater(this, reference));
   }

   @Override
   public void onStop() {
      // The job is null if onStart never ran; the request is cancelled with no cause.
      Job job = this.locationJob;
      if(job != null) {
         job.cancel((CancellationException) null);
      }

   }

   @Override
   public void show() {
   }

   /**
    * Has no members; ClickHandler casts a listener that has been set to BookingPresenter.
    */
   public interface Listener {
   }
}
