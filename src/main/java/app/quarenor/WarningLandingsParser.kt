/*
 * Turns an HTTP response into a list of landings. The object itself is the function: invoke checks
 * the status and the body, parse walks the "landings" array, and landing builds each entry by its
 * type. Landing uses buttons, color and the str/strings helpers to read fields. A null result
 * means the response could not be used, while an empty list means it held no usable entries.
 */
package app.quarenor

import app.api.CoreService
import app.quarenor.LandingInfo.CommonLanding.ButtonActionType
import app.quarenor.LandingInfo.CommonLanding.ButtonInfo
import app.quarenor.LandingInfo.CommonLanding.ButtonStyle
import app.quarenor.LandingInfo.BusinessLanding
import app.quarenor.LandingInfo.CommonLanding
import app.quarenor.LandingInfo.FilterLanding
import app.quarenor.LandingInfo.NightLanding
import app.quarenor.LandingInfo.PlusLanding
import app.quarenor.LandingInfo.PorscheLanding
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the landings of a warnings/get (or landings) answer: {"landings": [...]}, each entry a
 * landing whose "type" picks its kind (the type names of TextStore.LandingType). Entries of an
 * unknown type, or that lack a field their kind needs, are left out. A failed call, or a body
 * that can't be read, gives null.
 */
object WarningLandingsParser : (Response) -> List<LandingInfo>? {

    override fun invoke(response: Response): List<LandingInfo>? {
        // A status outside 200..299, such as 304 or 404, gives null. A 200 with no landings gives
        // an empty list instead.
        if (response.code !in 200..299) {
            return null
        }
        // The body bytes go through CoreService's decryptor together with the SecretVersion
        // header; if the decryptor returns null, the read ends with null.
        val bytes = CoreService.instance.decryptor.decrypt(
            d.i.a.b.e.r.f.a(response), response.header("SecretVersion")) ?: return null
        // Only JSON errors are caught: a body that is not a JSON object gives null, and an object
        // without a "landings" array gives an empty list.
        return try {
            parse(JSONObject(String(bytes, Charsets.UTF_8)).optJSONArray("landings"))
        } catch (e: org.json.JSONException) {
            null
        }
    }

    fun parse(landings: JSONArray?): List<LandingInfo> {
        val result = ArrayList<LandingInfo>()
        if (landings == null) {
            return result
        }
        for (i in 0 until landings.length()) {
            // Entries that are not objects (a string, a number, null) are skipped and the loop
            // goes on.
            val item = landings.optJSONObject(i) ?: continue
            landing(item)?.let { result.add(it) }
        }
        return result
    }

    private fun landing(item: JSONObject): LandingInfo? {
        val id = item.str("id")
        // A missing or JSON-null title or body drops the entry whatever its type; id may stay null
        // for every kind except porsche_start.
        val title = item.str("title") ?: return null
        val body = item.str("body") ?: return null
        return when (item.str("type")) {
            "common_bbcode" -> {
                // The main button is always Solid with the Continue action; only its text is
                // required, and its color comes from button_color with "FFFFFF" passed as the
                // default.
                val button = ButtonInfo(item.str("button") ?: return null,
                    color(item.str("button_color"), "FFFFFF"), ButtonStyle.Solid, ButtonActionType.Continue)
                val color1 = color(item.str("color1"), "000000")
                // When color2 is absent, both ends of the gradient take color1's value.
                val color2 = item.str("color2")?.let { color(it, "000000") } ?: color1
                CommonLanding(id, title, body, color1, color2, item.strings("points"), button,
                    buttons(item.optJSONArray("buttons")), item.optBoolean("closable", false),
                    item.str("special_type"), item.str("icon"))
            }
            "plus" -> PlusLanding(id, title, body, item.str("button") ?: return null, item.strings("points"))
            "porsche_start" -> {
                val data = item.optJSONObject("personal_data") ?: return null
                // Here the id is required too, and the two button texts and the message come from
                // the nested personal_data object, not from the entry itself.
                PorscheLanding(id ?: return null, title, body, data.str("accept_button") ?: return null,
                    data.str("decline_button") ?: return null, data.str("message") ?: return null)
            }
            "business_start" -> BusinessLanding(id, title, body, item.str("next_button") ?: return null)
            "night_parking_restricted" -> NightLanding(id, title, body, item.str("button") ?: return null)
            "filters_start" -> FilterLanding(id, title, body, item.str("button") ?: return null)
            else -> null
        }
    }

    /** Further buttons: text, color, style ("solid"/"bordered") and action (the ButtonActionType values). */
    private fun buttons(array: JSONArray?): List<ButtonInfo> {
        val result = ArrayList<ButtonInfo>()
        if (array == null) {
            return result
        }
        for (i in 0 until array.length()) {
            val item = array.optJSONObject(i) ?: continue
            val text = item.str("text") ?: continue
            // A missing or unknown style gives Bordered and a missing or unknown action gives
            // Close; only a missing text drops a further button.
            val style = ButtonStyle.values().firstOrNull { it.value == item.str("style") } ?: ButtonStyle.Bordered
            val action = ButtonActionType.values().firstOrNull { it.value == item.str("action") } ?: ButtonActionType.Close
            result.add(ButtonInfo(text, color(item.str("color"), "FFFFFF"), style, action))
        }
        return result
    }

    private fun color(value: String?, def: String): Int = ColorLookup.INSTANCE.invoke(value, def)

    /**
     * isNull is true both for an absent key and for a JSON null, so neither becomes the text
     * "null"; other values, numbers included, come back as their text.
     */
    private fun JSONObject.str(name: String): String? =
        if (isNull(name)) null else optString(name, null)

    private fun JSONObject.strings(name: String): List<String> {
        val array = optJSONArray(name) ?: return emptyList()
        // Null elements are dropped and the others become their text, e.g. ["a", null, 3] gives
        // ["a", "3"].
        return (0 until array.length()).mapNotNull { if (array.isNull(it)) null else array.optString(it) }
    }
}
