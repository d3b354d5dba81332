/*
 * Shared, stateless tap action for the plus row that opens a fixed web link through LinkOpener; it
 * needs no screen reference.
 */
package app.settings.account;

import app.keys.LinkOpener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenPlusAction extends Lambda implements Function0 {
    public static final OpenPlusAction INSTANCE = new OpenPlusAction();

    public OpenPlusAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        LinkOpener.INSTANCE.openLink("https://plus.example", false);
        return Unit.INSTANCE;
    }
}
