package app.trips.mapimage;

/**
 * Placeholder value for startAction that does nothing when invoked.
 */
public final class NoOpAction extends n1.w.c.l implements n1.w.b.a {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    public final Object invoke() {
        return n1.o.a;
    }
}
