/*
 * Receives snapped positions as boxed numbers and unboxes them. It stores a changed position in
 * the adapter and posts a full rebind to the list, so the cells are restyled after the current
 * scroll callback.
 */
package app.fuel.station;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Marks the snapped column as selected and redraws the list
public final class SelectedPositionListener extends Lambda implements Function1 {
    public final FuelColumns columnsView;
    public final FuelColumns.ColumnAdapter adapter;

    @Override
    public Object invoke(Object value) {
        // The boxed form is what the scroll listener calls, and it forwards to the int overload
        // below.
        invoke(((Number) value).intValue());
        return Unit.INSTANCE;
    }

    public SelectedPositionListener(FuelColumns fuelColumns, FuelColumns.ColumnAdapter columnAdapter) {
        super(1);
        this.columnsView = fuelColumns;
        this.adapter = columnAdapter;
    }

    public final void invoke(int position) {
        // The same position again does nothing, so repeated scroll reports cause no extra rebinds.
        if (this.adapter.getSelectedPosition() != position) {
            this.adapter.selectedPosition = position;
            this.columnsView.getRecyclerView().post(new NotifyDataRunnable(this));
        }
    }

}
