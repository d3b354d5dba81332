/*
 * Wraps one text option as a diffable entry for the button adapter. Two entries count as the same
 * item when their options are equal under equals.
 */
package attachment.picker.options;

import app.carousel.adapter.DiffableItem;
import app.resources.ChatItem;

import kotlin.jvm.internal.Intrinsics;

public final class OptionItem extends DiffableItem {
    public final ChatItem.Text option;

    /**
     * A null option throws, so getOption never returns null.
     */
    public OptionItem(final ChatItem.Text option) {
        super();
        if (option == null) {
            Intrinsics.checkNotNullParameter(null, "option");
            throw null;
        }
        this.option = option;
    }

    public final ChatItem.Text getOption() {
        return this.option;
    }

    @Override
    public boolean isSame(final DiffableItem other) {
        // other is cast before its null check, so an entry of another type throws
        // ClassCastException while null throws from the check.
        final OptionItem item = (OptionItem) other;
        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "other");
            throw null;
        }
        return Intrinsics.areEqual(this.option, item.option);
    }
}
