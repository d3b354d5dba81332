package app.map.panel;

/**
 * Shared action that does nothing; use INSTANCE rather than creating new ones.
 */
public final class NoOpAction extends n1.w.c.l implements n1.w.b.a {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object invoke() {
        return n1.o.a;
    }

    public NoOpAction() {
        super(0);
    }
}
