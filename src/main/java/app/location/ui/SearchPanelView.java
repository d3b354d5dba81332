/*
 * Inflates a location-selector layout holding a shortcuts list, address, price, description,
 * confirm and message text views, a clear-text icon and a loader. The constructor looks each child
 * up once through findCachedView, which memoizes lookups by id, and stores the main ones in fields
 * exposed by getters. resetState, showLoading and setError each hide price and description and
 * disable confirm. They then clear the address, show the loader, or show an error message,
 * respectively. This class never shows price or description or enables confirm; callers do that
 * through the getters.
 */
package app.location.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.drive.view.Loader;

import app.drive.common.LayoutIds;
import app.ViewIds;
import app.ui.util.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public class SearchPanelView extends ConstraintLayout {
    public final RecyclerView shortcuts;
    public final TextView address;
    public final TextView confirm;
    public final TextView description;
    public final TextView message;
    public final TextView price;
    public final ImageView clearText;
    public HashMap _$_findViewCache;

    /**
     * Hides message and loader and empties the address text. The message keeps its old text while
     * it is hidden.
     */
    public final void resetState() {
        TextView view = (TextView)this.findCachedView(ViewIds.price);
        // Each of these checks throws if the inflated layout has no view with that id.
        Intrinsics.checkNotNullExpressionValue(view, "price");
        ViewUtilsKt.setVisible(view, false);
        view = (TextView)this.findCachedView(ViewIds.description);
        Intrinsics.checkNotNullExpressionValue(view, "description");
        ViewUtilsKt.setVisible(view, false);
        view = (TextView)this.findCachedView(ViewIds.confirm);
        Intrinsics.checkNotNullExpressionValue(view, "confirm");
        view.setEnabled(false);
        view = (TextView)this.findCachedView(ViewIds.address);
        Intrinsics.checkNotNullExpressionValue(view, "address");
        view.setText("");
        view = (TextView)this.findCachedView(ViewIds.message);
        Intrinsics.checkNotNullExpressionValue(view, "message");
        ViewUtilsKt.setVisible(view, false);
        Loader loader = (Loader)this.findCachedView(ViewIds.loader);
        Intrinsics.checkNotNullParameter(loader, "loader");
        ViewUtilsKt.setVisible(loader, false);
    }

    /**
     * Leaves the address text as it is and hides any earlier error message.
     */
    public final void showLoading() {
        TextView view = (TextView)this.findCachedView(ViewIds.price);
        Intrinsics.checkNotNullExpressionValue(view, "price");
        ViewUtilsKt.setVisible(view, false);
        view = (TextView)this.findCachedView(ViewIds.description);
        Intrinsics.checkNotNullExpressionValue(view, "description");
        ViewUtilsKt.setVisible(view, false);
        view = (TextView)this.findCachedView(ViewIds.confirm);
        Intrinsics.checkNotNullExpressionValue(view, "confirm");
        view.setEnabled(false);
        view = (TextView)this.findCachedView(ViewIds.message);
        Intrinsics.checkNotNullExpressionValue(view, "message");
        ViewUtilsKt.setVisible(view, false);
        Loader loader = (Loader)this.findCachedView(ViewIds.loader);
        Intrinsics.checkNotNullParameter(loader, "loader");
        ViewUtilsKt.setVisible(loader, true);
    }

    /**
     * Touches only the loader. Price, description and confirm stay as the last state method left
     * them.
     */
    public final void hideLoading() {
        Loader loader = (Loader)this.findCachedView(ViewIds.loader);
        Intrinsics.checkNotNullParameter(loader, "loader");
        ViewUtilsKt.setVisible(loader, false);
    }

    /**
     * A null message throws before any view changes. Loader visibility is left unchanged, so the
     * loader stays visible if showLoading ran before.
     */
    public final void setError(String errorMessage) {
        if(errorMessage == null) {
            Intrinsics.checkNotNullParameter(null, "errorMessage");
            throw null;
        }
        TextView view = (TextView)this.findCachedView(ViewIds.price);
        Intrinsics.checkNotNullExpressionValue(view, "price");
        ViewUtilsKt.setVisible(view, false);
        view = (TextView)this.findCachedView(ViewIds.description);
        Intrinsics.checkNotNullExpressionValue(view, "description");
        ViewUtilsKt.setVisible(view, false);
        view = (TextView)this.findCachedView(ViewIds.confirm);
        Intrinsics.checkNotNullExpressionValue(view, "confirm");
        view.setEnabled(false);
        view = (TextView)this.findCachedView(ViewIds.message);
        Intrinsics.checkNotNullExpressionValue(view, "message");
        ViewUtilsKt.setVisible(view, true);
        view = (TextView)this.findCachedView(ViewIds.message);
        Intrinsics.checkNotNullExpressionValue(view, "message");
        view.setText(errorMessage);
    }

    /**
     * These getters return the fields filled in the constructor, which are the same instances that
     * findCachedView returns for those ids.
     */
    public final TextView getAddressView() {
        return this.address;
    }

    public final RecyclerView getShortcutsView() {
        return this.shortcuts;
    }

    public final TextView getPriceView() {
        return this.price;
    }

    public final TextView getDescriptionView() {
        return this.description;
    }

    public final TextView getConfirmView() {
        return this.confirm;
    }

    public final TextView getMessageView() {
        return this.message;
    }

    public final ImageView getClearTextView() {
        return this.clearText;
    }

    /**
     * Not stored in a field; each call goes through the view cache.
     */
    public final View getTargetView() {
        ImageView view = (ImageView)this.findCachedView(ViewIds.finishPoint);
        Intrinsics.checkNotNullExpressionValue(view, "finishPoint");
        return view;
    }

    /**
     * Returns the measured height of the white child, which is 0 before the first measure pass.
     */
    public final int getWhiteHeight() {
        ConstraintLayout white = (ConstraintLayout)this.findCachedView(ViewIds.white);
        Intrinsics.checkNotNullParameter(white, "white");
        return white.getMeasuredHeight();
    }

    /**
     * Creates the map on first use. A found view is cached for good, and entries are never
     * removed, so a view replaced after its first lookup is still returned. A missing id stores
     * null, which reads back as a miss, so it is searched again on every call.
     */
    public View findCachedView(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public SearchPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // Inflation must come before the lookups, because the children only exist after the layout
        // is attached to this view.
        LayoutInflater.from(context).inflate(LayoutIds.view_map_location_selector, this);
        Loader loader = (Loader)this.findCachedView(ViewIds.loader);
        // The loader is not kept in a field. Later methods fetch it from the cache.
        loader.useModernStyle();
        RecyclerView shortcutsView = (RecyclerView)this.findCachedView(ViewIds.shortcuts);
        Intrinsics.checkNotNullExpressionValue(shortcutsView, "shortcuts");
        this.shortcuts = shortcutsView;
        TextView textView = (TextView)this.findCachedView(ViewIds.address);
        Intrinsics.checkNotNullExpressionValue(textView, "address");
        this.address = textView;
        textView = (TextView)this.findCachedView(ViewIds.confirm);
        Intrinsics.checkNotNullExpressionValue(textView, "confirm");
        this.confirm = textView;
        textView = (TextView)this.findCachedView(ViewIds.description);
        Intrinsics.checkNotNullExpressionValue(textView, "description");
        this.description = textView;
        textView = (TextView)this.findCachedView(ViewIds.message);
        Intrinsics.checkNotNullExpressionValue(textView, "message");
        this.message = textView;
        textView = (TextView)this.findCachedView(ViewIds.price);
        Intrinsics.checkNotNullExpressionValue(textView, "price");
        this.price = textView;
        ImageView clearTextView = (ImageView)this.findCachedView(ViewIds.clearText);
        Intrinsics.checkNotNullExpressionValue(clearTextView, "clearText");
        this.clearText = clearTextView;
    }
}
