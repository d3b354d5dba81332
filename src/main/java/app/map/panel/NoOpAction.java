/*
 * Zero-argument function that does nothing and returns Unit; the shared INSTANCE serves callers
 * that need an empty callback.
 */
package app.map.panel;

public final class NoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public NoOpAction() {
        super(0);
    }
}
