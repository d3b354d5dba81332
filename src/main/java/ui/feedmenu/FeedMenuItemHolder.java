/*
 * Row view holder that draws one FeedMenuItem. It looks up the icon, name and badge views once;
 * bind then sets the title and picks either the item's local icon resource or a remote image
 * loaded with Glide. For remote images it also tints the icon by state, toggles the badge and
 * drives an IconSpinner that posts its rotation steps on the row view. FeedMenuAdapter reaches the
 * spinner through getSpinner to stop and restart it as rows detach and attach.
 */
package ui.feedmenu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.yandex.mobile.drive.R;

import app.carousel.adapter.ItemViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class FeedMenuItemHolder extends ItemViewHolder {
    public final ImageView icon;
    public final TextView nameView;
    public final View badgeView;
    public final IconSpinner spinner;
    /**
     * Glide options for this holder start as fitCenter with DiskCacheStrategy.ALL. bind reassigns
     * the field when it adds the item's icon as the placeholder.
     */
    public RequestOptions requestOptions;

    @Override
    public void bind(Object item) {
        FeedMenuItem menuItem = (FeedMenuItem) item;
        if (menuItem == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        IconSpinner spinner = this.spinner;
        // An inactive item stops any running rotation. stop leaves the icon at whatever angle it
        // had reached.
        if (!menuItem.isActive()) {
            spinner.stop();
        }
        this.nameView.setText(this.itemView.getContext().getString(menuItem.getTitleRes()));
        String imageUrl = menuItem.getImageUrl();
        // isBlank treats a whitespace-only URL like null, so " " also falls back to the local icon
        // resource.
        if (imageUrl == null || kotlin.text.StringsKt.isBlank((CharSequence) imageUrl)) {
            Integer iconRes = menuItem.getIconRes();
            if (iconRes != null) {
                this.icon.setImageResource(iconRes);
            }
        } else {
            Integer iconRes2 = menuItem.getIconRes();
            if (iconRes2 != null) {
                // The local icon is shown while the remote image loads.
                this.requestOptions = this.requestOptions.placeholder(iconRes2);
            }

            // Loading through the application context ties the request to the application's
            // lifecycle rather than to an activity.
            Glide.with(this.itemView.getContext().getApplicationContext())
                    .load(menuItem.getImageUrl())
                    .apply(this.requestOptions)
                    .into(this.icon);

            // Remote icons are tinted to show the item's state
            if (menuItem.isHighlighted() || menuItem.isActive()) {
                ImageView imageView = this.icon;
                Context context = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "icon.context");
                imageView.setImageTintList(ColorStateList.valueOf(d.i.a.b.e.r.f.b(context, R.color.orange_menu_item)));
            } else {
                ImageView imageView = this.icon;
                Context context = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "icon.context");
                imageView.setImageTintList(ColorStateList.valueOf(d.i.a.b.e.r.f.b(context, R.color.blue_menu_item)));
            }

            // SRC_ATOP paints the tint only over the image's non-transparent pixels, so the icon
            // keeps its shape.
            this.icon.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
            // A hidden badge takes no space.
            this.badgeView.setVisibility(menuItem.isBadgeVisible() ? View.VISIBLE : View.GONE);
            // Only RadarMenuItem can report active, so it is the only item that spins here.
            this.spinner.setSpinning(menuItem.isActive());
        }
    }

    public final IconSpinner getSpinner() {
        return this.spinner;
    }

    /**
     * The layout must contain views with the ids icon, name and badge. If one is missing, the
     * not-null checks fail with a NullPointerException.
     */
    public FeedMenuItemHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.view_feed_menu_item);
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }

        View view = this.itemView.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.icon)");
        this.icon = (ImageView) view;
        view = this.itemView.findViewById(R.id.name);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.name)");
        this.nameView = (TextView) view;
        view = this.itemView.findViewById(R.id.badge);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.badge)");
        this.badgeView = view;
        View itemView = this.itemView;
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.spinner = new IconSpinner(itemView, this.icon);
        BaseRequestOptions<?> options = (new RequestOptions()).fitCenter();
        options = ((RequestOptions) options).diskCacheStrategy(DiskCacheStrategy.ALL);
        Intrinsics.checkNotNullExpressionValue(options, "RequestOptions()\n       …gy(DiskCacheStrategy.ALL)");
        this.requestOptions = (RequestOptions) options;
    }
}
