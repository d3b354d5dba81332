/*
 * List adapter for the photo feed that creates an InstagramImageHolder for every view type.
 */
package app.car.preview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.adapter.BaseListAdapter;

public final class PhotoFeedAdapter extends BaseListAdapter {
   public PhotoFeedAdapter() {
      super(null, 1);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new InstagramImageHolder(parent);
   }
}
