/*
 * Click action for non-copy transportation buttons: it records the tap through the method, then
 * asks LinkOpener to open the method's deeplink with the method's package name.
 */
package app.ui.widget;

import com.yandex.mobile.drive.model.entity.Transportation;

import app.keys.LinkOpener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenDeeplinkAction extends Lambda implements Function0 {

    public final Transportation.Method method;

    public OpenDeeplinkAction(Transportation.Method method) {
        super(0);
        this.method = method;
    }

    @Override
    public Object invoke() {
        // The tap is tracked before the link is opened.
        this.method.trackButtonTap();
        LinkOpener linkOpener = LinkOpener.INSTANCE;
        Transportation.Method method = this.method;
        linkOpener.openUrlWithPackage(method.deeplink, method.packageName);
        return Unit.INSTANCE;
    }
}
