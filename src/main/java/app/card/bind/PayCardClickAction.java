/*
 * Click action for PayCardScreen whose behaviour is picked by index: 0 reloads the cards and 1
 * pops the screen. Each runs only while the weakly referenced screen still exists.
 */
package app.card.bind;

import app.ScreenActivity;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PayCardClickAction extends Lambda implements Function0 {
    public final int index;
    /**
     * Expected to be a WeakReference to a PayCardScreen and cast on each invoke, so a pending
     * click does not keep the screen reachable.
     */
    public final Object screenRef;

    public PayCardClickAction(int index, Object screenRef) {
        super(0);
        this.index = index;
        this.screenRef = screenRef;
    }
    @Override
    public final Object invoke() {
        PayCardScreen screen;
        int i = index;
        if (i == 0) {
            screen = (PayCardScreen) ((WeakReference<?>) screenRef).get();
            if (screen != null) {
                PayCardScreen.reloadCards$default(screen, null, 1);
            }
            return Unit.INSTANCE;
        } else if (i == 1) {
            screen = (PayCardScreen) ((WeakReference<?>) screenRef).get();
            if (screen != null) {
                ScreenActivity activity = screen.getActivity();
                if (activity != null) {
                    activity.popScreen(true);
                }
            }
            return Unit.INSTANCE;
        } else {
            // Any other index throws, since throw null raises a NullPointerException.
            throw null;
        }
    }
}
