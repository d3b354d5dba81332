package gr

/** Gives the analytics parameters (key, value, key, value ...) that the Flutter side attaches to its events. */
interface AnalyticsParamsProvider {
    fun collectAnalyticsParams(): List<String>
}
