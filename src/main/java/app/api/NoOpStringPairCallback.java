/*
 * A shared two-argument function that ignores both of its arguments and returns Unit. It can be
 * used wherever such a callback is required but no work is wanted.
 */
package app.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpStringPairCallback extends Lambda implements Function2 {

	public static final NoOpStringPairCallback INSTANCE = new NoOpStringPairCallback();

	public NoOpStringPairCallback() {
		super(2);
	}

	@Override
	public Object invoke(Object key, Object value) {
		return Unit.INSTANCE;
	}
}
