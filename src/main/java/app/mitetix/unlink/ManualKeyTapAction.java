/*
 * Keypad callback for the manual code screen. The string the keypad reports replaces the input's
 * value, and the next button is shown only while the input reports itself full. It acts only if
 * the weakly held screen is still alive.
 */
package app.mitetix.unlink;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.view.InputView;

import app.ViewIds;
import app.ui.util.ViewUtilsKt;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ManualKeyTapAction extends Lambda implements kotlin.jvm.functions.Function1 {
    public final WeakReference $reference;

    public ManualKeyTapAction(WeakReference weakReference) {
        super(1);
        this.$reference = weakReference;
    }

    @Override
    public Object invoke(Object obj) {
        String code = (String) obj;
        ManualCodeScreen manualCodeScreen = (ManualCodeScreen) this.$reference.get();
        if (manualCodeScreen != null) {
            View screenView = manualCodeScreen.view;
            if (screenView != null) {
                ((InputView) screenView.findViewById(ViewIds.code)).setValue(code);
                AppCompatTextView appCompatTextView = (AppCompatTextView) screenView.findViewById(ViewIds.next);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView, "v.next");
                // Recomputed on every tap, so a value that is no longer full hides next again.
                ViewUtilsKt.setVisible(appCompatTextView, ((InputView) screenView.findViewById(ViewIds.code)).getFull());
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
