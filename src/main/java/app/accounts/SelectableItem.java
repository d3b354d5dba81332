/*
 * Immutable description of one choosable entry: a key, a display label, whether it is currently
 * selected, and the handler to run when it is chosen.
 */
package app.accounts;

import app.location.ui.Actionable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectableItem {
    public final String key;
    public final String label;
    public final boolean selected;
    public final Function1<Actionable, Unit> onSelect;

    /**
     * Only onSelect is null-checked, so key and label may be null. The cast narrows a handler that
     * accepts a supertype of Actionable to the field's type, which is sound because such a handler
     * accepts any Actionable.
     */
    public SelectableItem(String key, String label, boolean selected, Function1<? super Actionable, Unit> onSelect) {
        if (onSelect == null) {
            Intrinsics.checkNotNullParameter(null, "onSelect");
            throw null;
        }
        this.key = key;
        this.label = label;
        this.selected = selected;
        this.onSelect = (Function1<Actionable, Unit>) onSelect;
    }

    public final boolean getSelected() {
        return selected;
    }
}
