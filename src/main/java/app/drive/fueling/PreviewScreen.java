/*
 * Panel presenter for a preview state: it owns a fresh ViewStyle as its router view and blanks the
 * shared scroll panel by setting preview height 0, empty value and header texts and no badge. All
 * three arguments must be non-null; the checks for context and parent run only after the parent
 * constructor has received parent.
 */
package app.drive.fueling;

import android.content.Context;

import app.screens.doc.BaseScreen;
import app.map.panel.ScrollController;
import app.map.panel.ViewStyle;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewScreen extends ScreenPresenter {
    public final ViewStyle mapView;

    public PreviewScreen(Context context, BaseScreen parent, ScrollController root) {
        super(parent);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        if (root != null) {
            // Built with a null second argument and handed out unchanged by getRouter.
            this.mapView = new ViewStyle(context, null);
            root.getScroll().setPreviewHeight(0);
            root.getScroll().setValueText("");
            root.getScroll().setHeaderText("");
            root.getScroll().setBadge(null);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "root");
        throw null;
    }

    @Override
    public ViewStyle getRouter() {
        return this.mapView;
    }
}
