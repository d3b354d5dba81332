// Stand-in for the bank SDK's list header row (missing from this checkout; listitems.HeaderItem to its
// callers): the row that heads a transfer list, with the list's item kind, its title and its icon.
package listitems

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.yandex.bank.core.utils.text.Text
import imagefactory.ImageModelFactory

data class HeaderItem(
    val item: ItemData,
    val title: Text,
    @ColorRes val iconColor: Int?,
    val iconFactory: ImageModelFactory,
    @DimenRes val iconSize: Int,
    val isButton: Boolean,
)
