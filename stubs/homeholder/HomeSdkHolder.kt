// Stand-in for the Plus Home SDK's missing entry points: the holder the host keeps (HomeSdkHolder with
// its options), the SDK configuration and the host parameters of one screen.
package homeholder

import androidx.activity.ComponentActivity
import homecomponent.HomeSdkComponent

/** Who uses the Plus home: the signed-in user. */
data class SdkOptions(
    val uid: String,
)

class SdkConfig {
    companion object {
        val DEFAULT: SdkConfig = SdkConfig()
    }
}

class HostParams(val activity: ComponentActivity)

class HomeSdkHolder(val sdkOptions: SdkOptions) {
    fun component(): HomeSdkComponent.Factory = HomeSdkComponent.Factory
}
