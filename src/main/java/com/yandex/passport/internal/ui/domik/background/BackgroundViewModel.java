/*
 * Holds the background picker's state for the auth screens: the current bitmap, the selected
 * index, the background name and the background count as live data. It also keeps the theme,
 * chooser and visual properties it was built with. It starts with no bitmap or name, an index of
 * -1 and a count of 0. Static helpers derive drawing offsets from the display size.
 */
package com.yandex.passport.internal.ui.domik.background;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.internal.VisualProperties;
import com.yandex.passport.internal.ui.base.BaseViewModel;

public final class BackgroundViewModel extends BaseViewModel {
    public final PassportTheme passportTheme;
    public final BackgroundsChooser backgroundsChooser;
    public final VisualProperties visualProperties;

    public final androidx.lifecycle.MutableLiveData<Bitmap> backgroundBitmap;
    public final androidx.lifecycle.MutableLiveData<Integer> selectedIndex;
    public final androidx.lifecycle.MutableLiveData<String> backgroundName;
    public final androidx.lifecycle.MutableLiveData<Integer> count;

    public BackgroundViewModel(BackgroundsChooser backgroundsChooser,
                               PassportTheme passportTheme,
                               VisualProperties visualProperties) {
        this.backgroundsChooser = backgroundsChooser;
        this.passportTheme = passportTheme;
        this.visualProperties = visualProperties;

        backgroundBitmap = new androidx.lifecycle.MutableLiveData<>();
        selectedIndex = new androidx.lifecycle.MutableLiveData<>();
        backgroundName = new androidx.lifecycle.MutableLiveData<>();
        count = new androidx.lifecycle.MutableLiveData<>();

        // setValue applies at once, so observers attached later see -1 and 0 immediately. Under
        // LiveData's rules this means the constructor must run on the main thread.
        selectedIndex.setValue(-1);
        count.setValue(0);
    }

    public static float getVerticalOffset(Point displaySize) {
        float height = displaySize.y;
        return -(height - height) / 2.0f;
    }

    /**
     * Each position shifts the view by 5% of 1.4 times the display width, to the left for positive
     * positions. For example, with a width of 1000 and a position of 2: -2 × 0.05 × 1400 = -140.
     */
    public static float getParallaxOffset(Point displaySize, int position) {
        return (-position) * 0.05f * (1.4f * displaySize.x);
    }
}
