/*
 * Fills a scrolling trip-details screen from a Session. It sets the plate number, model, start and
 * end times and car image, then appends one child view per bill item to the info container. It
 * picks BillBonus, BillDiscount, BillTotal, BillSection or BillRow by the item's flags and puts
 * separators before totals and sections. Start and end place names are resolved separately through
 * MapSearch, which writes into the matching text views through a PlaceNameCallback. All child
 * lookups go through an id-keyed view cache.
 */
package com.yandex.mobile.drive.view.details;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import app.Dimens;
import app.ViewIds;
import app.ui.util.ViewUtilsKt;
import common.mobile.base.app.ui.map.MapSearch;
import common.mobile.base.app.widget.details.PlaceNameCallback;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.BillItem;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.model.entity.ShortCar;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.Separator;
import com.yandex.mobile.drive.view.map.Plate;

import java.util.HashMap;

public final class BillInfo extends ScrollView {

    public BillInfo(@NonNull final Context context) {
        this(context, null);
    }

    public BillInfo(@NonNull final Context context,
                    @Nullable final AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_bill_info, this);

        setVerticalFadingEdgeEnabled(false);
        // fillViewport makes short content stretch to the scroll view's full height.
        setFillViewport(true);

        setClipToPadding(false);
        setClipChildren(false);
        setClipToOutline(false);
    }

    public void showStartLocation(@NonNull final MapSearch mapSearch,
                                  @Nullable final Point point) {
        // A null point leaves the start-name text untouched and starts no lookup.
        if (point != null) {
            final FontText start = (FontText) findCachedView(ViewIds.startName);
            mapSearch.resolveName(point, new PlaceNameCallback(start));
        }
    }

    public void showEndLocation(@NonNull final MapSearch mapSearch,
                                @Nullable final Point point) {
        // As with the start location, a null point skips the lookup.
        if (point != null) {
            final FontText end = (FontText) findCachedView(ViewIds.endName);
            mapSearch.resolveName(point, new PlaceNameCallback(end));
        }
    }

    public void bindSession(@NonNull final Session session) {
        final Plate plate = (Plate) findCachedView(ViewIds.plates);
        final ShortCar booking = session.car;
        final String number = booking != null ? booking.getPlateNumber() : null;
        // A missing car or plate number shows an empty plate.
        plate.setPlate(number == null ? "" : number);

        final FontText model = (FontText) findCachedView(ViewIds.model);
        // Unlike the plate, a missing model passes null to setText.
        model.setText(session.car != null && session.car.getModel() != null ? session.car.getModel().getName() : null);

        final FontText start = (FontText) findCachedView(ViewIds.startTime);
        start.setText(session.formatStartTime(getContext()));

        final FontText end = (FontText) findCachedView(ViewIds.endTime);
        end.setText(session.formatEndTime(getContext()));

        final ImageView image = (ImageView) findCachedView(ViewIds.image);
        ViewUtilsKt.loadImage(image, session.car != null ? session.car.getImage() : null);

        // Each call appends new rows and removes none, so binding twice duplicates the bill. The
        // checks run in order: an item flagged as both bonus and total is shown only as a bonus.
        for (final BillItem row : session.getBill()) {
            if (row.isBonus()) {
                ((LinearLayoutCompat) findCachedView(ViewIds.info))
                        .addView(new BillBonus(getContext(), null).bind(row),
                                 LayoutParams.MATCH_PARENT,
                                 LayoutParams.WRAP_CONTENT);
            } else if (row.isDiscount()) {
                ((LinearLayoutCompat) findCachedView(ViewIds.info))
                        .addView(new BillDiscount(getContext(), null).bind(row),
                                 LayoutParams.MATCH_PARENT,
                                 LayoutParams.WRAP_CONTENT);
            } else if (row.isTotal()) {
                // Totals and sections get a separator with 22dp side padding directly above them,
                // matching the rows' horizontal padding.
                addSeparator((int) Dimens.dpToPx(22));
                ((LinearLayoutCompat) findCachedView(ViewIds.info))
                        .addView(new BillTotal(getContext(), null).bind(row),
                                 LayoutParams.MATCH_PARENT,
                                 LayoutParams.WRAP_CONTENT);
            } else if (row.isSection()) {
                addSeparator((int) Dimens.dpToPx(22));
                ((LinearLayoutCompat) findCachedView(ViewIds.info))
                        .addView(new BillSection(getContext(), null).bind(row),
                                 LayoutParams.MATCH_PARENT,
                                 LayoutParams.WRAP_CONTENT);
            } else {
                ((LinearLayoutCompat) findCachedView(ViewIds.info))
                        .addView(new BillRow(getContext(), null).bind(row),
                                 LayoutParams.MATCH_PARENT,
                                 LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * The separator takes the given side padding, 12dp above and 11dp below, and is appended at
     * the end of the info container.
     */
    public final void addSeparator(final int padding) {
        final Separator separator = new Separator(getContext(), null);
        separator.setPadding(padding,
                             (int) Dimens.dpToPx(12),
                             padding,
                             (int) Dimens.dpToPx(11));
        ((LinearLayoutCompat) findCachedView(ViewIds.info))
                .addView(separator,
                         LayoutParams.MATCH_PARENT,
                         LayoutParams.WRAP_CONTENT);

    }

    private HashMap viewCache;

    /**
     * The same lazy cache as in the row views: a hit is returned directly, and a miss calls
     * findViewById and stores the result, even if it is null.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View rv = (View) viewCache.get(id);

        if (rv == null) {
            rv = findViewById(id);
            viewCache.put(id, rv);
        }

        return rv;
    }
}
