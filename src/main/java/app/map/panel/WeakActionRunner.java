/*
 * Zero-argument function that fetches a MapPanel through owner.val$b.get() and calls update() on
 * it. When get() returns null it does nothing, and it returns Unit either way.
 */
package app.map.panel;

public final class WeakActionRunner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final WeakOwnerHolder owner;

    public WeakActionRunner(WeakOwnerHolder owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        MapPanel panel = (MapPanel) owner.val$b.get();
        if (panel != null) {
            panel.update();
        }
        return kotlin.Unit.INSTANCE;
    }
}
