/*
 * Item-click callback for the offers carousel: it takes the tapped position and smoothly scrolls
 * the view's RecyclerView there. Once the view has been collected, it does nothing.
 */
package app.ui.widget;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScrollToPositionAction extends Lambda implements Function1 {

    public final WeakReference<OffersCarouselView> reference;

    public ScrollToPositionAction(WeakReference<OffersCarouselView> weakReference) {
        super(1);
        this.reference = weakReference;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument arrives as an Object and must be a Number; its int value is the position to
        // scroll to.
        int position = ((Number) obj).intValue();
        OffersCarouselView offersCarouselView = this.reference.get();
        RecyclerView recyclerView = offersCarouselView != null ? offersCarouselView.offersList : null;
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(position);
        }
        return Unit.INSTANCE;
    }
}
