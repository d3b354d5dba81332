/*
 * Clears the loading state on the blink block when invoked. It takes the panel that the owner's
 * viewRef returns. If the panel or its block is gone, it does nothing and returns Unit.
 */
package app.ui.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissTopCallback extends Lambda implements Function0 {
    public final HeatDialogCallback owner;

    public DismissTopCallback(HeatDialogCallback owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        OrderedView panel = (OrderedView) owner.viewRef.get();
        if (panel != null) {
            CarActionView blinkBlock = OrderedView.getBlinkBlock(panel);
            if (blinkBlock != null) {
                blinkBlock.setLoading(false);
            }
        }
        return Unit.INSTANCE;
    }
}
