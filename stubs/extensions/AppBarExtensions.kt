// Stand-in for the bank SDK's app bar helper (missing from this checkout; the transactions feed uses
// it): whether the app bar has been scrolled up from its full height.
package extensions

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

fun AppBarLayout.isAppBarAtTop(): Boolean {
    val behavior = (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior
    return behavior != null && behavior.topAndBottomOffset != 0
}
