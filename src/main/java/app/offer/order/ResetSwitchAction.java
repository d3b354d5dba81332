/*
 * Check that resetState installs on the manager, so each later call runs resetState again and
 * returns true.
 */
package app.offer.order;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetSwitchAction extends Lambda implements Function0 {
	public final OfferSwitchManager controller;

	public ResetSwitchAction(OfferSwitchManager offerSwitchManager) {
		super(0);
		controller = offerSwitchManager;
	}

	@Override
	public Object invoke() {
		OfferSwitchManager switchManager = controller;
		OfferSwitchManager.resetState(switchManager);
		return true;
	}
}
