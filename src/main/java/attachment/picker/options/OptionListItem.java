/*
 * Wraps any ChatItem, such as a category or a text option, as a diffable row for the options
 * sheet. Two rows are the same item when the wrapped ChatItems are equal.
 */
package attachment.picker.options;

import app.carousel.adapter.DiffableItem;
import app.resources.ChatItem;

import kotlin.jvm.internal.Intrinsics;

public final class OptionListItem extends DiffableItem {
    public final ChatItem option;

    public OptionListItem(final ChatItem option) {
        super();
        if (option == null) {
            Intrinsics.checkNotNullParameter(null, "option");
            throw null;
        }
        this.option = option;
    }

    @Override
    public boolean isSame(final DiffableItem other) {
        // The cast assumes both rows come from the same OptionListItem list; a null other throws.
        final OptionListItem option = (OptionListItem) other;
        if (option == null) {
            Intrinsics.checkNotNullParameter(null, "other");
            throw null;
        }
        return Intrinsics.areEqual(this.option, option.option);
    }
}
