/*
 * Builds Tabs on an AppCompat-themed context, records each index passed to its selection callback,
 * and taps the three labels in turn. Then it checks the recorded order and how the report and
 * fines tabs look.
 */
package com.yandex.mobile.drive.view.details;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.yandex.mobile.drive.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The trip details tabs: a tapped label selects its own tab (0 report, 1 violations, 2 fines) and reports it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TabsTest {

    @Test
    public void tappedLabelSelectsItsTab() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        Tabs tabs = new Tabs(context, null);
        List<Integer> selected = new ArrayList<>();
        tabs.setOnChangedSelection(tab -> {
            selected.add(tab);
            // The callback is a Kotlin function type returning Unit, so the Java lambda must
            // return Unit.INSTANCE.
            return Unit.INSTANCE;
        });

        tabs.getViolationsField().performClick();
        tabs.getFinesField().performClick();
        tabs.getReportField().performClick();

        // Tapping violations, fines and then report gives 1, 2, 0, and the last tap leaves report
        // selected.
        assertEquals(List.of(1, 2, 0), selected);
        assertEquals("Report", tabs.getReportField().getText().toString());
        // The selected label is expected in blue and the others in dark, and only the report line
        // is visible.
        assertEquals(ContextCompat.getColor(context, R.color.blue), tabs.getReportField().getCurrentTextColor());
        assertEquals(ContextCompat.getColor(context, R.color.dark), tabs.getFinesField().getCurrentTextColor());
        assertEquals(View.VISIBLE, tabs.getReportLine().getVisibility());
        assertEquals(View.INVISIBLE, tabs.getFinesLine().getVisibility());
    }
}
