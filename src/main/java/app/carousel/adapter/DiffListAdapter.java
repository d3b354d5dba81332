package app.carousel.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.location.ui.Subscribable;
import app.location.ui.ViewClickRelay;

import androidx.recyclerview.widget.ListAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Base adapter for DiffableItem lists. Each bound view is subscribed to the click relay, and
 * recycled holders get unbind().
 */
public abstract class DiffListAdapter<T extends DiffableItem<T>, VH extends ItemViewHolder<? extends T>> extends ListAdapter<T, RecyclerView.ViewHolder> {

    public final ViewClickRelay<T> differ;
    public final Subscribable<T> differCompat;

    // Bit 1 of defaultsMask selects the default callback, bit 2 the default relay.
    public DiffListAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback diffCallback, ViewClickRelay differ, int defaultsMask) {
        super((defaultsMask & 1) != 0 ? new ItemDiffCallback() : diffCallback);
        if ((defaultsMask & 2) != 0) {
            differ = null;
        }
        ViewClickRelay<T> relay;
        // A null relay also gets a fresh one, so differ is never null after construction.
        if (differ == null) {
            relay = new ViewClickRelay<>();
        } else {
            relay = differ;
        }
        this.differ = relay;
        // Same object as differ, exposed only through its Subscribable type.
        this.differCompat = this.differ;
    }

    public final void submitItems(List<? extends T> items) {
        if (items == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "items");
            throw null;
        }
        // The first list is taken at once, later ones are diffed in the background. Passing the
        // same list instance again does nothing, even if its contents were changed in place; pass a
        // new list to update.
        submitList((List<T>) items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder holder2 = (ItemViewHolder) holder;
        if (holder2 == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        DiffableItem item = (DiffableItem) getItem(position);
        this.differ.connect(d.i.a.b.e.r.f.a(holder2.itemView, new BindingSupplier(item)));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        holder2.bind(item);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ItemViewHolder holder2 = (ItemViewHolder) holder;
        if (holder2 == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        // Gives the holder a chance to release what bind() set up before it is reused.
        holder2.unbind();
    }
}
