/*
 * Handles a tap on one route method in the dialog that RouteMethodsListBuilder shows. It runs the
 * receiver's perform, records the tap for that method, then opens the method's deeplink,
 * restricted to its package, through LinkOpener.
 */
package app.car.preview;

import app.keys.LinkOpener;
import app.location.ui.Actionable;
import com.yandex.mobile.drive.model.entity.Transportation;
import com.yandex.mobile.drive.view.AlertButtonView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RouteMethodClickAction extends Lambda implements Function2 {

    public final Transportation.Method method;

    public RouteMethodClickAction(Transportation.Method method) {
        super(2);
        this.method = method;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Both arguments are required: the receiver first, then the tapped button, which is only
        // null-checked and otherwise unused.
        Actionable actionable = (Actionable) obj;
        AlertButtonView alertButtonView = (AlertButtonView) obj2;
        if (actionable == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        if (alertButtonView == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        actionable.perform();
        // Tracking happens before the link is opened, so the tap is recorded even if opening
        // fails.
        this.method.trackButtonTap();
        LinkOpener linkOpener = LinkOpener.INSTANCE;
        Transportation.Method method = this.method;
        linkOpener.openUrlWithPackage(method.deeplink, method.packageName);
        return Unit.INSTANCE;
    }
}
