/*
 * A shared no-argument action that does nothing and returns Unit; the offer controller passes it
 * as the landing reset handler.
 */
package app.offer.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
	public static final EmptyAction instance;
	static {
		EmptyAction emptyAction = new EmptyAction();
		instance = emptyAction;
	}

	public EmptyAction() {
		super(0);
	}

	@Override
	public Object invoke() {
		return Unit.INSTANCE;
	}
}
