package app.client.mobile.core.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A list adapter over items of one type: each row is a BaseViewHolder bound to its item, and a tap
 * on a row hands the row's item to every listener in onClick.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Function1<? super T, Unit>> onClick = new ArrayList<>();
    public List<? extends T> items;

    public BaseAdapter(List<? extends T> items) {
        this.items = items;
    }

    /** Bit 1 of mask: start with no items (the Kotlin default). */
    public BaseAdapter(List<? extends T> items, int mask) {
        this((mask & 1) != 0 ? new ArrayList<T>() : items);
    }

    public final List<Function1<? super T, Unit>> getOnClick() {
        return this.onClick;
    }

    /** Shows these items instead of the earlier ones. */
    public final void setItems(List<? extends T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final T item = items.get(position);
        ((BaseViewHolder) holder).bind(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (Function1<? super T, Unit> listener : new ArrayList<>(onClick)) {
                    listener.invoke(item);
                }
            }
        });
    }
}
