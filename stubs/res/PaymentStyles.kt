// Stand-in for the Plus Pay UI's missing payment styles: the theme its payment activity is shown in.
package res

object PaymentStyles {
    val paymentTheme: Int = androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar
}
