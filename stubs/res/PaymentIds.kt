// Stand-in for the Plus Pay UI's missing view ids of its payment screen: the container its payment pages are
// shown in.
package res

import android.view.View

object PaymentIds {
    val paymentContainer: Int = View.generateViewId()
}
