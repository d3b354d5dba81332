/*
 * Scrolling panel that lists a trip's violations: a bold title, a red footer note, then one
 * ViolationView row per violation. The constructor builds and adds the two text views, and
 * addViolations appends bound rows. The measureAndLayout override positions everything from top to
 * bottom by hand and reports the resulting height.
 */
package app.trips.ui.violations;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.trips.ui.violations.ViolationView;

import app.Dimens;
import app.welledex.model.CarAreaShape;
import app.keys.SearchService;
import app.map.panel.NestedScrollLayout;
import app.trips.R;
import app.ui.util.ViewUtilsKt;

import d.i.a.b.e.r.f;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ViolationsListView extends NestedScrollLayout {
    public final AppCompatTextView footerView;
    public final AppCompatTextView titleView;
    /**
     * Rows are kept in insertion order. measureAndLayout walks this list, not the child list, so
     * each row must be added here as well as with addView.
     */
    public final ArrayList<ViolationView> violationViews = new ArrayList<>();

    public ViolationsListView(Context context, AttributeSet attributeSet, int defaultsMask) {
        // When bit 2 of defaultsMask is set, the attributeSet argument is ignored and null is passed instead.
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        AppCompatTextView appCompatTextView = new AppCompatTextView(context);
        f.a(appCompatTextView, 20.0f);
        f.a(appCompatTextView, R.font.yandex_sans_bold);
        appCompatTextView.setTextColor(Color.BLACK);
        appCompatTextView.setText(R.string.violations);
        this.titleView = appCompatTextView;
        AppCompatTextView appCompatTextView2 = new AppCompatTextView(context);
        appCompatTextView2.setGravity(Gravity.CENTER);
        appCompatTextView2.setTextColor(f.b(context, R.color.red_footer));
        appCompatTextView2.setText(R.string.violations_footer_small);
        appCompatTextView2.setPadding((int) Dimens.dpToPx(20), (int) Dimens.dpToPx(14), (int) Dimens.dpToPx(20), (int) Dimens.dpToPx(14));
        appCompatTextView2.setBackgroundResource(R.drawable.red_footer);
        f.a(appCompatTextView2, 14.0f);
        f.a(appCompatTextView2, R.font.yandex_sans_regular);
        this.footerView = appCompatTextView2;
        addView(this.titleView);
        addView(this.footerView);
        // Children may draw outside this view and its padding.
        setClipChildren(false);
        setClipToPadding(false);
    }

    @Override // app.map.panel.NestedScrollLayout
    public void measureAndLayout(int width, int height) {
        TextView textView = this.titleView;
        int unspecified = ViewUtilsKt.unspecifiedSpec;
        textView.measure(unspecified, unspecified);
        ViewUtilsKt.setOrigin(textView, (int) Dimens.dpToPx(34), 0);
        AppCompatTextView appCompatTextView = this.footerView;
        // The footer gets an exact width so its centered text wraps within the side margins; its
        // height stays unspecified.
        int exactSpec = ViewUtilsKt.exactSpec(width - ((int) Dimens.dpToPx(68)));
        appCompatTextView.measure(exactSpec, unspecified);
        AppCompatTextView appCompatTextView2 = this.footerView;
        ViewUtilsKt.setOrigin(appCompatTextView2, (int) Dimens.dpToPx(34), textView.getBottom() + ((int) Dimens.dpToPx(30)));
        int bottom = (int) (Dimens.dpToPx(10) + ((float) appCompatTextView2.getBottom()));
        // violation rows are stacked below the footer, each at full width
        Iterator<ViolationView> it = this.violationViews.iterator();
        while (it.hasNext()) {
            ViolationView next = it.next();
            next.measure(ViewUtilsKt.exactSpec(width), unspecified);
            ViewUtilsKt.setOrigin(next, 0, bottom);
            bottom = next.getBottom();
        }
        setMeasuredDimension(width, bottom + ((int) Dimens.dpToPx(30)));
    }

    /**
     * Appends rather than replaces, so calling it twice shows each violation twice; an empty list
     * adds nothing. Each row is bound to its violation and searchService, loses its background and
     * gets 10dp side padding.
     */
    public final void addViolations(List<CarAreaShape.Violation> list, SearchService searchService) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "violations");
            throw null;
        }
        if (searchService == null) {
            Intrinsics.checkNotNullParameter(null, "mapSearch");
            throw null;
        }
        for (CarAreaShape.Violation violation : list) {
            Context context = getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            // Created in code with no attribute set.
            ViolationView violationView = new ViolationView(context, null);
            violationView.bind(violation, searchService);
            violationView.setBackgroundResource(0);
            violationView.setPadding((int) Dimens.dpToPx(10), 0, (int) Dimens.dpToPx(10), 0);
            addView(violationView);
            this.violationViews.add(violationView);
        }
    }
}
