/*
 * Adapts a no-argument continuation into a one-argument LandingInfo callback: for a non-null
 * argument the value itself is ignored and only the stored continuation runs, while a null
 * argument throws naming "it".
 */
package app.quarenor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContinueCallbackAdapter extends Lambda implements Function1 {
    public final Function0 next;

    public ContinueCallbackAdapter(Function0 next) {
        super(1);
        this.next = next;
    }

    @Override
    public Object invoke(Object obj) {
        LandingInfo landingInfo = (LandingInfo) obj;
        if (landingInfo != null) {
            this.next.invoke();
            return Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
