/*
 * Resolves an AcceptView through a weak reference and runs that view's current onRead callback; it
 * does nothing once the view has been collected.
 */
package app.accept.views;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AcceptReadAction extends Lambda implements Function0 {
    public final WeakReference reference;

    public AcceptReadAction(WeakReference reference) {
        super(0);
        this.reference = reference;
    }

    @Override
    public Object invoke() {
        AcceptView acceptView = (AcceptView) reference.get();
        if (acceptView != null) {
            Function0<Unit> onRead = acceptView.getOnRead();
            if (onRead != null) {
                onRead.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
