/*
 * Shows key/SelectableItem entries as rows divided by thin separators, with a checked icon on the
 * entry whose key equals selectedKey. Positions interleave: even positions are entry rows of view
 * type 100 and odd ones are separators of type 101, so entry i sits at position 2i. Rows whose
 * item reports selected are drawn dark and given an ItemClickAction that forwards the entry to
 * onItemClick; the others are drawn light gray. Callers assign items, selectedKey and onItemClick
 * directly, and setSelectedKey only stores the key without refreshing any row.
 */
package app.carousel.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.Dimens;
import app.drive.common.ColorRes;
import app.ViewIds;
import app.drive.common.DrawableIds;
import app.drive.common.LayoutIds;
import app.accounts.SelectableItem;
import app.ui.util.ViewUtilsKt;
import d.i.a.b.e.r.f;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChoiceAdapter extends RecyclerView.Adapter {
    /**
     * Receives the clicked entry; it defaults to NoOpEntryListener, which ignores it.
     */
    public Function1<? super Map.Entry<String, SelectableItem>, Unit> onItemClick;
    public List<? extends Map.Entry<String, SelectableItem>> items;
    /**
     * Compared to entry keys with Intrinsics.areEqual, so a null selectedKey matches only a null
     * key.
     */
    public String selectedKey;

    public final void setSelectedKey(String key) {
        selectedKey = key;
    }

    public ChoiceAdapter() {
        items = (List) EmptyList.INSTANCE;
        onItemClick = NoOpEntryListener.INSTANCE;
    }

    // Items sit at even positions with a separator between each pair.
    @Override
    public int getItemCount() {
        // n entries plus n-1 separators: 3 entries give size 3 plus last index 2, for 5 rows. An
        // empty list has last index -1, which is clamped to 0, so the count is 0 and not -1.
        int size = this.items.size();
        int index = CollectionsKt.getLastIndex(items);
        return size + (index < 0 ? 0 : index);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecyclerView.ViewHolder holder = (ChoiceViewHolder) viewHolder;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        // Odd positions are separators; they carry no data, so nothing is bound for them.
        if ((position & 1) == 0) {
            // Halving undoes the interleave: position 4 maps to entry 2.
            int itemIndex = position >> 1;
            Map.Entry<String, SelectableItem> entry = items.get(itemIndex);
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            AppCompatTextView nameText = (AppCompatTextView) itemView.findViewById(ViewIds.name);
            Intrinsics.checkNotNullExpressionValue(nameText, "holder.itemView.name");
            String key = entry.getValue().key;
            // The name shows the item's key and the description its label; either one falls back
            // to an empty string when null.
            nameText.setText(key != null ? key : "");
            View itemView2 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView2, "holder.itemView");
            AppCompatTextView textView = (AppCompatTextView) itemView2.findViewById(ViewIds.description);
            Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.description");
            String label = entry.getValue().label;
            textView.setText(label != null ? label : "");

            // Colors are set in both branches because a recycled view keeps the colors of whatever
            // row it showed before.
            if (entry.getValue().getSelected()) {
                View itemView3 = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView3, "holder.itemView");
                ((AppCompatTextView) itemView3.findViewById(ViewIds.name)).setTextColor(Color.BLACK);
                View itemView4 = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView4, "holder.itemView");
                ((AppCompatTextView) itemView4.findViewById(ViewIds.description)).setTextColor(AlertColors.GRAY_DARK);
            } else {
                View itemView5 = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView5, "holder.itemView");
                ((AppCompatTextView) itemView5.findViewById(ViewIds.name)).setTextColor(AlertColors.getGrayLight());
                View itemView6 = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView6, "holder.itemView");
                ((AppCompatTextView) itemView6.findViewById(ViewIds.description)).setTextColor(AlertColors.getGrayLight());
            }

            // The radio icon follows selectedKey rather than getSelected, so a dark, clickable row
            // can still show as unchecked.
            int resId = Intrinsics.areEqual(this.selectedKey, entry.getKey()) ? DrawableIds.vec_checked : DrawableIds.vec_unchecked;
            View itemView7 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView7, "holder.itemView");
            ((ImageView) itemView7.findViewById(ViewIds.radio)).setImageResource(resId);

            // ItemClickAction holds this adapter rather than the current listener, so a later
            // change to onItemClick also reaches rows that are already bound.
            if (entry.getValue().getSelected()) {
                View itemView8 = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView8, "holder.itemView");
                ViewUtilsKt.tap(itemView8, new ItemClickAction(this, entry));
            } else {
                View itemView9 = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView9, "holder.itemView");
                ViewUtilsKt.tap(itemView9, null);
            }
            // The background depends on the entry's place: a lone entry gets both rounded ends,
            // index 0 the top, the last index the bottom, and the rest the plain one. With 3
            // entries: 0 top, 1 plain, 2 bottom.
            int backgroundResId = itemIndex == 0 && items.size() == 1
                    ? DrawableIds.bg_button_white_top_and_bottom
                    : itemIndex == 0
                    ? DrawableIds.bg_button_white_top
                    : itemIndex == CollectionsKt.getLastIndex(items)
                        ? DrawableIds.bg_button_white_bottom
                        : DrawableIds.bg_button_white;

            // Set on every bind, since a recycled row can land at an index that needs a different
            // shape.
            holder.itemView.setBackgroundResource(backgroundResId);

        }
    }

    /**
     * Type 100 inflates the entry layout; any other type builds a separator in code, 1dp tall,
     * full width, with 22dp margins at both sides and a gray background.
     */
    @Override
    public ChoiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ChoiceViewHolder holder;
        if(viewGroup != null) {
            if (viewType == 100) {
                holder = new ChoiceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.view_alert_item, viewGroup, false));
            } else {
                View view = new View(viewGroup.getContext());
                Intrinsics.checkNotNullExpressionValue(viewGroup.getContext(), "parent.context");
                view.setBackgroundColor(f.b(view.getContext(), ColorRes.gray_separator));
                // The px value is cast to int, dropping any fraction.
                int px = (int) Dimens.dpToPx(1);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px);
                int px2 = (int) Dimens.dpToPx(22);
                layoutParams.setMargins(px2, 0, px2, 0);
                view.setLayoutParams(layoutParams);
                holder = new ChoiceViewHolder(view);
            }
            return holder;
        } else {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the parity test in onBindViewHolder and the type-100 check in
        // onCreateViewHolder.
        return (position & 1) == 0 ? 100 : 101;
    }
    /**
     * A plain holder; child views are looked up by id on every bind rather than kept in fields.
     */
    public static final class ChoiceViewHolder extends RecyclerView.ViewHolder {

        public ChoiceViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkNotNullParameter(null, "view");
                throw null;
            }
        }
    }

}
