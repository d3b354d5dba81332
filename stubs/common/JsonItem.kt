// Stand-in for the payment SDK's missing cross-platform JSON items (xplat "common" JsonItem, MapJsonItem,
// JsonResult, decodeJson): a small tree of parsed JSON values that the SDK's models decode from.
package common

import org.json.JSONArray
import org.json.JSONObject

sealed class JsonItem {
    fun asMap(): MapJsonItem = this as? MapJsonItem ?: throw JsonTypeException("map", this)
    fun asArray(): ArrayJsonItem = this as? ArrayJsonItem ?: throw JsonTypeException("array", this)
    fun asStringItem(): StringJsonItem = this as? StringJsonItem ?: throw JsonTypeException("string", this)

    companion object {
        /** Parses JSON text into items. */
        fun parse(text: String): JsonItem = from(org.json.JSONTokener(text).nextValue())

        fun from(value: Any?): JsonItem = when (value) {
            null, JSONObject.NULL -> NullJsonItem
            is JSONObject -> MapJsonItem(value.keys().asSequence().associateWith { from(value.opt(it)) })
            is JSONArray -> ArrayJsonItem((0 until value.length()).map { from(value.opt(it)) })
            is Boolean -> BooleanJsonItem(value)
            is Int, is Long -> IntegerJsonItem((value as Number).toLong())
            is Number -> DoubleJsonItem(value.toDouble())
            else -> StringJsonItem(value.toString())
        }
    }
}

object NullJsonItem : JsonItem()
class BooleanJsonItem(val value: Boolean) : JsonItem()
class IntegerJsonItem(val value: Long) : JsonItem()
class DoubleJsonItem(val value: Double) : JsonItem()
class StringJsonItem(private val text: String) : JsonItem() {
    fun value(): String = text
}

class ArrayJsonItem(val items: List<JsonItem>) : JsonItem() {
    fun asSequence(): Sequence<JsonItem> = items.asSequence()
}

class MapJsonItem(val map: Map<String, JsonItem>) : JsonItem() {
    fun getItem(key: String): JsonItem = map[key] ?: throw JsonTypeException("key '$key'", NullJsonItem)

    fun getString(key: String): String = getItem(key).asStringItem().value()

    fun getInt(key: String): Int = when (val item = getItem(key)) {
        is IntegerJsonItem -> item.value.toInt()
        is DoubleJsonItem -> item.value.toInt()
        else -> throw JsonTypeException("int at '$key'", item)
    }

    fun getBoolean(key: String): Boolean =
        (getItem(key) as? BooleanJsonItem)?.value ?: throw JsonTypeException("boolean at '$key'", getItem(key))

    fun getBoolean(key: String, default: Boolean): Boolean = (map[key] as? BooleanJsonItem)?.value ?: default

    /** Null when the key is absent or is not an array. */
    fun getArray(key: String): ArrayJsonItem? = map[key] as? ArrayJsonItem
}

class JsonTypeException(expected: String, actual: JsonItem) :
    RuntimeException("Expected $expected, got ${actual::class.simpleName}")

/** Either the decoded value or the error that stopped decoding. */
class JsonResult<out T> private constructor(private val value: T?, val error: Throwable?) {
    fun isError(): Boolean = error != null
    fun getValue(): T = if (error == null) value as T else throw error

    companion object {
        fun <T> ok(value: T): JsonResult<T> = JsonResult(value, null)
        fun <T> failure(error: Throwable): JsonResult<T> = JsonResult(null, error)
    }
}

fun <T> decodeJson(item: JsonItem, decoder: (JsonItem) -> T): JsonResult<T> =
    try {
        JsonResult.ok(decoder(item))
    } catch (e: RuntimeException) {
        JsonResult.failure(e)
    }

fun intToDouble(value: Int): Double = value.toDouble()
