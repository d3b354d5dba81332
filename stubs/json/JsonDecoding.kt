// Stand-in for the payment SDK's second name of the xplat JSON decoding helpers (json.JsonItem,
// json.ParseResult, json.JsonDecoding): the same things as common.JsonItem / JsonResult / decodeJson.
package json

typealias JsonItem = common.JsonItem
typealias ParseResult<T> = common.JsonResult<T>

object JsonDecoding {
    fun <T> decode(item: JsonItem, decoder: (JsonItem) -> T): ParseResult<T> = common.decodeJson(item, decoder)
}
