// Stand-in for the bank SDK's analytics parameters of a payment method (missing from this checkout):
// the key-value pairs that an analytics event carries for the method, as whoever builds it gives them.
package analyticsparams

class AnalyticsParams(val params: Map<String, Any>)
