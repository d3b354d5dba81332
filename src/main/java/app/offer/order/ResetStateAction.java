/*
 * Check the switch manager installs after a session starts; invoking it runs resetState and
 * returns true.
 */
package app.offer.order;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetStateAction extends Lambda implements Function0 {
	public final OfferSwitchManager controller;

	public ResetStateAction(OfferSwitchManager offerSwitchManager) {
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
