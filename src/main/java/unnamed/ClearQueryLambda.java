/*
 * Zero-argument action on an AddressSearchView target: kind 0 empties its query text and kind 1
 * hides the keyboard for its query field. Any other kind throws NullPointerException when invoked.
 */
package unnamed;

import app.address.picker.AddressSearchView;
import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearQueryLambda extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object target;

    /**
     * target must be an AddressSearchView; it is cast each time invoke runs.
     */
    public ClearQueryLambda(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((AddressSearchView) this.target).setQuery("");
                return Unit.INSTANCE;
            case 1:
                ViewUtilsKt.hideKeyboard(((AddressSearchView) this.target).queryField, 0, 1);
                return Unit.INSTANCE;
            default: throw null;
        }
    }
}
