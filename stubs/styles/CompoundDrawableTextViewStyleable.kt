// Stand-in for the Plus Pay UI's missing styleable holder of PaySdkCompoundDrawableTextView, backed by the app's R.
package styles

import com.yandex.mobile.drive.R

object CompoundDrawableTextViewStyleable {
    @JvmField val attrs: IntArray = R.styleable.PaySdkCompoundDrawableTextView
    @JvmField val drawableWidth: Int = R.styleable.PaySdkCompoundDrawableTextView_drawableWidth
    @JvmField val drawableHeight: Int = R.styleable.PaySdkCompoundDrawableTextView_drawableHeight
    @JvmField val keepAspectRatio: Int = R.styleable.PaySdkCompoundDrawableTextView_keepAspectRatio
}
