/*
 * Shared zero-argument actions: FIRST (kind 0) opens the app's settings through
 * LinkOpener.openAppSettings and SECOND (kind 1) does nothing. Any other kind makes invoke throw
 * NullPointerException.
 */
package unnamed;

import app.keys.LinkOpener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SupportLambda extends Lambda<Object> implements Function0<Object> {
    /**
     * Both instances carry no state beyond kind, so they are reused rather than created for each
     * call.
     */
    public static final SupportLambda FIRST = new SupportLambda(0);
    public static final SupportLambda SECOND = new SupportLambda(1);
    public final int kind;

    public SupportLambda(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LinkOpener.openAppSettings();
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
