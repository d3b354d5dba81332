package app.api;

import n1.Unit;
import n1.w.b.Function2;
import n1.w.c.Lambda;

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
