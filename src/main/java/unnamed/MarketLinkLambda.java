/*
 * Shared zero-argument actions: FIRST (kind 0) does nothing and SECOND (kind 1) opens a fixed
 * store details link through LinkOpener.openUrlWithPackage. Any other kind throws
 * NullPointerException.
 */
package unnamed;

import app.keys.LinkOpener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MarketLinkLambda extends Lambda<Object> implements Function0<Object> {
    /**
     * The instances hold no state beyond kind, so every caller can reuse them.
     */
    public static final MarketLinkLambda FIRST = new MarketLinkLambda(0);
    public static final MarketLinkLambda SECOND = new MarketLinkLambda(1);
    public final int kind;

    public MarketLinkLambda(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                LinkOpener.openUrlWithPackage("market://details?id=com.example.app", null);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
