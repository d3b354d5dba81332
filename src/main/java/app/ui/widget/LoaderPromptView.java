/*
 * Builds a tappable prompt row with an icon at the left, a centred title, and a loader that
 * replaces both while work runs. The constructor creates the three children and hides the loader.
 * layoutContent places them within the height the parent gives. setLoading swaps visibility
 * between the content and the loader and blocks clicks while loading, so callers switch it on and
 * off around an operation.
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
import com.yandex.mobile.drive.view.Loader;

import static app.ui.util.ViewUtilsKt.exactSpec;
import static app.ui.util.ViewUtilsKt.setCenter;
import static app.ui.util.ViewUtilsKt.setOrigin;
import static app.ui.util.ViewUtilsKt.unspecifiedSpec;

public final class LoaderPromptView extends NestedScrollLayout {

    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final Loader loader;

    // Bit 2 of defaultsMask means that attrs was not given.
    public LoaderPromptView(Context context, AttributeSet attrs, int defaultsMask) {
        // The mask is tested inside the super call, so attrs are dropped when bit 2 is set; mask 2
        // passes null, and mask 0 passes attrs.
        super(context, (defaultsMask & 2) != 0 ? null : attrs);

        iconView = new AppCompatImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER);

        titleView = new AppCompatTextView(context);
        titleView.setTextColor(Color.BLACK);
        d.i.a.b.e.r.f.a(titleView, R.font.yandex_sans_regular);
        d.i.a.b.e.r.f.a(titleView, 15f);
        titleView.setGravity(Gravity.CENTER);
        // The title is added before the icon, so the icon is drawn above the title where the two
        // overlap.
        addView(titleView);
        addView(iconView);

        loader = new Loader(context);
        // The loader is hidden at first; setLoading(true) is the only shown path that makes it
        // visible.
        ViewUtilsKt.setVisible(loader, false);
        addView(loader);

        setFocusable(true);
        setClickable(true);
        setBackgroundResource(R.drawable.bg_accept_photo);
    }

    @Override
    public void layoutContent(int w, int h) {
        // The icon gets a fixed 65 dp strip at full height, and the CENTER scale type keeps the
        // image unscaled in the middle of that strip.
        iconView.measure(
                exactSpec(Dimens.dpToPx(65)),
                exactSpec(h));
        setOrigin(iconView, 0, 0);
        titleView.measure(unspecifiedSpec, exactSpec(h));
        // The title is centred in the full width unless that would overlap the icon. With w=400
        // and an icon right edge of 65 px, a 100 px title starts at 150, while a 300 px title
        // would start at 50 and is pushed to 65.
        setOrigin(titleView, Math.max(iconView.getRight(),
                (w - titleView.getMeasuredWidth()) / 2), 0);
        loader.measure(unspecifiedSpec, unspecifiedSpec);
        setCenter(loader, w / 2, h / 2);
    }

    public final void setLoading(boolean loading) {
        // Clicks are turned off while loading, so the row cannot be tapped while the loader shows.
        setClickable(!loading);
        ViewUtilsKt.setVisible(iconView, !loading);
        ViewUtilsKt.setVisible(titleView, !loading);
        ViewUtilsKt.setVisible(loader, loading);
    }
}
