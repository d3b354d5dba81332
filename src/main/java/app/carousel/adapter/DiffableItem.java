/*
 * Base for self-typed items: subclasses define isSame, and by default the change payload is null
 * for any non-null other.
 */
package app.carousel.adapter;

import kotlin.jvm.internal.Intrinsics;

public abstract class DiffableItem<T extends DiffableItem<T>> {

    public Object getChangePayload(T other) {
        if (other != null)
            return null;
        else
            Intrinsics.checkNotNullParameter(null, "other");
        throw null;
    }

    public abstract boolean isSame(T other);

}
