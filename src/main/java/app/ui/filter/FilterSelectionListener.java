/*
 * Callback that receives the full set of filters the user selected.
 */
package app.ui.filter;

import androidx.annotation.NonNull;

import app.welledex.model.Filter;

import java.util.Set;

public interface FilterSelectionListener {

    void onFiltersSelected(@NonNull Set<Filter> filters);
}
