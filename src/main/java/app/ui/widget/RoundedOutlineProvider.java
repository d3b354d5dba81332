package app.ui.widget;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.yandex.mobile.drive.R;

/**
 * The card shape of the widgets that clip to their outline (PoiView): the view's bounds with the
 * cards' corner radius (R.dimen.corners).
 */
public final class RoundedOutlineProvider extends ViewOutlineProvider {
    @Override
    public void getOutline(View view, Outline outline) {
        float radius = view.getResources().getDimension(R.dimen.corners);
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
