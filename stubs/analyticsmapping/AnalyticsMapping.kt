// Stand-in for the bank SDK's analytics mapping helper (missing from this checkout): a payment
// method's analytics parameters as the map an event carries; none gives none.
package analyticsmapping

import analyticsparams.AnalyticsParams

fun AnalyticsParams?.toMap(): Map<String, Any>? = this?.params
