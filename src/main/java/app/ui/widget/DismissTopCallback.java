package app.ui.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Clears the loading state of the panel's block. Does nothing when no panel is returned or the
 * panel has no block.
 */
public final class DismissTopCallback extends Lambda implements Function0 {
    public final BlinkPanel.BlockListener owner;

    public DismissTopCallback(BlinkPanel.BlockListener owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        BlinkPanel panel = (BlinkPanel) owner.viewRef.get();
        if (panel != null) {
            BlinkBlock blinkBlock = panel.blinkBlock;
            if (blinkBlock != null) {
                blinkBlock.setLoading(false);
            }
        }
        return Unit.INSTANCE;
    }
}
