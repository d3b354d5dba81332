// Stand-in for the bank SDK's pull-to-refresh container (missing from this checkout; the dashboard
// and transactions feed layouts build on it): androidx's SwipeRefreshLayout, which it extends; its
// loading indicator is shown while it refreshes.
package com.yandex.bank.widgets.common.swiperefresh

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

open class CustomSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    val isLoadingShown: Boolean get() = isRefreshing
}
