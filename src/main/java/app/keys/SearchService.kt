package app.keys

import app.welledex.model.GeoPoint
import app.welledex.model.PointLabel
import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.SearchManager
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.Session
import com.yandex.mapkit.search.SuggestItem
import com.yandex.mapkit.search.SuggestSession
import com.yandex.mobile.drive.model.entity.Address
import d.i.a.b.e.r.f

/**
 * The app's map search: the address of a point (trip bills, violations, the point picked on the
 * map), the place a URI names and suggestions for typed text, through the MapKit search manager.
 */
class SearchService {
    /** A place found: its label and point, and the route context of the place when it has one. */
    class SearchResult(@JvmField val geo: PointLabel, @JvmField val routePointContext: String? = null)

    /** Hands the places of a search answer to the callback; an error gives no places. */
    class SearchResponseListener(private val callback: (List<SearchResult>) -> Unit) : Session.SearchListener {
        override fun onSearchResponse(response: Response) {
            callback(response.results.map { SearchResult(PointLabel(it.name, f.c(it.point))) })
        }

        override fun onSearchError(error: com.yandex.runtime.Error) {
            callback(emptyList())
        }
    }

    /** Hands the suggestions for typed text to the handler as addresses; an error gives none. */
    class SuggestResponseListener(private val handler: (List<Address>) -> Unit) : SuggestSession.SuggestListener {
        override fun onResponse(items: List<SuggestItem>) {
            handler(items.map { Address(Address.Text(it.title), it.uri, null) })
        }

        override fun onError(error: com.yandex.runtime.Error) {
            handler(emptyList())
        }
    }

    @JvmField
    val searchManager = SearchManager()

    @JvmField
    val searchOptions = SearchOptions()

    /** The suggest session of the address search; reset before each new text. */
    @JvmField
    val session: SuggestSession = searchManager.createSuggestSession()

    /** The places at the point (its address first); cancel the session to drop the answer. */
    fun search(point: GeoPoint, callback: (List<SearchResult>) -> Unit): Session =
        searchManager.submit(f.b(point), ADDRESS_ZOOM, searchOptions, SearchResponseListener(callback))

    private companion object {
        /** House-level zoom, so the answer is the address of the point. */
        const val ADDRESS_ZOOM = 16
    }
}
