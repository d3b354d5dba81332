/*
 * A shared supplier that always returns false; the switch manager installs it as its check while a
 * fixed-point offer is shown.
 */
package app.offer.order;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FalseSupplier extends Lambda implements Function0 {
	public static final FalseSupplier instance;
	static {
		FalseSupplier falseSupplier = new FalseSupplier();
		instance = falseSupplier;
	}

	public FalseSupplier() {
		super(0);
	}

	@Override
	public Object invoke() {
		return false;
	}
}
