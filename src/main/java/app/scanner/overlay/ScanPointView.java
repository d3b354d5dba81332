/*
 * A full-size overlay that holds the scan point icon over the map. The constructor only builds the
 * icon and its top-center layout params. ScanAreaController adds this view to the holder, sets the
 * icon's top margin from iconSize, bottomInset and iconPadding, and then fades the icon in after
 * startDelay.
 */
package app.scanner.overlay;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.yandex.mobile.drive.R;

import app.Dimens;
import app.map.panel.MeasuringLayout;

@SuppressLint("ViewConstructor")
public final class ScanPointView extends FrameLayout {
    public final int bottomInset;
    public final AppCompatImageView icon;
    public final long startDelay;
    public final int iconSize;
    public final int iconPadding;
    public final MeasuringLayout overlayHolder;
    public final LayoutParams layoutParams;

    public ScanPointView(MeasuringLayout overlayHolder, int bottomInset, long startDelay) {
        super(overlayHolder.getContext());
        this.overlayHolder = overlayHolder;
        this.bottomInset = bottomInset;
        this.startDelay = startDelay;
        // The icon size and padding are the pixel values of 24 dp and 13 dp, and both feed the top
        // margin formula.
        this.iconSize = (int) Dimens.dpToPx(24);
        this.iconPadding = (int) Dimens.dpToPx(13);
        AppCompatImageView appCompatImageView = new AppCompatImageView(getContext());
        appCompatImageView.setImageResource(R.drawable.ic_scan_point);
        this.icon = appCompatImageView;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        this.layoutParams = params;
    }
}
