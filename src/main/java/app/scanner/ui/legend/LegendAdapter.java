/*
 * Creates a LegendViewHolder for every view type and leaves list storage and binding to
 * BaseListAdapter; a null parent throws.
 */
package app.scanner.ui.legend;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.adapter.BaseListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class LegendAdapter extends BaseListAdapter {

    public LegendAdapter() {
        super(null, 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }

        // The view type i is ignored.
        return new LegendViewHolder(parent);
    }
}
