/*
 * Submits the manually typed code when next is tapped. It hides next so the same code cannot be
 * sent again while the request runs, shows the loader, and passes the input's value with the Link
 * action to ApiConfig, handing the response to UnlinkViewUpdater. Nothing happens if the weakly
 * held screen is gone.
 */
package app.mitetix.unlink;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.view.InputView;
import com.yandex.mobile.drive.view.Loader;

import app.ViewIds;
import app.api.ApiConfig;
import app.ui.util.ViewUtilsKt;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ManualNextAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final WeakReference $reference;

    public ManualNextAction(WeakReference weakReference) {
        super(0);
        this.$reference = weakReference;
    }

    @Override
    public Object invoke() {
        ManualCodeScreen manualCodeScreen = (ManualCodeScreen) this.$reference.get();
        if (manualCodeScreen != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(manualCodeScreen, "ref.get() ?: return@tapDelayed");
            AppCompatTextView appCompatTextView = (AppCompatTextView) manualCodeScreen.view.findViewById(ViewIds.next);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView, "view.next");
            // Hidden before the request starts; this action does not show it again itself.
            ViewUtilsKt.setVisible(appCompatTextView, false);
            Loader loader = (Loader) manualCodeScreen.view.findViewById(ViewIds.loader);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loader, "view.loader");
            ViewUtilsKt.setVisible(loader, true);
            // The code sent is read from the input at tap time, not taken from the last keypad
            // callback.
            ApiConfig.INSTANCE.manageMitetix(((InputView) manualCodeScreen.view.findViewById(ViewIds.code)).getValue(), ApiConfig.CarAction.Link, new UnlinkViewUpdater(this));
        }
        return kotlin.Unit.INSTANCE;
    }
}
