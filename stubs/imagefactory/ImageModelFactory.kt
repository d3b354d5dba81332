// Stand-in for the bank SDK's image model factory (missing from this checkout; imagefactory.ImageModelFactory
// to its callers): makes a list row's icon once the row knows its corner radius (pixels), its icon size (a
// dimension resource) and its context.
package imagefactory

import android.content.Context
import androidx.annotation.DimenRes
import com.yandex.bank.widgets.common.ImageModel

fun interface ImageModelFactory {
    fun create(iconCornerRadius: Float, @DimenRes iconSize: Int, context: Context): ImageModel
}
