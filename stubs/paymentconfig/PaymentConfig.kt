// Stand-in for the Plus Pay UI's missing payment screen configuration: the screen a payment activity shows.
package paymentconfig

import android.content.Context
import android.view.View

class PaymentConfig(val screen: (Context) -> View)
