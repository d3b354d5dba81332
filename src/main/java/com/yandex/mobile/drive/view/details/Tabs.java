/*
 * A three-tab header in which each tab is a text field with an underline view. The constructor
 * inflates the layout, binds the six child views, installs a no-op selection callback and attaches
 * click listeners built with index 0 on the violations field, 1 on the report field and 2 on the
 * fines field. selectTab colors the fields and shows one underline for the given index, then may
 * pass the index to onChangedSelection. In selectTab, index 0 styles the report pair, 1 the
 * violations pair and 2 the fines pair.
 */
package com.yandex.mobile.drive.view.details;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.util.ViewUtilsKt;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.FontText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class Tabs extends ConstraintLayout {
    /**
     * Gets the new index when selectTab runs with notify set to true. It starts as
     * NoOpSelection.INSTANCE, so invoke always has a target, and its setter throws on null.
     */
    public Function1<? super Integer, Unit> onChangedSelection;
    /**
     * Starts at 0 by Java default, so on a new Tabs, selectTab(0, true) changes nothing and does
     * not notify until another tab has been selected.
     */
    public int selectedTab;

    public FontText reportField;

    public View reportLine;

    public FontText violationsField;

    public View violationsLine;

    public FontText finesField;

    public View finesLine;

    public Tabs(Context context) {
        this(context, null);
    }

    public Tabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context != null) {
            LayoutInflater.from(context).inflate(R.layout.view_tabs, this);
            View reportField = this.findViewById(R.id.report);
            // Each check throws if the inflated layout has no view with that id, so a layout
            // missing any of the six ids fails here in the constructor.
            Intrinsics.checkNotNullExpressionValue(reportField, "findViewById(R.id.report)");
            this.reportField = (FontText) reportField;
            View violationsField = this.findViewById(R.id.violations);
            Intrinsics.checkNotNullExpressionValue(violationsField, "findViewById(R.id.violations)");
            this.violationsField = (FontText) violationsField;
            View reportLine = this.findViewById(R.id.report_active);
            Intrinsics.checkNotNullExpressionValue(reportLine, "findViewById(R.id.report_active)");
            this.reportLine = reportLine;
            View violationsLine = this.findViewById(R.id.violations_active);
            Intrinsics.checkNotNullExpressionValue(violationsLine, "findViewById(R.id.violations_active)");
            this.violationsLine = violationsLine;
            View finesField = this.findViewById(R.id.fines);
            Intrinsics.checkNotNullExpressionValue(finesField, "findViewById(R.id.fines)");
            this.finesField = (FontText) finesField;
            View finesLine = this.findViewById(R.id.fines_active);
            Intrinsics.checkNotNullExpressionValue(finesLine, "findViewById(R.id.fines_active)");
            this.finesLine = finesLine;
            // Assigned before the click listeners are attached, so the callback is never null once
            // construction ends.
            this.onChangedSelection = NoOpSelection.INSTANCE;
            // Each listener is built with a fixed index and this view; these listeners go on the
            // views bound above, and a field later replaced through its setter does not get one
            // from this class.
            ViewUtilsKt.setOnClick((View)this.violationsField, new TabClickListener(0, this));
            ViewUtilsKt.setOnClick((View)this.reportField, new TabClickListener(1, this));
            ViewUtilsKt.setOnClick((View)this.finesField, new TabClickListener(2, this));
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Ignores the call when tab equals the current selection or is not 0, 1 or 2. Example: going
     * from 0 to 2 with notify true sets report and violations to dark with their lines INVISIBLE,
     * sets fines to blue with its line VISIBLE, and then invokes the callback with 2.
     */
    public final void selectTab(int tab, boolean notify) {
        if (tab != this.selectedTab && (tab == 0 || tab == 1 || tab == 2)) {
            this.selectedTab = tab;
            TextView textView = this.reportField;
            Context context = this.getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            // The selected field gets R.color.blue and the other two get R.color.dark, each
            // resolved through the view's own context.
            textView.setTextColor(ViewUtilsKt.getColor(context, tab == 0? R.color.blue: R.color.dark));
            textView = (TextView)this.violationsField;
            context = this.getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            textView.setTextColor(ViewUtilsKt.getColor(context, tab == 1? R.color.blue: R.color.dark));
            textView = (TextView)this.finesField;
            context = this.getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            textView.setTextColor(ViewUtilsKt.getColor(context, tab == 2? R.color.blue: R.color.dark));
            View line = this.reportLine;
            // Hidden underlines keep their layout space, so the header does not shift when the tab
            // changes.
            byte hidden = View.INVISIBLE;
            // Only the line whose index matches tab becomes VISIBLE; the other two are set to
            // INVISIBLE.
            byte visibility;
            if (tab == 0) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.INVISIBLE;
            }

            line.setVisibility(visibility);
            line = this.violationsLine;
            if (tab == 1) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.INVISIBLE;
            }

            line.setVisibility(visibility);
            line = this.finesLine;
            if (tab == 2) {
                visibility = View.VISIBLE;
            } else {
                visibility = hidden;
            }

            line.setVisibility(visibility);
            // With notify false the views still change, but onChangedSelection is not invoked.
            if (notify) {
                this.onChangedSelection.invoke(this.selectedTab);
            }
        }

    }

    public final FontText getFinesField() {
        return this.finesField;
    }

    public final View getFinesLine() {
        return this.finesLine;
    }

    public final Function1<Integer, Unit> getOnChangedSelection() {
        return (Function1<Integer, Unit>) this.onChangedSelection;
    }

    public final FontText getReportField() {
        return this.reportField;
    }

    public final View getReportLine() {
        return this.reportLine;
    }

    public final FontText getViolationsField() {
        return this.violationsField;
    }

    public final View getViolationsLine() {
        return this.violationsLine;
    }

    /**
     * Each setter throws on null and only replaces the field; the new view is styled on the next
     * selectTab call that changes the selection.
     */
    public final void setFinesField(FontText finesField) {
        if (finesField == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        this.finesField = finesField;
    }

    public final void setFinesLine(View finesLine) {
        if (finesLine == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        this.finesLine = finesLine;
    }

    public final void setOnChangedSelection(Function1<? super Integer, Unit> onChangedSelection) {
        if (onChangedSelection == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        this.onChangedSelection = onChangedSelection;
    }

    public final void setReportField(FontText reportField) {
        if (reportField == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        this.reportField = reportField;
    }

    public final void setReportLine(View reportLine) {
        if (reportLine == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        this.reportLine = reportLine;
    }

    public final void setViolationsField(FontText violationsField) {
        if (violationsField == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        this.violationsField = violationsField;
    }

    public final void setViolationsLine(View violationsLine) {
        if (violationsLine == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        this.violationsLine = violationsLine;
    }
}
