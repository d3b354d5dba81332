/*
 * Shows one child FilterItem inside a secondary group: an icon loaded with Glide, the filter's
 * text as a title, and the row's activated state for selection. It inflates the secondary filter
 * layout and otherwise binds the same way as the primary item holder: views are looked up once,
 * and bind refreshes every one of them for each item so recycled rows carry nothing over.
 */
package app.ui.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.mobile.drive.R;

import app.welledex.model.Filter;
import app.carousel.adapter.ItemViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import kotlin.jvm.internal.Intrinsics;

public final class SecondaryFilterViewHolder extends ItemViewHolder {

    public final ImageView iconView;

    public final TextView titleView;

    public final RequestManager requestManager;

    public SecondaryFilterViewHolder(@NonNull final ViewGroup parent) {
        super(parent, R.layout.view_filter_secondary);
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        View iconView = itemView.findViewById(com.yandex.mapkit.R.id.icon);
        Intrinsics.checkExpressionValueIsNotNull(iconView, "itemView.findViewById(R.id.icon)");
        this.iconView = (ImageView) iconView;
        View titleView = itemView.findViewById(com.yandex.mapkit.R.id.title);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "itemView.findViewById(R.id.title)");
        this.titleView = (TextView) titleView;
        View view = itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
        // Glide is tied to the application context, so loads follow the application's lifecycle
        // rather than a single screen's.
        RequestManager manager = Glide.with(context.getApplicationContext());
        Intrinsics.checkExpressionValueIsNotNull(manager, "Glide.with(itemView.context.applicationContext)");
        this.requestManager = manager;
    }

    @Override
    public void bind(@NonNull final Object item) {
        final FilterItem filterItem = (FilterItem) item;
        if (filterItem == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        Filter filter = filterItem.filter;
        final String description = filter.description;
        // The description string is used as the icon's load source. When it is null the view is
        // cleared, which also stops any earlier load so a recycled row does not show the previous
        // item's icon.
        if (description != null) {
            RequestBuilder builder = this.requestManager.asDrawable();
            builder = builder.load(description);
            Intrinsics.checkExpressionValueIsNotNull(builder.into(this.iconView), "requestManager.load(iconUrl).into(icon)");
        } else {
            this.requestManager.clear(this.iconView);
        }
        this.titleView.setText(filter.text);
        final View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        // Set on every bind, true or false, so a reused view never carries over another item's
        // selection.
        view.setActivated(filterItem.isActive);
    }
}
