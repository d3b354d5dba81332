/*
 * Paste-button handler that copies the presenter's remembered clipboard text into the layout.
 */
package app.promocode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the input with the text taken from the clipboard.
 */
public final class PasteClickHandler extends Lambda implements Function1 {
    public final PromocodePresenter presenter;
    public final PromocodeView view;

    public PasteClickHandler(PromocodePresenter presenter, PromocodeView view) {
        super(1);
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public Object invoke(Object value) {
        // pastedText is set by updatePasteVisibility and is null when the clipboard holds no plain
        // text, and then a click changes nothing. Otherwise fillPromocode also hides the error and
        // moves the cursor to the end.
        if (((Unit) value) == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (this.presenter.pastedText != null) {
            ((PromocodeLayout) this.view).fillPromocode(this.presenter.pastedText);
        }
        return Unit.INSTANCE;
    }
}
