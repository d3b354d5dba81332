// Stand-in for the payment SDK's missing analytics reporter: keeps the reported events in memory
// (the analytics service itself is not rebuilt).
package metrics

class EventReporter(private val loggerKey: String) {
    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()

    @Synchronized
    fun report(name: String, params: Map<String, Any?> = emptyMap()) {
        events += name to (params + ("logger_key" to loggerKey))
    }

    @Synchronized
    fun reportedEvents(): List<Pair<String, Map<String, Any?>>> = events.toList()
}
