/*
 * Three-tab header for report, violations and fines. The constructor inflates R.layout.view_tabs,
 * binds each tab's text field and underline view, installs the no-op listener and wires a
 * TabClickAction to each field. Clicks and direct calls both go through selectTab, which recolors
 * the three labels, shows only the chosen underline and, if asked, tells onChangedSelection. After
 * construction, selectedTab is the only state the tabs' look depends on.
 */
package com.yandex.mobile.drive.trips.ui;

import com.yandex.mobile.drive.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewIds;
import app.ui.util.ViewUtilsKt;

import d.i.a.b.e.r.f;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Tabs extends ConstraintLayout {
    /**
     * selectedTab starts at 0, the report tab, but the constructor never applies it. A
     * selectTab(0, ...) call right after creation therefore returns early, and the labels keep
     * whatever the layout sets.
     */
    public int selectedTab;
    public TextView reportField;
    public TextView violationsField;
    public View reportLine;
    public View violationsLine;
    public TextView finesField;
    public View finesLine;
    /**
     * Receives the new index after a notifying selection. It is never null, because the
     * constructor sets NoOpSelectionListener.INSTANCE and the setter rejects null.
     */
    public Function1<? super Integer, Unit> onChangedSelection;

    /**
     * Does nothing when tab equals selectedTab or lies outside 0 to 2, so repeated clicks never
     * notify again. Example from tab 0: selectTab(2, true) gives the fines label the blue color
     * and the other two labels dark, shows finesLine, hides the other two lines and passes 2 to
     * onChangedSelection. With notify false, the same changes happen without the listener call.
     */
    public final void selectTab(int tab, boolean notify) {
        if (tab == this.selectedTab || !(tab == 0 || tab == 1 || tab == 2)) {
            return;
        }
        // selectedTab is updated before the listener runs, and the listener receives this new
        // value.
        this.selectedTab = tab;
        TextView report = this.reportField;
        Context reportContext = getContext();
        Intrinsics.checkExpressionValueIsNotNull(reportContext, "context");
        report.setTextColor(f.b(reportContext, tab == 0 ? R.color.blue : R.color.dark));
        TextView violations = this.violationsField;
        Context violationsContext = getContext();
        Intrinsics.checkExpressionValueIsNotNull(violationsContext, "context");
        violations.setTextColor(f.b(violationsContext, tab == 1 ? R.color.blue : R.color.dark));
        TextView fines = this.finesField;
        Context finesContext = getContext();
        Intrinsics.checkExpressionValueIsNotNull(finesContext, "context");
        fines.setTextColor(f.b(finesContext, tab == 2 ? R.color.blue : R.color.dark));
        // INVISIBLE rather than GONE, so hidden underlines keep their space and the row does
        // not shift.
        this.reportLine.setVisibility(tab == 0 ? View.VISIBLE : View.INVISIBLE);
        this.violationsLine.setVisibility(tab == 1 ? View.VISIBLE : View.INVISIBLE);
        this.finesLine.setVisibility(tab == 2 ? View.VISIBLE : View.INVISIBLE);
        if (notify) {
            this.onChangedSelection.invoke(Integer.valueOf(this.selectedTab));
        }
    }

    public Tabs(Context context) {
        this(context, null);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    public Tabs(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context != null) {
            // Each findViewById result is checked by checkExpressionValueIsNotNull, which throws
            // if the layout lacks that id. The text fields are then cast to TextView, so a view of
            // another type fails with ClassCastException.
            LayoutInflater.from(context).inflate(R.layout.view_tabs, this);
            View report = findViewById(ViewIds.report);
            Intrinsics.checkExpressionValueIsNotNull(report, "findViewById(R.id.report)");
            this.reportField = (TextView) report;
            View violations = findViewById(ViewIds.violations);
            Intrinsics.checkExpressionValueIsNotNull(violations, "findViewById(R.id.violations)");
            this.violationsField = (TextView) violations;
            View reportActive = findViewById(ViewIds.report_active);
            Intrinsics.checkExpressionValueIsNotNull(reportActive, "findViewById(R.id.report_active)");
            this.reportLine = reportActive;
            View violationsActive = findViewById(ViewIds.violations_active);
            Intrinsics.checkExpressionValueIsNotNull(violationsActive, "findViewById(R.id.violations_active)");
            this.violationsLine = violationsActive;
            View fines = findViewById(ViewIds.fines);
            Intrinsics.checkExpressionValueIsNotNull(fines, "findViewById(R.id.fines)");
            this.finesField = (TextView) fines;
            View finesActive = findViewById(ViewIds.fines_active);
            Intrinsics.checkExpressionValueIsNotNull(finesActive, "findViewById(R.id.fines_active)");
            this.finesLine = finesActive;
            this.onChangedSelection = NoOpSelectionListener.INSTANCE;
            // Clicks pass notify true, so the listener hears about them. Each action id differs
            // from the tab it selects, as TabClickAction maps them.
            ViewUtilsKt.tap((View) this.violationsField, new TabClickAction(0, this));
            ViewUtilsKt.tap((View) this.reportField, new TabClickAction(1, this));
            ViewUtilsKt.tap((View) this.finesField, new TabClickAction(2, this));
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    public final TextView getFinesField() {
        return finesField;
    }

    public final View getFinesLine() {
        return finesLine;
    }

    /**
     * Casts the stored wildcard-typed listener to a plain Function1 for callers.
     */
    public final Function1<Integer, Unit> getOnChangedSelection() {
        return (Function1<Integer, Unit>) onChangedSelection;
    }

    public final TextView getReportField() {
        return reportField;
    }

    public final View getReportLine() {
        return reportLine;
    }

    public final TextView getViolationsField() {
        return violationsField;
    }

    public final View getViolationsLine() {
        return violationsLine;
    }

    /**
     * The setters reject null and replace a bound view reference, but they do not restyle the new
     * view. It only gets its color or visibility at the next selectTab that changes the tab.
     */
    public final void setFinesField(TextView finesField) {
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

    public final void setReportField(TextView reportField) {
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

    public final void setViolationsField(TextView violationsField) {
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
