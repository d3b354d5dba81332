package app.api;

import java.util.List;

import n1.Unit;
import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

public final class NonNullListValidator extends Lambda implements Function1 {

	public static final NonNullListValidator INSTANCE = new NonNullListValidator();

	public NonNullListValidator() {
		super(1);
	}

	/**
	 * Only checks that the list is non-null. The contents are not inspected, and Unit is returned.
	 */
	@Override
	public Object invoke(Object o) {
		List it = (List) o;
		if (it == null) {
			Intrinsics.throwParameterIsNullException("it");
			throw null;
		}
		return Unit.INSTANCE;
	}
}
