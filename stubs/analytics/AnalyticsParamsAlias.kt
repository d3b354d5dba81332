// Stand-in: the Plus adapters' name of com.yandex.plus.pay.api.analytics.PlusPayAnalyticsParams (one class, two names).
package analytics

typealias AnalyticsParams = com.yandex.plus.pay.api.analytics.PlusPayAnalyticsParams
