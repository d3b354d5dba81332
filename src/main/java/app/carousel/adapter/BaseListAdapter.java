/*
 * Base RecyclerView adapter that shows a replaceable list of items, one row per item, each bound
 * to an ItemViewHolder. On each bind it first passes to the relay's connect the result of f.a on
 * the row view and a ConstantSupplier holding that row's item, then calls the holder's bind with
 * the item. The relay is held twice, as diffHelper and as differ, both pointing at the same
 * object.
 */
package app.carousel.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.location.ui.Subscribable;
import app.location.ui.ViewClickRelay;

import java.util.List;

import d.i.a.b.e.r.f;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListAdapter<T, VH extends ItemViewHolder<? extends T>>
        extends RecyclerView.Adapter {

    /**
     * Starts as the shared empty list, so a new adapter reports zero rows; it is only ever
     * replaced whole, never changed in place here.
     */
    public List<? extends T> items;
    public final ViewClickRelay<T> diffHelper;
    /**
     * Same object as diffHelper, exposed only through its Subscribable type.
     */
    public final Subscribable<T> differ;

    /**
     * Keeps the caller's list by reference and redraws every row; a null list throws through the
     * Kotlin null check before any state changes.
     */
    public final void setItems(List<? extends T> list) {
        if (list != null) {
            this.items = list;
            notifyDataSetChanged();
        } else {
            Intrinsics.checkNotNullParameter(null, "items");
            throw null;
        }
    }

    public BaseListAdapter(ViewClickRelay<T> viewClickRelay) {
        // A null relay is swapped for a new one, so diffHelper and differ are never null.
        this.diffHelper = viewClickRelay != null ? viewClickRelay : new ViewClickRelay<>();
        this.differ = this.diffHelper;
        this.items = (List) EmptyList.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        if (holder != null) {
            // Position indexes items directly, matching getItemCount's one row per item.
            T item = this.items.get(position);
            // Runs on every bind, including for recycled views, each time with a supplier fixed to
            // this position's item.
            this.diffHelper.connect(f.a(holder.itemView, new ConstantSupplier(item)));
            holder.bind(item);
        } else {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
    }

    // Default-argument form: bit 0 of flag means the relay was left out.
    public BaseListAdapter(ViewClickRelay viewClickRelay, int flag) {
        // Example: flag 1 discards the passed relay, so the main constructor makes a new one; flag
        // 0 keeps it.
        this((flag & 1) != 0 ? null : viewClickRelay);
    }
}
