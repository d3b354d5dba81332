/*
 * Draws a prompt card with a fixed icon near the left edge, a blue title and an optional faded
 * subtitle. When the subtitle is hidden, layoutContent centres the title vertically. When it
 * shows, the title sits near the top and the subtitle near the bottom. setShowSubtitle keeps the
 * flag and the subtitle's visibility in step, then lays out again at once using the current size.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;

import static app.ui.util.ViewUtilsKt.exactSpec;
import static app.ui.util.ViewUtilsKt.setCenter;
import static app.ui.util.ViewUtilsKt.unspecifiedSpec;

public final class PhotoPromptView extends NestedScrollLayout {

    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    /**
     * The flag starts true to match the subtitle view, which is added visible by default.
     */
    public boolean showSubtitle = true;

    // Bit 2 of defaultsMask means that attrs was not given.
    public PhotoPromptView(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs);
        setBackgroundResource(R.drawable.bg_accept_photo);

        iconView = new AppCompatImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconView.setImageResource(R.drawable.move_to_parking);
        addView(iconView);

        titleView = new AppCompatTextView(context);
        titleView.setTextColor(d.i.a.b.e.r.f.b(context, R.color.blue));
        d.i.a.b.e.r.f.a(titleView, R.font.yandex_sans_regular);
        d.i.a.b.e.r.f.a(titleView, 17f);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView);

        subtitleView = new AppCompatTextView(context);
        subtitleView.setTextColor(Color.BLACK);
        subtitleView.setGravity(Gravity.CENTER);
        d.i.a.b.e.r.f.a(subtitleView, R.font.yandex_sans_regular);
        d.i.a.b.e.r.f.a(subtitleView, 17f);
        subtitleView.setAlpha(0.5f);
        addView(subtitleView);
    }

    @Override
    public void layoutContent(int w, int h) {
        iconView.measure(unspecifiedSpec, unspecifiedSpec);
        // The icon's centre sits 36 dp from the left at mid-height, whatever the width.
        setCenter(iconView, (int) Dimens.dpToPx(36), h / 2);
        // The title and subtitle span the full width and rely on centre gravity to centre their
        // text.
        titleView.measure(exactSpec(w), unspecifiedSpec);
        // Layout reads the subtitle's visibility rather than showSubtitle, so the two must change
        // together, as setShowSubtitle does.
        if (ViewUtilsKt.isViewVisible(subtitleView)) {
            setCenter(titleView, w / 2, (int) Dimens.dpToPx(20));
            subtitleView.measure(exactSpec(w), unspecifiedSpec);
            // The title's centre is 20 dp from the top and the subtitle's is 18 dp from the
            // bottom. At 1 dp per px in a 100 px card, these are 20 and 82.
            setCenter(subtitleView, w / 2, h - (int) Dimens.dpToPx(18));
        } else {
            setCenter(titleView, w / 2, h / 2);
        }
    }

    public final boolean getShowSubtitle() {
        return showSubtitle;
    }

    public final AppCompatTextView getSubtitle() {
        return subtitleView;
    }

    public final AppCompatTextView getTitle() {
        return titleView;
    }

    public final void setShowSubtitle(boolean value) {
        // Setting the same value returns early, so no layout is forced.
        if (value != showSubtitle) {
            showSubtitle = value;
            ViewUtilsKt.setVisible(subtitleView, value);
            // Before the first layout, getWidth and getHeight are 0, so this call places the
            // children against a zero size until the next pass.
            layoutContent(getWidth(), getHeight());
        }
    }
}
