package app.camera;

/**
 * Shared stateless action that does nothing; PhotosReadyAction installs it as onCleanup.
 */
public final class NoOpAction2 extends n1.w.c.l implements n1.w.b.a {

    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    public NoOpAction2() {
        super(0);
    }

    @Override
    public Object invoke() {
        return n1.o.a;
    }
}
