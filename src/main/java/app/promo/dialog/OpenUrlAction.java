package app.promo.dialog;

import app.keys.LinkOpener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless shared callback. The url must be non-null, and it is opened with openLink's second
 * flag set to false.
 */
public final class OpenUrlAction extends Lambda<Unit> implements Function1<String, Unit> {
    public static final OpenUrlAction INSTANCE = new OpenUrlAction();

    public OpenUrlAction() {
        super(1);
    }

    @Override
    public Unit invoke(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        LinkOpener.INSTANCE.openLink(url, false);
        return Unit.INSTANCE;
    }
}
