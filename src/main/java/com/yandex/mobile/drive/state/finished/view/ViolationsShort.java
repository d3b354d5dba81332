/*
 * Lays out a bold title, a red footer banner and, below them, one ViolationView row per violation.
 * The constructor builds and adds the title and footer. addViolations creates, binds and appends
 * rows, keeping them in violationViews. onContentMeasured then measures and places every child
 * from top to bottom and takes this layout's height from the last one.
 */
package com.yandex.mobile.drive.state.finished.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import app.ui.util.ViewUtilsKt;
import app.Dimens;
import core.mobile.base.app.ui.map.MapSearch;
import app.ui.util.FontType;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Track;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViolationsShort extends CommonLayout {
    public final FontText titleView;
    public final FontText footerView;
    /**
     * Rows in insertion order; onContentMeasured stacks only the views in this list, in this
     * order.
     */
    public final ArrayList<ViolationView> violationViews = new ArrayList<>();

    public ViolationsShort(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontText text = new FontText(context, null);
        text.setFontSize(20);
        text.setFont(FontType.BOLD);
        text.setTextColor(Color.BLACK);
        text.setText(R.string.violations);
        this.titleView = text;
        text = new FontText(context, null);
        text.setGravity(17);
        text.setTextColor(ViewUtilsKt.getColor(context, R.color.red_footer));
        text.setText(R.string.violations_footer_small);
        text.setPadding((int) Dimens.dp(20),
                (int) Dimens.dp(14), (int) Dimens.dp(20), (int) Dimens.dp(14));
        text.setBackgroundResource(R.drawable.red_footer);
        text.setFontSize(14);
        text.setFont(FontType.REGULAR);
        this.footerView = text;

        addView(titleView);
        addView(footerView);
        // Lets children draw outside this layout's bounds and padding.
        setClipChildren(false);
        setClipToPadding(false);
        // allocated but not kept
        new ArrayList<>();
    }

    @Override
    public void onContentMeasured(int contentWidth, int contentHeight) {
        int title = ViewUtilsKt.MEASURE_SPEC_AUTO;
        titleView.measure(title, title);
        // The title sits 34dp from the left edge, at the top.
        ViewUtilsKt.position(titleView, (int) Dimens.dp(34), 0);
        footerView.measure(ViewUtilsKt.getSize(68, contentWidth), title);
        // The footer lines up with the title, 30dp below the title's bottom edge.
        ViewUtilsKt.position(footerView, (int) Dimens.dp(34), titleView.getBottom() + (int) Dimens.dp(30));
        // Rows start 10dp under the footer and follow with no gap, because each next top is the
        // previous row's bottom. At 1px per dp, a footer bottom of 150 puts rows at 160, 232 and
        // 304.
        int nextTop = (int) Dimens.dp(10) + footerView.getBottom();
        Iterator iterator = violationViews.iterator();
        while (iterator.hasNext()) {
            ViolationView violationView = (ViolationView) iterator.next();
            // Each row gets the full content width; its height comes from ViolationView.onMeasure.
            violationView.measure(ViewUtilsKt.makeMeasureSpec(contentWidth), title);
            ViewUtilsKt.position(violationView, 0, nextTop);
            nextTop = violationView.getBottom();
        }
        // The height is the last row's bottom plus 30dp; with no violations it is the footer
        // bottom plus 40dp.
        setMeasuredDimension(contentWidth, nextTop + (int) Dimens.dp(30));
    }

    /**
     * Each call appends rows, and rows from earlier calls are kept.
     */
    public final void addViolations(ArrayList<Track.Violation> violations, MapSearch mapSearch) {
        Iterator iterator = violations.iterator();
        while (iterator.hasNext()) {
            Track.Violation violation = (Track.Violation) iterator.next();
            Context context = getContext();
            ViolationView violationShort = new ViolationView(context, null);
            violationShort.bind(violation, mapSearch);
            // Removes the ripple background that the ViolationView constructor sets; the row stays
            // clickable.
            violationShort.setBackgroundResource(0);
            violationShort.setPadding(
                    (int) Dimens.dp(10),
                    0,
                    (int) Dimens.dp(10), 0);
            // addView makes the row a child that is drawn and gets touches, and the list entry
            // lets onContentMeasured position it.
            addView(violationShort);
            violationViews.add(violationShort);
        }
    }
}
