/*
 * Shows violations as a vertical list, not reversed, through one ViolationsAdapter that it creates
 * and installs when constructed. setViolations replaces the adapter's whole item list and asks for
 * a full rebind.
 */
package com.yandex.mobile.drive.trips.ui.violations;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.welledex.model.CarAreaShape;
import app.trips.ui.violations.ViolationsAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Violations extends RecyclerView {
    /**
     * The field is final, so getViolationsAdapter returns the same instance the RecyclerView is
     * using.
     */
    public final ViolationsAdapter violationsAdapter = new ViolationsAdapter();

    public Violations(Context context) {
        this(context, null);
    }

    public Violations(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        setClipToPadding(false);
        setClipChildren(false);
        setClipToOutline(false);
        setVerticalFadingEdgeEnabled(false);
        // Items are not reversed.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Tells RecyclerView that adapter changes do not alter its own size, so item updates need
        // no relayout of the list view itself.
        setHasFixedSize(true);
        setAdapter(this.violationsAdapter);
    }

    public final ViolationsAdapter getViolationsAdapter() {
        return this.violationsAdapter;
    }

    public final void setViolations(List<CarAreaShape.Violation> list) {
        if (list != null) {
            // Clearing before adding keeps items from earlier calls from piling up; an empty list
            // empties the view.
            this.violationsAdapter.getItems().clear();
            this.violationsAdapter.getItems().addAll(list);
            this.violationsAdapter.notifyDataSetChanged();
        } else {
            Intrinsics.checkNotNullParameter(null, "violations");
            throw null;
        }
    }
}
