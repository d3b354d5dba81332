/*
 * Kotlin one-argument function object that takes a list, dismisses the current activity's overlay,
 * and shows the confirm dialog reached through holder.this$0 with that list. It gives the dialog a
 * ScannerStartCallback that holds this object, so the later start can read its settings and
 * booking option.
 */
package app.scanner.overlay;

import app.ScreenActivity;
import app.welledex.model.SettingList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ScannerFiltersCallback extends Lambda implements Function1 {

    public ScannerFiltersCallback(ScannerHolder holder, ScannerSettings settings, SettingList.Options.ScannerFastFilter bookingOption) {
        super(1);
        this.holder = holder;
        this.settings = settings;
        this.bookingOption = bookingOption;
    }

    @Override
    public Object invoke(Object value) {
        List list = (List) value;
        ScreenActivity activity = ScreenActivity.Companion.getCurrent();
        // With no current activity nothing is dismissed, but the dialog is still shown.
        if (activity != null) {
            activity.dismissOverlay();
        }
        holder.this$0.confirmDialog.show(list, new ScannerStartCallback(this));
        return Unit.INSTANCE;
    }

    public final ScannerHolder holder;

    public final ScannerSettings settings;

    public final SettingList.Options.ScannerFastFilter bookingOption;
}
