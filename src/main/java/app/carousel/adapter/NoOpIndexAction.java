/*
 * Default item-click handler for OfferListAdapter: it unboxes the clicked index, ignores it and
 * returns Unit.
 */
package app.carousel.adapter;

public final class NoOpIndexAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpIndexAction INSTANCE = new NoOpIndexAction();

    public NoOpIndexAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).intValue();
        return kotlin.Unit.INSTANCE;
    }
}
