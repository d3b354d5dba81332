/*
 * Shows the wide separator row from R.layout.view_separator_wide. Like SeparatorViewHolder, bind
 * only rejects a null item.
 */
package app.promo.benefits;

import android.view.ViewGroup;

import app.carousel.adapter.ItemViewHolder;
import com.yandex.mobile.drive.R;
import app.promo.benefits.BenefitsItem.WideSeparatorItem;

import kotlin.jvm.internal.Intrinsics;

public final class WideSeparatorViewHolder extends ItemViewHolder {
    public WideSeparatorViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.view_separator_wide);
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
    }

    @Override
    public void bind(Object item) {
        // There is nothing to apply, since WideSeparatorItem carries no fields.
        if (((WideSeparatorItem) item) == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
