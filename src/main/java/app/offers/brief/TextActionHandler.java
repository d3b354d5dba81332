/*
 * Shared callback that opens the given string as a link.
 */
package app.offers.brief;

import app.keys.LinkOpener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextActionHandler extends Lambda<Unit> implements Function1<String, Unit> {
	
	public static final TextActionHandler INSTANCE = new TextActionHandler();
	
	public TextActionHandler() {
		super(1);
	}

	@Override
	public Unit invoke(final String url) {
		// The second argument is always false here.
		LinkOpener.INSTANCE.openLink(url, false);
		
		return Unit.INSTANCE;
	}
}
