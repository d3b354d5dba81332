/*
 * Two-argument function object given to the confirm dialog that ScannerFiltersCallback opens. When
 * it is invoked with a non-null action, it starts the scanner through the view's setup listener,
 * using the settings and booking option URL held by its owner.
 */
package app.scanner.overlay;

import app.offer.order.BookingPresenter;
import app.quarenor.LandingInfo.CommonLanding.ButtonActionType;
import app.overlay.FadeOverlayView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScannerStartCallback extends Lambda implements Function2 {

	public ScannerStartCallback(ScannerFiltersCallback owner) {
		super(2);
		this.owner = owner;
	}

	@Override
	public Object invoke(Object first, Object second) {
		ButtonActionType action = (ButtonActionType) first;
		FadeOverlayView overlay = (FadeOverlayView) second;
		if (action == null) {
			Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
			throw null;
		}
		// The listener is read when the callback runs, not when the dialog opened. With no
		// listener set the call does nothing, and a listener that is not a BookingPresenter makes
		// the cast throw.
		ScannerSetupListener scannerSetupListener = owner.holder.this$0.getScannerSetupListener();
		if (scannerSetupListener != null) {
			ScannerFiltersCallback callback = owner;
			ScannerSettings settings = callback.settings;
			String url = callback.bookingOption.url;
			((BookingPresenter) scannerSetupListener).startScanner(settings, url);
		}
		return Unit.INSTANCE;
	}

	public final ScannerFiltersCallback owner;
}
