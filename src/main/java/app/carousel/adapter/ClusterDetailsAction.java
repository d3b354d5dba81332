package app.carousel.adapter;

/**
 * Invoking calls the owner's onEmptyClick with no arguments.
 */
public final class ClusterDetailsAction extends n1.w.c.l implements n1.w.b.a {
    public final PhotoAdapter owner;

    public ClusterDetailsAction(PhotoAdapter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        this.owner.onEmptyClick.invoke();
        return n1.o.a;
    }
}
