/*
 * Renders a section caption: the text view is looked up once in the constructor, and each bind
 * copies the CaptionItem's title into it.
 */
package app.promo.benefits;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.carousel.adapter.ItemViewHolder;
import app.drive.common.LayoutIds;
import app.resources3.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class CaptionViewHolder extends ItemViewHolder {
    public final TextView captionView;

    public CaptionViewHolder(ViewGroup viewGroup) {
        super(viewGroup, LayoutIds.view_caption);
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        View findViewById = this.itemView.findViewById(ViewIds.caption);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.caption)");
        this.captionView = (TextView) findViewById;
    }

    /**
     * Binding an item that is not a CaptionItem throws ClassCastException; a null item passes the
     * cast and is then rejected with the name item.
     */
    @Override
    public void bind(Object item) {
        BenefitsItem.CaptionItem captionItem = (BenefitsItem.CaptionItem) item;
        if (captionItem != null) {
            this.captionView.setText(captionItem.title);
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
