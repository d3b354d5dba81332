/*
 * Recycler adapter for VehicleTypeItem rows; every view type gets a new VehicleTypeViewHolder,
 * since the view type argument is never consulted, and a null parent fails the Kotlin null check.
 */
package app.map.welledex;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.client.mobile.core.recycler.BaseAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleTypeAdapter extends BaseAdapter<VehicleTypeItem> {

  public VehicleTypeAdapter() {
    super(null, 1);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (parent == null) {
      Intrinsics.checkNotNullParameter(null, "parent");
      throw null;
    }
    return new VehicleTypeViewHolder(parent);
  }
}
