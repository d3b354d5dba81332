/*
 * DiffUtil item callback for items that compare themselves: identity comes from
 * DiffableItem.isSame, content from equals, and the change payload from the item's own
 * getChangePayload. DiffUtil calls areItemsTheSame to match old and new entries,
 * areContentsTheSame on matched pairs, and getChangePayload on matched pairs whose contents
 * differ, so a non-null payload allows a partial rebind instead of a full one. Every method throws
 * on a null item.
 */
package app.carousel.adapter;

public final class ItemDiffCallback<T extends DiffableItem<T>> extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    // Same item: decided by the item itself.
    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        DiffableItem oldItem = (DiffableItem) oldObject;
        DiffableItem newItem = (DiffableItem) newObject;
        if (oldItem == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "oldItem");
            throw null;
        } else if (newItem != null) {
            return oldItem.isSame(newItem);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "newItem");
            throw null;
        }
    }

    // Same contents: plain equality.
    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        // Only reached for pairs isSame matched; a null item still throws.
        DiffableItem oldItem = (DiffableItem) oldObject;
        DiffableItem newItem = (DiffableItem) newObject;
        if (oldItem == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "oldItem");
            throw null;
        } else if (newItem != null) {
            // Intrinsics.areEqual calls the old item's equals, so equals must cover every field a
            // row displays; otherwise changes to those fields are not redrawn.
            return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "newItem");
            throw null;
        }
    }

    // Change payload: supplied by the item itself.
    @Override
    public Object getChangePayload(Object oldObject, Object newObject) {
        DiffableItem oldItem = (DiffableItem) oldObject;
        DiffableItem newItem = (DiffableItem) newObject;
        if (oldItem == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "oldItem");
            throw null;
        } else if (newItem != null) {
            return oldItem.getChangePayload(newItem);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "newItem");
            throw null;
        }
    }
}
