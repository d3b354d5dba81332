/*
 * Binds a feed item's image into the holder's ImageView. An empty URL shows the placeholder
 * drawable directly. Any other URL is loaded by Glide with a cross-fade, the shared center-crop
 * and rounded-corner options, and a RippleImageTarget that wraps the view.
 */
package app.car.preview

import android.view.ViewGroup
import android.widget.ImageView
import app.welledex.model.ContentInfo
import app.carousel.adapter.ItemViewHolder
import app.dp
import app.ui.target.RippleImageTarget
import com.yandex.mobile.drive.R
import com.bumptech.glide.Glide as Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy as DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions as RequestOptions

class InstagramImageHolder(parent: ViewGroup) : ItemViewHolder<ContentInfo>(parent, R.layout.view_feed_instagram_image) {
    /**
     * Built once per holder and reused on every bind; the rounded corner radius is derived from 10
     * through dp.
     */
    private val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.instagram_placeholder)
            .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), RoundedCorners(10.dp.toInt()))

    override fun bind(item: ContentInfo) {
        // Only the exact empty string skips loading, and the item view itself is cast to ImageView
        // here and below.
        if (item.imageUrl == "") {
            (itemView as ImageView)
                    .setImageResource(R.drawable.instagram_placeholder)
        } else {
            // The application context ties the request to the app rather than to an activity. The
            // target is cast to a drawable Target so that the cross-faded drawable request accepts
            // it.
            Glide
                    .with(itemView.context.applicationContext)
                    .load(item.imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(requestOptions)
                    .into(@Suppress("UNCHECKED_CAST") (RippleImageTarget(itemView as ImageView) as com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>))
        }
    }
}
