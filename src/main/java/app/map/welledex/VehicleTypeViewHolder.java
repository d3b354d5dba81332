/*
 * Row holder for the vehicle type list: it inflates the row layout, keeps its icon and title
 * views, and binds each VehicleTypeItem by loading the icon with Glide, setting the title and
 * marking the row activated when the item is active.
 */
package app.map.welledex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.yandex.mobile.drive.R;

import app.client.mobile.core.recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleTypeViewHolder extends BaseViewHolder {

  public final ImageView iconView;

  public final TextView titleView;

  public final RequestManager glide;

  public VehicleTypeViewHolder(ViewGroup parent) {
    super(parent, R.layout.view_vehicle_type);
    if (parent == null) {
      Intrinsics.checkNotNullParameter(null, "parent");
      throw null;
    }
    // Both ids come from the map library's resource class rather than the app's own, so the row
    // layout must contain views with those ids or the non-null check throws.
    View icon = this.itemView.findViewById(com.yandex.mapkit.R.id.icon);
    Intrinsics.checkNotNullExpressionValue(icon, "itemView.findViewById(R.id.icon)");
    iconView = (ImageView) icon;
    View title = this.itemView.findViewById(com.yandex.mapkit.R.id.title);
    Intrinsics.checkNotNullExpressionValue(title, "itemView.findViewById(R.id.title)");
    titleView = (TextView) title;
    View itemView = this.itemView;
    Intrinsics.checkNotNullParameter(itemView, "itemView");
    Context context = itemView.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
    // Glide is tied to the application context rather than the row's, so image requests are not
    // bound to an activity's lifecycle.
    RequestManager requestManager = Glide.with(context.getApplicationContext());
    Intrinsics.checkNotNullExpressionValue(requestManager, "Glide.with(itemView.context.applicationContext)");
    glide = requestManager;
  }

  @Override
  public void bind(Object value) {
    VehicleTypeItem item = (VehicleTypeItem) value;
    // A null item fails the Kotlin null check before any view is touched.
    if (item == null) {
      Intrinsics.checkNotNullParameter(null, "item");
      throw null;
    }
    glide.load(item.icon).into(iconView);
    titleView.setText(item.title);
    View itemView = this.itemView;
    Intrinsics.checkNotNullParameter(itemView, "itemView");
    itemView.setActivated(item.isActive);
  }
}
