/*
 * No-argument callback that, when invoked, calls the onEmptyClick callback of the PhotoAdapter it
 * was built with and returns Unit.
 */
package app.carousel.adapter;

public final class ClusterDetailsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PhotoAdapter owner;

    public ClusterDetailsAction(PhotoAdapter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        this.owner.onEmptyClick.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
