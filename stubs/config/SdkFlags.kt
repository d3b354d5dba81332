// Stand-in for the payment SDK's missing flags: whether its screens may be captured (FLAG_SECURE off).
package config

object SdkFlags {
    @Volatile
    var screenCaptureAllowed: Boolean = false

    fun isScreenCaptureAllowed(): Boolean = screenCaptureAllowed
}
