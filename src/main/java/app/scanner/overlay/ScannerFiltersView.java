/*
 * A scanner filter picker that keeps the selection being edited apart from the one that has been
 * applied. FiltersView reports each change into activeFilters. The apply button copies that set
 * into appliedFilters and notifies scannerFiltersListener. The apply button is not a child of this
 * view: it is handed to an OverlayButtonView in onStart and taken back in onStop. onStart also
 * resets the picker to the applied set, so unapplied edits are dropped when the view restarts.
 */
package app.scanner.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.filter.FiltersView;

import app.welledex.model.Filter;
import app.location.ui.LifecycleView;
import app.ui.filter.FilterSelectionListener;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import java.util.List;
import java.util.Set;

@SuppressLint("ViewConstructor")
public final class ScannerFiltersView extends FrameLayout implements LifecycleView {
    public FilterSelectionListener scannerFiltersListener;
    public List<Filter> availableFilters;

    public final FiltersView filtersView;

    /**
     * The set last confirmed with the apply button, restored into the picker on each start.
     */
    public Set<Filter> appliedFilters;
    /**
     * The set currently chosen in the picker; it reaches the listener only when applied.
     */
    public Set<Filter> activeFilters;
    public final OverlayButtonView buttonOverlay;
    public final View applyButton;

    @Override
    public void show() {
        this.filtersView.show();
        // Showing sets both fields to the same empty set, so a reopened picker starts with nothing
        // selected.
        Set<Filter> value = kotlin.collections.SetsKt.emptySet();
        this.activeFilters = value;
        this.appliedFilters = value;
    }

    /**
     * The frameBottom seen when translation first passed the threshold; it is null while the
     * button is not being offset.
     */
    public Integer translationAnchor;

    /**
     * Above a translation of 1.25, the button is offset by how far frameBottom has moved from the
     * first value seen past the threshold; with an anchor of 1000 and frameBottom 900,
     * translationY is 100. At or below the threshold, the anchor is cleared and the offset returns
     * to zero.
     */
    public final void updateButtonTranslation(int frameBottom, float translation) {
        if (translation > (float) 1.25) {
            Integer num = this.translationAnchor;
            if (num == null) {
                num = Integer.valueOf(frameBottom);
            }
            int anchor = num.intValue();
            if (this.translationAnchor == null) {
                this.translationAnchor = Integer.valueOf(frameBottom);
            }
            this.applyButton.setTranslationY((float) (anchor - frameBottom));
            return;
        }
        this.translationAnchor = null;
        this.applyButton.setTranslationY(0.0f);
    }

    @Override
    public void hide() {
        this.filtersView.hide();
    }

    public ScannerFiltersView(Context context, OverlayButtonView buttonOverlay) {
        super(context);
        this.buttonOverlay = buttonOverlay;
        LayoutInflater.from(context).inflate(R.layout.view_scanner_filters, this, true);
        this.filtersView = (FiltersView) findViewById(R.id.filtersView);
        this.applyButton = findViewById(R.id.applyFilters);
        this.availableFilters = kotlin.collections.CollectionsKt.emptyList();
        Set<Filter> a = kotlin.collections.SetsKt.emptySet();
        this.activeFilters = a;
        this.appliedFilters = a;
        // The bottom padding is twice the edge spacing plus the button height, minus the secondary
        // group margin. This keeps the last items clear of the overlay button, which has that
        // height and edge margins.
        this.filtersView.setContentBottomPadding(((getResources().getDimensionPixelSize(R.dimen.spacing_edge) * 2) - getResources().getDimensionPixelSize(R.dimen.filters_secondary_group_margin)) + getResources().getDimensionPixelSize(R.dimen.button_height));
        this.filtersView.setActiveFiltersListener(new FilterSelectionListener() {
            @Override
            public void onFiltersSelected(Set<Filter> filters) {
                ScannerFiltersView.this.activeFilters = filters;
            }
        });
        this.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ScannerFiltersView filtersScreen = ScannerFiltersView.this;
                // Clicking applies the current selection and passes it to the listener, if one is
                // set.
                filtersScreen.appliedFilters = filtersScreen.activeFilters;
                FilterSelectionListener listener = filtersScreen.getScannerFiltersListener();
                if (listener != null) {
                    listener.onFiltersSelected(ScannerFiltersView.this.activeFilters);
                }
            }
        });
        // The button is shown through the overlay while the view is started
        removeView(this.applyButton);
    }

    public final List<Filter> getAvailableFilters() {
        return this.availableFilters;
    }

    public final void setAvailableFilters(List<Filter> value) {
        this.availableFilters = value;
        // The new list is pushed straight into the picker.
        this.filtersView.setFilters(value);
    }

    public final FilterSelectionListener getScannerFiltersListener() {
        return this.scannerFiltersListener;
    }

    public final void setScannerFiltersListener(FilterSelectionListener value) {
        this.scannerFiltersListener = value;
    }

    @Override
    public void onStart() {
        this.filtersView.onStart();
        // Restoring the applied set discards selections that were never applied.
        this.filtersView.setActiveFilters(this.appliedFilters);
        this.applyButton.setTranslationY(0.0f);
        this.translationAnchor = null;
        // Handing the button over also adds the overlay to its holder; the button then fades in
        // after 300 ms.
        this.buttonOverlay.setButton(this.applyButton);
        this.applyButton.setAlpha(0.0f);
        this.applyButton.animate().alpha(1.0f).setStartDelay(300).start();
    }

    @Override
    public void onStop() {
        this.filtersView.onStop();
        // Clearing the overlay's button removes the overlay from its holder as well.
        this.buttonOverlay.setButton((View) null);
    }
}
