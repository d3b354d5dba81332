/*
 * Builds the screen where a card number is typed on an on-screen keypad instead of scanned. The
 * constructor inflates the layout and wires four controls: the toolbar back button, the grouped
 * code input, the next button and the keypad. Every listener gets the same weak reference to the
 * screen, so none of them keeps it alive. Keypad taps fill the input and reveal next, and next
 * sends the code.
 */
package app.mitetix.unlink;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.InputView;
import com.yandex.mobile.drive.view.Loader;
import com.yandex.mobile.drive.view.PhoneView;
import com.yandex.mobile.drive.view.Toolbar;

import app.Dimens;
import app.ScreenActivity;
import app.ViewIds;
import app.internet.ClickDebouncer;
import app.screens.doc.BaseScreen;
import app.ui.util.ViewUtilsKt;

import java.lang.ref.WeakReference;

public final class ManualCodeScreen extends BaseScreen {
    public final View view;

    public ManualCodeScreen(ScreenActivity screenActivity) {
        super(screenActivity, null, false, 6);
        if (screenActivity == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "c");
            throw null;
        }
        this.view = d.b.a.a.a.a(screenActivity, LayoutInflater.from(screenActivity.getApplicationContext()), R.layout.activity_mitetix_manual, false, "LayoutInflater.from(c.ap…nual, c.container, false)");
        // One reference is shared by the back, next and keypad actions.
        WeakReference<ManualCodeScreen> weakReference = new WeakReference<>(this);
        ((Toolbar) this.view.findViewById(ViewIds.tools)).setNavigationOnClickListener(new ClickDebouncer(new ManualBackAction(weakReference)));
        InputView inputView = (InputView) this.view.findViewById(ViewIds.code);
        // The group sizes 4, 3 and 3 sum to ten, the same length ScanResultHandler cuts from a
        // scanned barcode.
        inputView.buildGroups((int) Dimens.dpToPx(16), (int) Dimens.dpToPx(28), new int[]{4, 3, 3});
        AppCompatTextView appCompatTextView = (AppCompatTextView) this.view.findViewById(ViewIds.next);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView, "view.next");
        ViewUtilsKt.tapDelayed(appCompatTextView, new ManualNextAction(weakReference));
        ((Loader) this.view.findViewById(ViewIds.loader)).useModernStyle();
        ((PhoneView) this.view.findViewById(ViewIds.keyboard)).setOnTapped(new ManualKeyTapAction(weakReference));
    }

    @Override
    public View getView() {
        return this.view;
    }
}
