/*
 * Shows an empty spacer row whose height is taken from each bound SpaceItem.
 */
package app.promo.benefits;

import android.view.View;
import android.view.ViewGroup;

import app.carousel.adapter.ItemViewHolder;
import com.yandex.mobile.drive.R;
import app.promo.benefits.BenefitsItem.SpaceItem;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceViewHolder extends ItemViewHolder {
    public SpaceViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.view_space);
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
    }

    @Override
    public void bind(Object item) {
        SpaceItem spaceItem = (SpaceItem) item;
        if (spaceItem != null) {
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            // Holders are reused, so the height must be set on every bind. For SpaceItem(24), the
            // row's layout height becomes 24 pixels.
            view.getLayoutParams().height = spaceItem.height;
            // Changing a layout params field does not by itself schedule a new layout pass, hence
            // requestLayout.
            this.itemView.requestLayout();
            return;
        }
        Intrinsics.checkNotNullParameter(null, "item");
        throw null;
    }
}
