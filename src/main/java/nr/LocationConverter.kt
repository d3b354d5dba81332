package nr

import android.location.Location
import org.json.JSONObject

/** A location as the Flutter side reads it. */
object LocationConverter {
    fun convert(location: Location): JSONObject =
        JSONObject().put("lat", location.latitude).put("lon", location.longitude)
}
