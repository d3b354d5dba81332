// Stand-in for the Plus SDK's missing SubscriptionStatus: the user's Plus subscription state in PlusState.
package subscription

enum class SubscriptionStatus { ACTIVE, INACTIVE, UNKNOWN }
