/*
 * Base holder for DiffListAdapter rows. Subclasses implement bind for one item and may override
 * unbind, which DiffListAdapter calls when the view is recycled. A holder can either wrap a ready
 * view or inflate a layout into the parent without attaching it.
 */
package app.carousel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder<T> extends RecyclerView.ViewHolder {
    public abstract void bind(T t);

    public ItemViewHolder(View itemView) {
        super(itemView);
        if (itemView == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "itemView");
            throw null;
        }
    }

    public ItemViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        if (parent == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
    }

    public void unbind() {
    }
}
