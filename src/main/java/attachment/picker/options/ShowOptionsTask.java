/*
 * When run, opens the options sheet with a root screen of the given options. It acts only when the
 * sheet's back stack is empty, so running it while options are already shown does nothing.
 */
package attachment.picker.options;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShowOptionsTask implements Runnable {
    public final OptionsBottomSheet sheet;
    public final List options;

    public ShowOptionsTask(final OptionsBottomSheet sheet, final List options) {
        this.sheet = sheet;
        this.options = options;
    }

    @Override
    public final void run() {
        OptionsBottomSheet sheet = this.sheet;
        List options = this.options;
        if (sheet.backStack.isEmpty()) {
            // The root is made visible and half-expanded. Hideable is then turned off so the user
            // cannot swipe the sheet away. The root screen has a null title, which keeps the
            // caption group hidden.
            sheet.root.setVisibility(View.VISIBLE);
            BottomSheetBehavior<View> behavior = sheet.sheetBehavior;
            Intrinsics.checkExpressionValueIsNotNull(behavior, "bottomSheetBehavior");
            behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
            behavior = sheet.sheetBehavior;
            Intrinsics.checkExpressionValueIsNotNull(behavior, "bottomSheetBehavior");
            behavior.setHideable(false);
            sheet.pushScreen(new OptionsBottomSheet.OptionsScreen(null, options));
        }
    }
}
