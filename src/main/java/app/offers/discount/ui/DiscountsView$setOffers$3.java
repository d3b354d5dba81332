/*
 * Tap action that DiscountsView.setOffers installs. It holds the view weakly and, when run, passes
 * the discount list captured at setup time to whatever onDiscounts listener the view has at that
 * moment. If the view has been collected, or the listener is null, it does nothing and returns
 * Unit.
 */
package app.offers.discount.ui;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DiscountsView$setOffers$3 extends Lambda implements Function0 {
    /**
     * A weak reference, so this stored action keeps no strong reference back to its view.
     */
    public final WeakReference viewRef;
    /**
     * The list is captured when setOffers runs; a later setOffers installs a new action with its
     * own list.
     */
    public final List discounts;

    public DiscountsView$setOffers$3(WeakReference weakReference, List list) {
        super(0);
        this.viewRef = weakReference;
        this.discounts = list;
    }

    @Override
    public Object invoke() {
        DiscountsView discountsView = (DiscountsView) this.viewRef.get();
        if (discountsView != null) {
            // The listener is read at tap time, so one set after setOffers is still used.
            Function1 onDiscounts = discountsView.getOnDiscounts();
            if (onDiscounts != null) {
                onDiscounts.invoke(this.discounts);
            }
        }
        return Unit.INSTANCE;
    }
}
