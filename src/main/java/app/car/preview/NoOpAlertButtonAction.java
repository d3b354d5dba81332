/*
 * Shared one-argument alert-button handler that does nothing. RouteMethodsListBuilder gives it to
 * every non-taxi route, so only taxi buttons react.
 */
package app.car.preview;

import com.yandex.mobile.drive.view.AlertButtonView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpAlertButtonAction extends Lambda implements Function1 {

    public static final NoOpAlertButtonAction instance = new NoOpAlertButtonAction();

    public NoOpAlertButtonAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A null view is still rejected, and the failure names the parameter "it".
        if (((AlertButtonView) obj) != null) {
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
