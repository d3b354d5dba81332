/*
 * Horizontal picker of fuel column ids. FuelColumns bundles the list view, the styler, the id
 * strings and a page snap helper, and its nested decoration and adapter supply the cell layout and
 * the cells. The screen that builds it installs the layout manager, adapter, decoration and snap
 * helper, so nothing here wires them together. The adapter keeps one selected index and paints
 * that cell with the blue label style and every other cell with the white one, so a change of
 * selection shows only after the visible cells are bound again.
 */
package app.fuel.station;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.drive.R;

import androidx.recyclerview.widget.PagerSnapHelper;

import java.util.List;

public final class FuelColumns {
    public final RecyclerView recyclerView;
    public final FuelTextStyler textStyler;
    public final List<String> items;
    /**
     * Created here, but the screen that builds this object attaches it to the list.
     */
    public final PagerSnapHelper snapHelper;

    public FuelColumns(RecyclerView recyclerView, FuelTextStyler textStyler, List<String> data) {
        this.recyclerView = recyclerView;
        this.textStyler = textStyler;
        // The list is stored as given, and the adapter later receives this same list object.
        this.items = data;
        this.snapHelper = new PagerSnapHelper();
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    // Pads the first and last cells so they can be centered, spaces the others
    public static final class LineItemDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;
        /**
         * Captured when the decoration is made and compared with adapter positions, so it must
         * equal the adapter size or the last cell gets plain spacing instead of the centering gap.
         */
        public final int columnCount;

        public LineItemDecoration(int spacing, int columnCount) {
            this.spacing = spacing;
            this.columnCount = columnCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Half the list width minus half the cell width is the gap that centers a cell: a 1080
            // px list and a 200 px cell give 540 - 100 = 440 px.
            int measuredWidth = (parent.getMeasuredWidth() / 2) - (view.getWidth() / 2);
            // The first cell gets the centering gap on its left. With a single column this branch
            // also wins, so that cell gets spacing on its right rather than the gap.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = measuredWidth;
                outRect.right = this.spacing;
            } else if (parent.getChildAdapterPosition(view) == this.columnCount - 1) {
                // The last cell has no spacing, only the centering gap on its right. Cells in
                // between get spacing on the right only, so each neighbour sits one spacing apart.
                outRect.right = measuredWidth;
            } else {
                outRect.right = this.spacing;
            }
        }
    }

    public static final class ColumnAdapter extends RecyclerView.Adapter {
        public final List<String> columns;
        public final FuelTextStyler textStyler;

        /**
         * Adapter position drawn as selected. It starts at -1, which matches no cell, so every
         * cell starts white. SelectedPositionListener writes this field directly and then triggers
         * a rebind.
         */
        public int selectedPosition;
        public ColumnAdapter(FuelTextStyler textStyler, List<String> columns) {
            this.textStyler = textStyler;
            this.columns = columns;
            this.selectedPosition = -1;
        }

        public final int getSelectedPosition() {
            return this.selectedPosition;
        }

        @Override
        public int getItemCount() {
            return this.columns.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without attaching to the parent. The holder looks up its text view once, so
            // later binds skip the lookup.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_fuel_column_cell, parent, false);
            return new ColumnViewHolder(inflate, textStyler);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
            ColumnViewHolder holder = (ColumnViewHolder) viewHolder;
            String value = columns.get(index);
            // The style depends only on equality with the stored index. Every bind sets the
            // background, text color and text, so a reused holder never keeps its previous style.
            boolean selected = (index == selectedPosition);

            if (selected) {
                FuelTextStyler modifier = holder.textStyler;
                TextView columnCell = holder.cell;
                modifier.styleBlueLabel(columnCell, value);
            } else {
                FuelTextStyler modifier2 = holder.textStyler;
                TextView columnCell2 = holder.cell;
                modifier2.styleWhiteLabel(columnCell2, value);
            }
        }

        public static final class ColumnViewHolder extends RecyclerView.ViewHolder {
            public final TextView cell;
            public final FuelTextStyler textStyler;

            public ColumnViewHolder(View view, FuelTextStyler textStyler) {

                super(view);
                this.textStyler = textStyler;
                this.cell = (TextView) view.findViewById(R.id.fuel_column_cell);

            }
        }
    }

}
