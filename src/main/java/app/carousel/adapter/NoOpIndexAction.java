package app.carousel.adapter;

/**
 * Default onItemClick: ignores the index; a null argument throws on unboxing.
 */
public final class NoOpIndexAction extends n1.w.c.l implements n1.w.b.b {
    public static final NoOpIndexAction INSTANCE = new NoOpIndexAction();

    public NoOpIndexAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).intValue();
        return n1.o.a;
    }
}
