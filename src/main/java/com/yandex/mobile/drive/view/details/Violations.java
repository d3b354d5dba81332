/*
 * A vertical list of track violations backed by a ViolationsAdapter created in the constructor.
 * setViolations replaces the adapter's items with the given ones and triggers a full rebind.
 */
package com.yandex.mobile.drive.view.details;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

import core.mobile.base.app.adapter.ViolationsAdapter;

import com.yandex.mobile.drive.model.entity.Track;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class Violations extends RecyclerView {
    public final ViolationsAdapter adapter;

    public Violations(Context context) {
        this(context, null);
    }

    public Violations(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        if (context != null) {
            this.adapter = new ViolationsAdapter();
            this.setClipToPadding(false);
            this.setClipChildren(false);
            this.setClipToOutline(false);
            this.setVerticalFadingEdgeEnabled(false);
            // Orientation 1 is vertical, and the list is not reversed.
            this.setLayoutManager(new LinearLayoutManager(context, 1, false));
            // Tells the RecyclerView that changes to the adapter's content do not change its own
            // size.
            this.setHasFixedSize(true);
            this.setAdapter((RecyclerView.Adapter)this.adapter);
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Null or an empty list leaves the adapter empty; notifyDataSetChanged runs in either case.
     * The elements are copied into adapter.items, so the caller's list itself is not kept.
     */
    public final void setViolations(ArrayList<Track.Violation> violations) {
        ViolationsAdapter adapter = this.adapter;
        adapter.items.clear();
        if (violations != null && violations.size() > 0) {
            adapter.items.addAll(violations);
        }

        adapter.notifyDataSetChanged();
    }

    public final ViolationsAdapter getViolsAdadpter() {
        return this.adapter;
    }
}
