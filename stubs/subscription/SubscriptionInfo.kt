// Stand-in for the Plus Home web-views module's missing base of its subscription infos (imported as
// subscription.SubscriptionInfo): an info holds the configuration it was loaded with.
package subscription

interface SubscriptionInfo : configuration.SubscriptionConfigurationHolder
