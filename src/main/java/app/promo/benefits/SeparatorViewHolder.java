/*
 * Shows a fixed separator row from R.layout.view_separator. bind only rejects a null item, because
 * the row has no data to apply.
 */
package app.promo.benefits;

import android.view.ViewGroup;

import app.carousel.adapter.ItemViewHolder;
import com.yandex.mobile.drive.R;
import app.promo.benefits.BenefitsItem.SeparatorItem;

import kotlin.jvm.internal.Intrinsics;

public final class SeparatorViewHolder extends ItemViewHolder {
    public SeparatorViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.view_separator);
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
    }

    @Override
    public void bind(Object item) {
        // The cast also throws for an item of any other type, which the adapter's type mapping
        // keeps from happening.
        if (((SeparatorItem) item) == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
