/*
 * A shared one-argument function that only checks its List is not null. A null list throws through
 * the Kotlin parameter check; any other list returns Unit unread.
 */
package app.api;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NonNullListValidator extends Lambda implements Function1 {

	public static final NonNullListValidator INSTANCE = new NonNullListValidator();

	public NonNullListValidator() {
		super(1);
	}

	@Override
	public Object invoke(Object o) {
		List it = (List) o;
		if (it == null) {
			Intrinsics.checkNotNullParameter(null, "it");
			throw null;
		}
		return Unit.INSTANCE;
	}
}
