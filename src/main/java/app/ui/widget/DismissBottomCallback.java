/*
 * Clears the loading state on the blink button when invoked. It takes the panel that the owner's
 * viewRef returns. If the panel or its button is gone, it does nothing and returns Unit.
 */
package app.ui.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissBottomCallback extends Lambda implements Function0 {
    public final BlinkDialogCallback owner;

    public DismissBottomCallback(BlinkDialogCallback owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        OrderedView panel = (OrderedView) owner.viewRef.get();
        if (panel != null) {
            LoaderPromptView blinkButton = OrderedView.getBlinkButton(panel);
            if (blinkButton != null) {
                blinkButton.setLoading(false);
            }
        }
        return Unit.INSTANCE;
    }
}
