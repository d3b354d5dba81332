/*
 * Scan-button handler that moves the user from the promocode screen to PromoScannerScreen.
 */
package app.promocode;

import app.ScreenActivity;
import app.ui.util.ViewUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import promocode.scan.PromoScannerScreen;

/**
 * Hides the keyboard and opens the promocode scanner.
 */
public final class ScanClickHandler extends Lambda implements Function1 {
    public final PromocodePresenter presenter;

    public ScanClickHandler(PromocodePresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object value) {
        // The event value must be non-null, though its content is not used.
        if (((Unit) value) == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // The presenter's navigator is cast to PromoCodeActivationScreen, so any other navigator
        // type fails here.
        PromoCodeActivationScreen promoCodeActivationScreen = (PromoCodeActivationScreen) PromocodePresenter.access$getNavigator$p(this.presenter);
        // Focus is cleared even when no activity is attached. The keyboard is hidden and the
        // scanner shown only when there is an activity.
        promoCodeActivationScreen.inputView.clearFocus();
        ScreenActivity activity = promoCodeActivationScreen.getActivity();
        if (activity != null) {
            ViewUtilsKt.hideKeyboard(promoCodeActivationScreen.inputView, 0, 1);
            activity.showScreen(new PromoScannerScreen(activity, 5), true);
        }
        return Unit.INSTANCE;
    }
}
