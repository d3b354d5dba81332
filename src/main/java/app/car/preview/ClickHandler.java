/*
 * Click actions for the two buttons of ClusterShortcutView, chosen by id: 0 asks the listener to
 * reload cars, and 1 routes to the point at the map's center in an external taxi app.
 */
package app.car.preview;

import com.yandex.mapkit.geometry.Point;

import app.offer.order.BookingPresenter;
import app.drive.common.SupportHelper;
import app.keys.LinkOpener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClickHandler extends Lambda implements Function0 {
   public final int id;
   public final Object target;

   public ClickHandler(int id, Object target) {
      super(0);
      this.id = id;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0:
         ClusterShortcutView.Listener listener = ((ClusterShortcutView)this.target).getListener();
         // The listener must be a BookingPresenter for this cast to hold; with no listener set,
         // the click does nothing.
         if(listener != null) {
            ((BookingPresenter)listener).reloadCars();
         }

         return Unit.INSTANCE;
      case 1:
         Point destination = ClusterShortcutView.accessDestinationLocation((ClusterShortcutView)this.target);
         LinkOpener opener = LinkOpener.INSTANCE;
         double latitude = destination.getLatitude();
         double longitude = destination.getLongitude();
         // Both coordinates go through the shared amount format, so their text form follows that
         // formatter.
         String url = "yandextaxi://route?end-lat=" + SupportHelper.INSTANCE.getAmountFormat().format(latitude) + "&end-lon="
                 + SupportHelper.INSTANCE.getAmountFormat().format(longitude) + "&utm_source=indrive";
         if(opener.isAppAvailableForUrl(url, "ru.yandex.taxi")) {
            opener.openUrlWithPackage(url, "ru.yandex.taxi");
         } else {
            // When no app can handle the route link for the taxi package, the store page for that
            // package opens instead.
            opener.openUrlWithPackage("https://play.google.com/store/apps/details?id=" + "ru.yandex.taxi", null);
         }

         return Unit.INSTANCE;
      default:
         throw null;
      }
   }
}
