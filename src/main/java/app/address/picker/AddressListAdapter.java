/*
 * Shows grouped addresses in a RecyclerView as rounded cards. submitData flattens a map of groups
 * into one items list: an optional header per group, then address rows with separator rows between
 * neighbours. getItemViewType reads each address row's neighbours to pick one of four card shapes,
 * onCreateViewHolder builds the view for that type, and onBindViewHolder fills in the texts and
 * routes taps to onTap. All of these read the same items list, which submitData replaces as a
 * whole.
 */
package app.address.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Address;
import com.yandex.mobile.drive.model.entity.Car;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.Dimens;
import app.ViewIds;
import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ItemViewHolder>
{
    /**
     * Receives the Address of a tapped card; it is reached through an AddressTapAction set at bind
     * time.
     */
    public final Function1<Address, Unit> onTap;
    /**
     * Bottom margin in pixels, computed once from 14dp and given only to single and last cards, so
     * a gap follows the final card of each group.
     */
    public final int edgeMargin;
    public Car car;
    /**
     * Holds AddressItem, IndexState and EmptyState rows. It starts as the shared empty list, so
     * the item count is zero before the first submitData.
     */
    public List<? extends OfferBase> items;

    public AddressListAdapter(Function1<? super Address, Unit> onTap)
    {
        if (onTap == null) {
            Intrinsics.checkNotNullParameter(null, "onTap");
            throw null;
        }
        this.onTap = (Function1<Address, Unit>) onTap;
        this.edgeMargin = (int)Dimens.dpToPx(14);
        this.items = (List) EmptyList.INSTANCE;
    }

    /**
     * Inflates the address card without attaching it; passing parent still gives the view
     * RecyclerView layout params, whose bottom margin is then set. bg is a drawable resource and
     * bottomMargin is in pixels.
     */
    public final View inflateItemView(ViewGroup parent, int bg, int bottomMargin)
    {
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_address, parent, false);
        inflate.setBackgroundResource(bg);
        final ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        final ViewGroup.MarginLayoutParams marginLayoutParams;
        // RecyclerView.LayoutParams extends MarginLayoutParams; any other params type leaves the
        // margin untouched.
        if(layoutParams instanceof RecyclerView.LayoutParams)
        {
            marginLayoutParams = (RecyclerView.LayoutParams) layoutParams;
        }
        else
        {
            marginLayoutParams = null;
        }
        if(marginLayoutParams != null)
        {
            marginLayoutParams.bottomMargin = bottomMargin;
        }
        return inflate;
    }
    
    /**
     * Builds the rows in the map's iteration order, which is insertion order for a LinkedHashMap.
     * Example: {5: [A, B, C]} gives [IndexState(5), A, sep, B, sep, C]. A null key adds no header,
     * and an empty address list adds only its header.
     */
    public final void submitData(final LinkedHashMap<? extends Integer, List<Address>> data) {
        if (data == null) {
            Intrinsics.checkNotNullParameter(null, "data");
            throw null;
        }
        final List items = new ArrayList();
        for (final Map.Entry<? extends Integer, List<Address>> entry : data.entrySet()) {
            final Number number = entry.getKey();
            final Iterable<Address> iterable = entry.getValue();
            if (number != null) {
                items.add(new IndexState(number.intValue()));
            }
            // A separator goes between addresses, not before the first one.
            Function0 function0 = EmptyAction.instance;
            final Iterator<Address> iterator2 = iterable.iterator();
            while (iterator2.hasNext()) {
                final Address address = iterator2.next();
                // function0 is reset to EmptyAction for each group, so this call does nothing for
                // the first address. After that it runs the AppendSeparator stored by the previous
                // iteration.
                function0.invoke();
                items.add(new AddressItem(address));
                function0 = new AppendSeparator(items);
            }
        }
        // The old list is swapped out as a whole rather than edited in place.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Address rows get a type from their neighbours: 101 when an EmptyState follows, 102 when one
     * precedes, 103 when both, and 100 when neither. For [IndexState, A, sep, B, sep, C], A is
     * 101, B is 103 and C is 102, and a lone address is 100. Separators return 110 and headers
     * return 120.
     */
    @Override
    public int getItemViewType(final int n) {
        final OfferBase offerBase = this.items.get(n);
        if (offerBase instanceof AddressItem) {
            // The n > 0 test here and the getLastIndex test below keep both neighbour lookups
            // inside the list for the first and last rows.
            boolean afterEmpty = n > 0 && this.items.get(n - 1) instanceof EmptyState;
            boolean beforeEmpty;
            if (n < CollectionsKt.getLastIndex((List)this.items) && this.items.get(n + 1) instanceof EmptyState) {
                beforeEmpty = true;
            }
            else {
                beforeEmpty = false;
            }
            if (afterEmpty && beforeEmpty) {
                return 103;
            }
            if (afterEmpty) {
                return 102;
            }
            if (beforeEmpty) {
                return 101;
            }
            return 100;
        }
        else {
            if (offerBase instanceof IndexState) {
                return 120;
            }
            return 110;
        }
    }

    /**
     * Address rows get name, description and distance texts plus a new tap handler; headers get
     * their position; separators are left as built. A missing text falls back to an empty string,
     * so a recycled view never keeps the previous row's text.
     */
    @Override
    public void onBindViewHolder(final ItemViewHolder itemViewHolder, final int n) {
        if (itemViewHolder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        final OfferBase offerBase = this.items.get(n);
        if (offerBase instanceof AddressItem) {
            final View itemView = itemViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
            final TextView nameView = (TextView)itemView.findViewById(ViewIds.name);
            Intrinsics.checkExpressionValueIsNotNull(nameView, "holder.itemView.name");
            final Address.Text name = ((AddressItem)offerBase).address.name;
            CharSequence highlightedText;
            if (name == null || (highlightedText = name.getHighlightedText()) == null) {
                highlightedText = "";
            }
            nameView.setText(highlightedText);
            final Address.Text description = ((AddressItem)offerBase).address.description;
            CharSequence highlightedText2 = null;
            if (description != null) {
                highlightedText2 = description.getHighlightedText();
            }
            final View itemView2 = itemViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView2, "holder.itemView");
            final TextView textView = (TextView)itemView2.findViewById(ViewIds.description);
            Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.description");
            textView.setText(highlightedText2 != null ? highlightedText2 : "");
            final View itemView3 = itemViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView3, "holder.itemView");
            final TextView textView2 = (TextView)itemView3.findViewById(ViewIds.description);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "holder.itemView.description");
            // The description is shown (VISIBLE, 0) whenever highlighted text exists, even when it
            // is empty, and is hidden with GONE (8) when it is null.
            boolean visible2;
            if (highlightedText2 != null) {
                visible2 = true;
            }
            else {
                visible2 = false;
            }
            int visible;
            if (visible2) {
                visible = 0;
            }
            else {
                visible = 8;
            }
            textView2.setVisibility(visible);
            final View itemView4 = itemViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView4, "holder.itemView");
            final TextView textView3 = (TextView)itemView4.findViewById(ViewIds.distance);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "holder.itemView.distance");
            String distanceText = ((AddressItem)offerBase).address.distanceText;
            if (distanceText == null) {
                distanceText = "";
            }
            textView3.setText(distanceText);
            final View itemView5 = itemViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView5, "holder.itemView");
            // The handler is replaced on every bind, so a recycled view reports the address of the
            // row it now shows.
            ViewUtilsKt.tap(itemView5, new AddressTapAction(this, offerBase));
        }
        else if (offerBase instanceof IndexState) {
            final View itemView6 = itemViewHolder.itemView;
            final TextView textView4 = itemView6 instanceof TextView ? (TextView)itemView6 : null;
            if (textView4 != null) {
                textView4.setText(((IndexState)offerBase).position);
            }
        }
    }

    /**
     * Types 100 to 103 inflate the card with the single, first, last or middle background, and
     * only single and last get the edge margin. Type 120 builds the header text view. Type 110 and
     * any unlisted type fall to default and get a full-width 1dp gray divider.
     */
    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        View inflate;
        if (n != 100) {
            if (n != 120) {
                switch (n) {
                    default: {
                        final Context context = viewGroup.getContext();
                        final View view = new View(context);
                        view.setBackgroundColor(ViewUtilsKt.getColorCompat(context, R.color.filter_gray));
                        // The line spans the full width.
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)Dimens.dpToPx(1)));
                        inflate = view;
                        break;
                    }
                    case 101: {
                        inflate = this.inflateItemView(viewGroup, R.drawable.bg_address_first, 0);
                        break;
                    }
                    case 102: {
                        inflate = this.inflateItemView(viewGroup, R.drawable.bg_address_last, this.edgeMargin);
                        break;
                    }
                    case 103: {
                        inflate = this.inflateItemView(viewGroup, R.drawable.bg_address_middle, 0);
                        break;
                    }
                }
            }
            else {
                final Context context = viewGroup.getContext();
                final AppCompatTextView appCompatTextView = new AppCompatTextView(context);
                inflate = appCompatTextView;
                ViewUtilsKt.applyFont(appCompatTextView, R.font.yandex_sans_medium);
                ViewUtilsKt.setTextSizeSp(appCompatTextView, 12.0f);
                appCompatTextView.setText(R.string.recent_addresses);
                appCompatTextView.setTextColor(ViewUtilsKt.getColorCompat(context, R.color.grey));
                appCompatTextView.setPadding((int)Dimens.dpToPx(16), (int)Dimens.dpToPx(14), (int)Dimens.dpToPx(16), (int)Dimens.dpToPx(12));
                appCompatTextView.setAllCaps(true);
                appCompatTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        else {
            inflate = this.inflateItemView(viewGroup, R.drawable.bg_address_single, this.edgeMargin);
        }
        return new AddressListAdapter.ItemViewHolder(inflate);
    }
    
    /**
     * Each call appends the shared EmptyState.instance to the captured list. submitData creates
     * one after each address, so it runs only if another address of the same group follows.
     */
    public static final class AppendSeparator extends Lambda implements Function0 {
        public final List items;

        public AppendSeparator(final List items) {
            super(0);
            this.items = items;
        }
        
        @Override
        public Object invoke() {
            this.items.add(EmptyState.instance);
            return Unit.INSTANCE;
        }
    }
    
    /**
     * Does nothing; this single shared instance stands in for the separator step before each
     * group's first address.
     */
    public static final class EmptyAction extends Lambda implements Function0 {
        public static final EmptyAction instance = new EmptyAction();

        public EmptyAction() {
            super(0);
        }
        
        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }
    }
    
    /**
     * Holds no extra state; bind code looks up the child views through itemView each time.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(final View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkNotNullParameter(null, "view");
                throw null;
            }
        }
    }
}
