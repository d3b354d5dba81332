/*
 * Shows one track violation as a tappable row of fixed height: an address line plus two numeric
 * values, the norm value and the violation value. bind swaps in a new violation. It first cancels
 * any address search still pending on the previous one. It then starts a map search when the new
 * violation has a point but no address, handing the search a SearchCallback built from this view
 * and that violation. formatValue draws each value as whole digits in medium type, followed by a
 * smaller regular-type unit suffix. Taps go through a ViolationTouchListener given this view and a
 * weak reference to it, and onTap starts as EmptyOnTap.
 */
package com.yandex.mobile.drive.state.finished.view;

import android.content.Context;
import android.graphics.Typeface;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.Dimens;
import app.ui.util.ViewUtilsKt;
import app.ui.util.FontType;
import core.mobile.base.app.ui.text.CustomTypefaceSpan;
import core.mobile.base.app.ui.map.MapSearch;
import core.mobile.base.app.state.finished.view.EmptyOnTap;
import core.mobile.base.app.state.finished.view.SearchCallback;
import core.mobile.base.app.state.finished.view.ViolationTouchListener;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.search.Session;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Track;
import com.yandex.mobile.drive.view.FontText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;

public final class ViolationView extends ConstraintLayout {
    public final FontText addressView;
    public final FontText normValueView;
    public final FontText violValueView;
    /**
     * The violation shown now, null until the first bind; bind reads it to cancel its pending
     * search before replacing it.
     */
    public Track.Violation violation;
    public Function1<? super Track.Violation, Unit> onTap = EmptyOnTap.INSTANCE;

    public ViolationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_violation_cell, this);

        // ontap, ripple
        setBackgroundResource(R.drawable.ripple_white);
        setClickable(true);
        setFocusable(true);
        WeakReference<ViolationView> ref = new WeakReference<>(this);
        ViewUtilsKt.setTouchListener(this, new ViolationTouchListener(this, ref));

        // init
        View addressView = findViewById(R.id.address);
        // These casts require the inflated layout's views with these ids to be FontText; any other
        // view type throws ClassCastException during construction.
        this.addressView = (FontText) addressView;
        View normVal = findViewById(R.id.norm_val);
        this.normValueView = (FontText) normVal;
        View violVal = findViewById(R.id.viol_val);
        this.violValueView = (FontText) violVal;
    }

    public final void bind(Track.Violation newViolation, MapSearch mapSearch) {
        // cancel session of old violation
        Track.Violation oldViolation = violation;
        if (oldViolation != null) {
            Session session = oldViolation.getSession();
            if (session != null) {
                session.cancel();
            }
        }
        // The session is cleared after cancelling, so the old violation no longer holds a finished
        // search.
        oldViolation = violation;
        if (oldViolation != null) {
            oldViolation.setSession(null);
        }
        violation = newViolation;
        if (newViolation.getAddress() != null) {
            addressView.setText(newViolation.getAddress());
        } else {
            // The address stays empty until the search result arrives; with no point nothing is
            // requested, and with a null mapSearch the stored session is null.
            addressView.setText("");
            // request session for address
            Point point = newViolation.getPoint();
            if (point != null) {
                newViolation.setSession(mapSearch != null ? mapSearch.search(point, new SearchCallback(this, newViolation)) : null);
            }
        }

        TextView normValueView = this.normValueView;
        Float normValue = newViolation.getNormValue();
        // The cast truncates toward zero, so 59.9 shows as 59, and a missing value shows as 0.
        normValueView.setText(formatValue((int) (normValue != null ? normValue.floatValue() : 0.0F)));
        TextView violValueView = this.violValueView;
        Float violValue = newViolation.getViolValue();
        violValueView.setText(formatValue((int) (violValue != null ? violValue.floatValue() : 0.0F)));
    }

    public final SpannableStringBuilder formatValue(int value) {
        String unit = String.valueOf(value);
        String unitWithSuffix = ViewUtilsKt.withSuffix(unit, '\n' + "км/ч");
        SpannableStringBuilder builder = new SpannableStringBuilder(unitWithSuffix);
        FontType fontType = FontType.MEDIUM;
        Context context = getContext();
        Typeface typeface = fontType.getTypeface(context);
        // For 60 the digit span covers indices 0 to 2 in medium type; everything after the digits,
        // that is the newline and unit, gets regular type and 0.72 of the text size.
        builder.setSpan(new CustomTypefaceSpan(typeface), 0, unit.length(), 34);
        fontType = FontType.REGULAR;
        context = getContext();
        typeface = fontType.getTypeface(context);
        builder.setSpan(new CustomTypefaceSpan(typeface), unit.length(), builder.length(), 34);
        builder.setSpan(new RelativeSizeSpan(0.72F), unit.length(), builder.length(), 34);
        return builder;
    }

    @SuppressWarnings("unchecked")
    public final Function1<Track.Violation, Unit> getOnTap() {
        // The field allows any Function1 over a supertype, so returning it as Function1 of
        // Track.Violation needs this unchecked cast.
        return (Function1<Track.Violation, Unit>) onTap;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width comes from the normal ConstraintLayout measure, but the height is forced to 72dp
        // whatever the content needs.
        setMeasuredDimension(getMeasuredWidth(), (int) Dimens.dp(72));
    }

    public final void setOnTap(Function1<? super Track.Violation, Unit> onTap) {
        this.onTap = onTap;
    }
}
