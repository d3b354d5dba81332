// Stand-in for the Plus Home SDK's missing SubscriptionConfigurationHolder: what holds the subscription configuration
// the info was loaded with.
package configuration

import com.yandex.plus.core.data.subscription.SubscriptionConfiguration

interface SubscriptionConfigurationHolder {
    val config: SubscriptionConfiguration?
}
