/*
 * Shared do-nothing action; MapScreenshooter uses it as startAction before the camera task is
 * installed.
 */
package app.trips.mapimage;

public final class NoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
