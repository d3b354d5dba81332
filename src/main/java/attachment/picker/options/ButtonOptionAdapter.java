/*
 * Recycler adapter for context-button options. Every row is a ButtonOptionViewHolder built for its
 * parent, and the item list and diffing are left to DiffListAdapter.
 */
package attachment.picker.options;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.adapter.DiffListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonOptionAdapter extends DiffListAdapter {

    public ButtonOptionAdapter() {
        super(null, null, 3);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // A null parent throws before any holder is built.
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        return new ButtonOptionViewHolder(viewGroup);
    }
}
