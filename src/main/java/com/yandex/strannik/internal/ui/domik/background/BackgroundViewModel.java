/*
 * Holds the background screen's state for the activity: the bitmap, a fallback color, a message
 * and the back stack index, all as LiveData. It also holds the loader, theme and visual properties
 * it was built with. The static helpers turn a display size and a back stack position into the
 * pixel offsets used for the parallax matrix.
 */
package com.yandex.strannik.internal.ui.domik.background;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;

import androidx.annotation.NonNull;

import com.yandex.strannik.api.PassportTheme;
import com.yandex.strannik.internal.VisualProperties;
import com.yandex.strannik.internal.ui.base.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"WeakerAccess", "WeakerAccess"})
public final class BackgroundViewModel extends BaseViewModel {

    /**
     * Background image that should be displayed.
     */
    @NonNull
    public final MutableLiveData<Bitmap> backgroundData;

    // Fill color used when no bitmap is delivered; set to white in the constructor.
    @NonNull
    public final MutableLiveData<Integer> backgroundColor;

    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final MutableLiveData<String> message;

    /**
     * Index in the back stack (0 when empty)
     */
    @NonNull
    public final MutableLiveData<Integer> backStackIndex;

    // Loader taken from the app component in BackgroundFragment.
    @NonNull
    public final BackgroundLoader backgroundsChooser;

    @NonNull
    public final PassportTheme passportTheme;

    @NonNull
    public final VisualProperties visualProperties;

    public BackgroundViewModel(
        @NonNull BackgroundLoader backgroundsChooser,
        @NonNull PassportTheme passportTheme,
        @NonNull VisualProperties visualProperties)
    {
        super();
        // Each constructor argument is required; a null one ends in an exception.
        if (backgroundsChooser == null) {
            Intrinsics.checkNotNullParameter(null, "backgroundsChooser");
            throw null;
        }
        if (passportTheme == null) {
            Intrinsics.checkNotNullParameter(null, "passportTheme");
            throw null;
        }
        if (visualProperties == null) {
            Intrinsics.checkNotNullParameter(null, "visualProperties");
            throw null;
        }
        this.backgroundsChooser = backgroundsChooser;
        this.passportTheme = passportTheme;
        this.visualProperties = visualProperties;
        backgroundData = new MutableLiveData<>();
        backgroundColor = new MutableLiveData<>();
        message = new MutableLiveData<>();
        backStackIndex = new MutableLiveData<>();
        // Initial values are set so that readers such as BackgroundObserver get a color and an
        // index before anything is posted.
        backgroundColor.setValue(Color.WHITE);
        backStackIndex.setValue(0);
    }

    public static float getVerticalOffset(@NonNull Point displaySize) {
        if (displaySize == null) {
            Intrinsics.checkNotNullParameter(null, "displaySize");
            throw null;
        }
        float displayHeight = (float) displaySize.y;
        return -(displayHeight - displayHeight) / 2.0f;
    }

    /**
     * Returns background offset step in pixels.
     *
     * @param position position of the element in back stack. 0 when empty.
     */
    public static float getParallaxOffset(@NonNull Point displaySize, int position) {
        if (displaySize == null) {
            Intrinsics.checkNotNullParameter(null, "displaySize");
            throw null;
        }
        // Each step moves 5% of 1.4 screen widths to the left. For a 1080-pixel width and position
        // 2, that is -(1080 × 1.4) × 0.1 = -151.2 pixels. Position 0 gives no shift.
        float displayWidth = (float) displaySize.x;
        float scale = 1.4f;
        float nextScreen = displayWidth * scale;
        float percentage = 0.05f * (float) position;
        return -nextScreen * percentage;
    }

}
