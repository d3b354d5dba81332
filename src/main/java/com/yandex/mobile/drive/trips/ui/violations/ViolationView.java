/*
 * Shows one speed violation as a row of fixed height: an address line plus the limit and peak
 * values, each formatted with its unit on a second line. bind fills the row. When the violation
 * has no name, bind starts a location search whose ItemsLoadedCallback later writes the result
 * into the view and into the address field. The violation, address and searchSession fields are
 * state shared by bind, the callback and the click handler. Binding a different violation cancels
 * the pending search and clears the cached address before anything is shown.
 */
package com.yandex.mobile.drive.trips.ui.violations;

import com.yandex.mobile.drive.R;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.mapkit.search.Session;

import app.Dimens;
import app.internet.CustomTypefaceSpan;
import app.keys.SearchService;
import app.welledex.model.CarAreaShape;
import app.welledex.model.GeoPoint;
import app.welledex.model.PointLabel;
import app.resources2.Drawables;
import app.resources2.Fonts;
import app.ViewIds;
import app.ui.util.ViewUtilsKt;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViolationView extends ConstraintLayout {
    public final TextView addressView;
    public final TextView normView;
    public final TextView violView;
    /**
     * Receives the bound violation on tap; it starts as the no-op DefaultTapListener, and setOnTap
     * rejects null.
     */
    public Function1<? super CarAreaShape.Violation, Unit> onTap;
    /**
     * Last violation given to bind; while it is null, taps do nothing.
     */
    public CarAreaShape.Violation violation;
    /**
     * Cached address text, either the violation's name or the search result; reset to null when a
     * different violation is bound.
     */
    public String address;
    /**
     * Pending address search, kept so a rebind can cancel it and so bind does not start a second
     * one for the same violation.
     */
    public Session searchSession;

    public ViolationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.onTap = DefaultTapListener.INSTANCE;
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        LayoutInflater.from(context).inflate(R.layout.view_violation_cell, this);
        setBackgroundResource(Drawables.ripple_white);
        setClickable(true);
        setFocusable(true);
        // The click handler reaches onTap through this weak reference, so a tap is dropped if the
        // view has already been collected.
        WeakReference weakReference = new WeakReference(this);
        ViewUtilsKt.setOnClick(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                CarAreaShape.Violation violation = ViolationView.this.violation;
                if (violation != null) {
                    ViolationView violationView = (ViolationView) weakReference.get();
                    if (violationView != null) {
                        Function1<CarAreaShape.Violation, Unit> onTap = violationView.getOnTap();
                        if (onTap != null) {
                            onTap.invoke(violation);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        });
        this.addressView = (TextView) findViewById(ViewIds.address);
        this.normView = (TextView) findViewById(ViewIds.norm_val);
        this.violView = (TextView) findViewById(ViewIds.viol_val);
    }

    public final void bind(final CarAreaShape.Violation violation, SearchService searchService) {
        if (violation == null) {
            Intrinsics.checkNotNullParameter(null, "violation");
            throw null;
        }
        // Compares by equality, not identity, so binding an equal violation again keeps the
        // resolved address and any search in flight instead of restarting it.
        if (!Intrinsics.areEqual(this.violation, violation)) {
            this.violation = violation;
            Session session = this.searchSession;
            if (session != null) {
                session.cancel();
            }
            this.searchSession = null;
            this.address = null;
        }
        // The name serves as the address when present, so the search branch below runs only when
        // both the cached address and violation.name are null.
        if (this.address == null) {
            this.address = violation.name;
        }
        String address = this.address;
        if (address != null) {
            TextView textView = this.addressView;
            Intrinsics.checkExpressionValueIsNotNull(textView, "address");
            textView.setText(address);
        } else {
            TextView textView = this.addressView;
            Intrinsics.checkExpressionValueIsNotNull(textView, "address");
            textView.setText("");
            // No known address yet: look it up by the violation's location.
            GeoPoint geoPoint = violation.center;
            ItemsLoadedCallback itemsLoadedCallback = new ItemsLoadedCallback();
            // Starts at most one search per bound violation; a null searchService leaves the field
            // null, so a later bind can try again.
            if (this.searchSession == null) {
                this.searchSession = searchService != null ? searchService.search(geoPoint, itemsLoadedCallback) : null;
            }
        }
        TextView normView = this.normView;
        Intrinsics.checkExpressionValueIsNotNull(normView, "norm");
        normView.setText(formatValue((int) violation.limit));
        TextView violView = this.violView;
        Intrinsics.checkExpressionValueIsNotNull(violView, "viol");
        violView.setText(formatValue((int) violation.peak));
    }

    /**
     * Builds the number, a newline and the unit. For 90, the medium face covers [0, 2), and the
     * newline plus unit get the regular face at 0.72 size over [2, end). EXCLUSIVE_INCLUSIVE means
     * text appended at a span's end would take that span's style.
     */
    public final SpannableStringBuilder formatValue(int value) {
        String number = String.valueOf(value);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(number + "\nкм/ч");
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Object mediumSpan = new CustomTypefaceSpan(context, Fonts.yandex_sans_medium);
        Context context2 = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "context");
        Object regularSpan = new CustomTypefaceSpan(context2, Fonts.yandex_sans_regular);
        spannableStringBuilder.setSpan(mediumSpan, 0, number.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(regularSpan, number.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new RelativeSizeSpan(0.72f), number.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    public final Function1<CarAreaShape.Violation, Unit> getOnTap() {
        return (Function1<CarAreaShape.Violation, Unit>) this.onTap;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the width the parent measured but forces the height to 72 dp, whatever the
        // inflated layout asked for.
        setMeasuredDimension(getMeasuredWidth(), (int) Dimens.dpToPx(72));
    }

    public final void setOnTap(Function1<? super CarAreaShape.Violation, Unit> onTap) {
        if (onTap != null) {
            this.onTap = onTap;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    /** Shows the address of the first search result, or "-" when there is none. */
    private final class ItemsLoadedCallback implements Function1<List, Unit> {
        @Override
        public Unit invoke(List items) {
            if (items == null) {
                Intrinsics.checkNotNullParameter(null, "items");
                throw null;
            }
            TextView textView = ViolationView.this.addressView;
            Intrinsics.checkExpressionValueIsNotNull(textView, "address");
            // Only the first result is used; an empty list gives null.
            SearchService.SearchResult item = (SearchService.SearchResult) kotlin.collections.CollectionsKt.firstOrNull(items);
            PointLabel label;
            String text;
            // Any missing link among the result, its geo and its label falls back to a dash, so
            // the row does not stay blank once a search finishes.
            if (item == null || (label = item.geo) == null || (text = label.label) == null) {
                text = "-";
            }
            textView.setText(text);
            CharSequence current = textView.getText();
            // Caching the shown text, the dash included, makes later binds of the same violation
            // reuse it instead of searching again.
            ViolationView.this.address = current != null ? current.toString() : null;
            return Unit.INSTANCE;
        }
    }
}
