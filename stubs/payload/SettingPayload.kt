// Stand-in: the Plus Home web-views module's name (payload.SettingPayload) of configuration.SubscriptionConfigurationHolder,
// what holds the subscription configuration (one class, two names).
package payload

typealias SettingPayload = configuration.SubscriptionConfigurationHolder
