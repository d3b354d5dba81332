/*
 * A vertical list of fines. FinesAdapter keeps the fines in a list and binds each one to a
 * FineCellHolder: it sets the text and price, attaches tap handlers to the cell and its details
 * view, and shows the divider line on every row but the last. Both click callbacks are fields with
 * no-op defaults that callers can replace.
 */
package com.yandex.mobile.drive.trips.ui.fines;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.drive.R;
import app.ui.util.PriceFormat;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.trips.dao.Fine;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.FineLocationClick;

public final class FinesList extends RecyclerView {

    public final FinesAdapter finesAdapter = new FinesAdapter();

    public FinesList(Context context) {
        this(context, null);
    }

    public FinesList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
        setClipChildren(false);
        setClipToOutline(false);
        setVerticalFadingEdgeEnabled(false);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setAdapter(this.finesAdapter);
        // Fixed size tells RecyclerView that adapter changes do not alter this view's own size, so
        // it can skip a full relayout on those changes.
        setHasFixedSize(true);
    }

    public final FinesAdapter getFinesAdapter() {
        return this.finesAdapter;
    }

    public static final class FinesAdapter extends RecyclerView.Adapter {

        public ArrayList<Fine> fines;
        /**
         * Both callbacks start as shared no-op objects until a caller assigns its own handler.
         */
        public Function1<? super Fine, Unit> onFineClick = FinesListDefaultFineClick.INSTANCE;
        public Function2<? super Double, ? super Double, Unit> onCoordinatesClick =
                FinesListDefaultCoordinates.INSTANCE;

        @Override
        public int getItemCount() {
            return fines.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FineCellHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Everything a holder shows is set on each bind. That includes the divider, which
            // turns INVISIBLE rather than GONE on the last row, so that row keeps its space.
            FineCellHolder holder = (FineCellHolder) viewHolder;
            Fine fine = fines.get(position);
            View cellView = holder.cellView;
            // Both tap handlers receive the adapter and the fine and differ only in their first
            // argument. They are rebuilt on every bind, so a recycled holder acts on its current
            // fine.
            ViewUtilsKt.tapDelayed(cellView, new FineLocationClick(0, this, fine));
            ViewUtilsKt.tapDelayed(holder.detailsView, new FineLocationClick(1, this, fine));
            holder.textView.setText(fine.koap);
            // Both branches write the price view, so a recycled holder never keeps an earlier
            // fine's amount. A present sum is formatted by PriceFormat and placed into the short
            // price string.
            if (fine.sum != null) {
                TextView priceView = holder.priceView;
                Context context = holder.itemView.getContext();
                Object[] formatArgs = new Object[1];
                Float sum = fine.sum;
                formatArgs[0] = sum != null ? PriceFormat.formatFloatPrice(sum.floatValue()) : null;
                priceView.setText(context.getString(R.string.price_format_short_space, formatArgs));
            } else {
                holder.priceView.setText("");
            }
            // The separator line is hidden under the last fine.
            holder.lineView.setVisibility(position == this.getItemCount() - 1
                    ? View.INVISIBLE : View.VISIBLE);
        }

        public FinesAdapter() {
            // Starts empty, so no rows show until fines are added to this list.
            this.fines = new ArrayList<>();
        }

        public static final class FineCellHolder extends RecyclerView.ViewHolder {

            public final TextView priceView;
            public final TextView textView;
            public final View lineView;
            public final View detailsView;
            public final View cellView;

            public FineCellHolder(ViewGroup parent) {
                // Inflated without attaching, since RecyclerView adds the view. All five children
                // are looked up once here, so binding does no searching.
                super(LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.view_fine_cell,
                        parent, false));
                View foundView = itemView.findViewById(R.id.fine_cell);
                cellView = foundView;
                foundView = itemView.findViewById(R.id.fine_details);
                detailsView = foundView;
                foundView = itemView.findViewById(R.id.fine_line);
                lineView = foundView;
                foundView = itemView.findViewById(R.id.fine_text);
                textView = (TextView) foundView;
                foundView = itemView.findViewById(R.id.fine_price);
                priceView = (TextView) foundView;
            }
        }
    }
}
