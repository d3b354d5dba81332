/*
 * Row holder for SegmentItem. It passes the segment cell layout to the base class, looks up the
 * name and icon views once, and fills them from each bound item.
 */
package app.address.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.mobile.drive.R;

import app.carousel.adapter.ItemViewHolder;

public final class SegmentViewHolder extends ItemViewHolder {
    public final TextView nameView;
    public final ImageView iconView;

    public SegmentViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.view_segment_accept_cell);
        if (viewGroup == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        // Both views are looked up once here and reused on every bind.
        this.nameView = (TextView) this.itemView.findViewById(R.id.name);
        this.iconView = (ImageView) this.itemView.findViewById(R.id.icon);
    }

    @Override
    public void bind(Object item) {
        SegmentItem segmentItem = (SegmentItem) item;
        // A null item is rejected before any view is touched.
        if (segmentItem == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        TextView textView = this.nameView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "name");
        String source = segmentItem.getAddress().name.source;
        // A null name source is shown as empty text.
        textView.setText(source != null ? source : "");
        this.iconView.setImageResource(segmentItem.getIcon());
        ImageView imageView = this.iconView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "icon");
        // An icon resource of 0 sets the view to GONE, so it takes no space; any other value makes
        // it visible.
        imageView.setVisibility(segmentItem.getIcon() == 0 ? View.GONE : View.VISIBLE);
    }
}
