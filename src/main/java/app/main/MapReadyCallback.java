/*
 * Receives the loaded user options after a map reset. When isBelowMinimalAndroidVersion holds for
 * them, it shows an update-app dialog in the driving layout's overlay.
 */
package app.main;

import android.content.Context;

import app.welledex.model.SettingList;
import app.map.panel.DrivingMapLayout;
import app.overlay.UpdateAppDialogView;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MapReadyCallback extends Lambda implements Function1 {
    public final WeakReference viewRef;

    public MapReadyCallback(WeakReference reference) {
        super(1);
        this.viewRef = reference;
    }

    @Override
    public Object invoke(Object o) {
        SettingList.Options options = (SettingList.Options) o;
        // Null options, a false check or a layout already collected through the weak reference all
        // end without a dialog.
        if (options != null && options.isBelowMinimalAndroidVersion(5716)) {
            DrivingMapLayout layout = (DrivingMapLayout) viewRef.get();
            if (layout != null) {
                Intrinsics.checkNotNullParameter(layout, "it");
                Context context = layout.getContext();
                new UpdateAppDialogView(context, null, null, 6).showIn(layout.getOverlayLayout());
            }
        }
        return Unit.INSTANCE;
    }
}
