/*
 * List adapter that creates one SegmentViewHolder for each requested row, whatever the view type.
 */
package app.address.picker;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.adapter.BaseListAdapter;

public final class SegmentAdapter extends BaseListAdapter {
    public SegmentAdapter() {
        super(null, 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A null parent is rejected with an exception naming "parent".
        if (viewGroup != null) {
            return new SegmentViewHolder(viewGroup);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }
}
