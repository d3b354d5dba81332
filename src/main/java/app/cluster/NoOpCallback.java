package app.cluster;

/**
 * Shared stateless action that does nothing when invoked. One instance serves all callers.
 */
public final class NoOpCallback extends n1.w.c.l implements n1.w.b.a {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return n1.o.a;
    }
}
