/*
 * Presents the failed pre-order state in the bottom panel. The constructor null-checks every
 * argument and builds a PreOrderFailedView. It then sets the shared scroll panel to start opened
 * with no preview, a red tint and the failure header, and clears the value text and badge. Cancel
 * on the view goes through CancelHandler, which reaches this screen only weakly. getRouter hands
 * the view back as the panel content.
 */
package app.ride.panel;

import android.content.Context;
import android.graphics.Color;

import com.yandex.mobile.drive.R;

import app.cards.MapScreen;
import app.drive.fueling.ScreenPresenter;
import app.map.panel.HeaderSlideView;
import app.map.panel.ScrollController;
import app.map.panel.ViewStyle;
import app.preorder.failed.PreOrderFailedView;
import app.screens.doc.BaseScreen;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class PreOrderFailureScreen extends ScreenPresenter {
    public final PreOrderFailedView view;
    public final PreOrderListener listener;

    public interface PreOrderListener {
    }

    public PreOrderFailureScreen(Context context, BaseScreen parent, ScrollController root, PreOrderListener listener, MapScreen map) {
        super(parent);
        // Arguments are checked in order, and a null one fails before listener or view is
        // assigned.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        if (root == null) {
            Intrinsics.checkNotNullParameter(null, "root");
            throw null;
        }
        if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
        if (map == null) {
            Intrinsics.checkNotNullParameter(null, "map");
            throw null;
        }
        this.listener = listener;
        view = new PreOrderFailedView(context, null, 2);
        // Weak so the cancel callback kept by the view does not hold this screen alive;
        // CancelHandler does nothing once it is cleared.
        WeakReference reference = new WeakReference(this);
        root.getScroll().setStartState(HeaderSlideView.PanelState.Opened);
        // Zero preview height here, versus PanelDimens.peekHeight used by the ride screen.
        root.getScroll().setPreviewHeight(0);
        root.getScroll().setTint(Color.parseColor("#FF6262"));
        HeaderSlideView scroll = root.getScroll();
        String string = view.getContext().getString(R.string.pre_order_failed);
        Intrinsics.checkExpressionValueIsNotNull(string, "view.context.getString(R.string.pre_order_failed)");
        scroll.setHeaderText(string);
        root.getScroll().setValueText("");
        root.getScroll().setBadge((Integer) null);
        view.setOnCancel(new CancelHandler(reference));
        // Posted to the view, so the map's on-ready action is replaced only when the view's queue
        // runs it, not during construction.
        view.post(new MapInitRunnable(map));
    }

    @Override
    public ViewStyle getRouter() {
        return view;
    }
}
