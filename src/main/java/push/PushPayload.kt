package push

/** A push's data as the app's pushes carry it: "title", "body" and the event's "details". */
class PushPayload(private val data: Map<String, String>) {
    fun title(): String? = data["title"]
    fun text(): String? = data["body"]
    fun details(): String? = data["details"]
}
