/*
 * A scrolling trip receipt. The constructor inflates view_bill_info into itself; callers then fill
 * it with setTripItem for times, bill rows and car details, and with bindStartPoint and
 * bindEndPoint for place names. Each child view is reached through findCachedView, which looks it
 * up once and keeps it in a lazily created map for later calls.
 */
package com.yandex.mobile.drive.trips.ui.bill;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import app.welledex.model.GeoPoint;
import app.keys.SearchService;
import com.yandex.mobile.drive.R;
import app.resources2.TripDetails;
import app.ui.bill.FirstItemTextBinder;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.trips.ui.CarInfoView;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BillInfo extends NestedScrollView {

    public HashMap viewCache;

    public BillInfo(Context context) {
        this(context, null, 2, null);
    }

    public BillInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with this view as its parent, so its root becomes a child of the
        // scroll view before any id below is looked up.
        LayoutInflater.from(context).inflate(
                R.layout.view_bill_info, this);
        setVerticalFadingEdgeEnabled(false);
        // Fill viewport stretches the content to at least the visible height, and the clip calls
        // let children draw past the view and its padding.
        setFillViewport(true);
        setClipToPadding(false);
        setClipChildren(false);
        setClipToOutline(false);
    }

    // Bit 2 of the mask means the attribute set was left out by the caller.
    public BillInfo(Context context, AttributeSet attributeSet, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public final void bindStartPoint(SearchService searchService,
            GeoPoint geoPoint) {
        AppCompatTextView textView = (AppCompatTextView) findCachedView(
                R.id.startName);
        // The search result for the point goes to a FirstItemTextBinder that wraps the startName
        // view; bindEndPoint does the same for endName.
        searchService.search(geoPoint, new FirstItemTextBinder(textView));
    }

    public final void bindEndPoint(SearchService searchService, GeoPoint geoPoint) {
        AppCompatTextView textView = (AppCompatTextView) findCachedView(
                R.id.endName);
        searchService.search(geoPoint, new FirstItemTextBinder(textView));
    }

    /**
     * The map is keyed by the boxed view id. A lookup that finds nothing stores null, which reads
     * as a miss, so that id is searched again on the next call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    public final void setTripItem(TripDetails tripDetails) {
        TextView startTime = (AppCompatTextView) findCachedView(
                R.id.startTime);
        startTime.setText(ViewUtilsKt.formatDate(tripDetails.start, getContext(), null, 2));
        TextView endTime = (AppCompatTextView) findCachedView(
                R.id.endTime);
        endTime.setText(ViewUtilsKt.formatDate(tripDetails.end, getContext(), null, 2));
        // The BillShort child appends the trip's bill rows after any rows it already holds.
        BillShort billShort = (BillShort) findCachedView(
                R.id.info);
        billShort.setTripDetails(tripDetails);
        CarInfoView carInfoView = (CarInfoView) findCachedView(
                R.id.carInfo);
        carInfoView.setCarInfo(tripDetails.carInfo);
    }
}
