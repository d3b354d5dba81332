// Stand-in for more of the bank SDK's small view helpers (missing from this checkout; clicks.*, views.*,
// spans.*, utils.*, extensions.* and images.load to their callers): clickability, theme colours,
// paddings, link highlight, HTML with tappable links, the activity of a context, resource tags, the
// top of a list or app bar, texts and colours of the bank's models, and an image load with a callback.
package com.yandex.bank.core.utils.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.yandex.bank.core.utils.ColorModel
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.resolve
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.bind

/** Makes the view react to taps (and take focus) again. */
fun View.setClickable() {
    isClickable = true
    isFocusable = true
}

/** Makes the view ignore taps: it neither acts nor looks like a link. */
fun View.setNoClickable() {
    isClickable = false
    isFocusable = false
}

/** The colour a theme attribute gives in this view's context. */
@ColorInt
fun View.resolveColor(@AttrRes attr: Int): Int = context.colorFromAttr(attr)

/** The same padding on all four sides, from a dimension resource. */
fun View.setPadding(@DimenRes id: Int) {
    val px = resources.getDimensionPixelSize(id)
    setPadding(px, px, px, px)
}

/** The whole text in the given colour. */
fun SpannableString.highlight(@ColorInt color: Int): SpannableString {
    setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/** The HTML text, whose links hand their address to [onLinkClick] when tapped. */
fun String.fromHtml(onLinkClick: (String) -> Unit): CharSequence {
    val spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
    val result = SpannableStringBuilder(spanned)
    for (span in result.getSpans(0, result.length, URLSpan::class.java)) {
        val start = result.getSpanStart(span)
        val end = result.getSpanEnd(span)
        val url = span.url
        result.removeSpan(span)
        result.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onLinkClick(url)
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return result
}

/** The activity this context belongs to, through any context wrappers. */
fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current != null) {
        if (current is Activity) return current
        current = (current as? ContextWrapper)?.baseContext
    }
    return null
}

/** The view tag a tag resource names (tags are written as strings in layouts). */
fun Context.resolveTag(@StringRes id: Int): String = getString(id)

/** True when the list can't scroll further up. */
fun RecyclerView.isAtTop(): Boolean = !canScrollVertically(-1)

/** True when the app bar is fully expanded. */
fun AppBarLayout.isAtTop(): Boolean {
    val behavior = (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior
    return (behavior?.topAndBottomOffset ?: top) == 0
}

fun AppBarLayout.addOffsetListener(listener: AppBarLayout.OnOffsetChangedListener) {
    addOnOffsetChangedListener(listener)
}

fun TextView.setText(text: Text) {
    this.text = text.resolve(context)
}

fun TextView.setTextColor(color: ColorModel) {
    setTextColor(color.resolveColor(context))
}

/**
 * Shows the image in the view and calls [onReady] once it is there (at once for a resource or a drawable,
 * after the load for a URL, failed or not); a null model clears the view and is ready at once.
 */
fun ImageModel?.load(imageView: ImageView, onReady: () -> Unit) {
    val model = this
    if (model is ImageModel.Url) {
        Glide.with(imageView).load(model.url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, m: Any?, target: Target<Drawable>, first: Boolean): Boolean {
                onReady()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                m: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                first: Boolean
            ): Boolean {
                onReady()
                return false
            }
        }).into(imageView)
    } else {
        model.bind(imageView)
        onReady()
    }
}
