/*
 * Converts Me2MeDebitGetAutoPullResultDto to and from a JSON object with the keys header,
 * permissions and empty_list_info. Each field's value goes through its own sub-adapter, taken from
 * the Moshi instance when this adapter is built. fromJson gathers the fields into nullable locals,
 * in any key order, and builds the DTO only after the object closes, so a missing or null field
 * fails. toJson writes all three keys in a fixed order.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.transfer.utils.domain.dto.EmptyListInfoDto
import com.yandex.bank.core.transfer.utils.domain.dto.PageHeaderDto

internal class Me2MeDebitGetAutoPullResultDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Me2MeDebitGetAutoPullResultDto>() {
    /**
     * The order here fixes the indices that selectName returns: 0 is header, 1 is permissions, 2
     * is empty_list_info. Reordering it means changing the when branches in fromJson too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("header", "permissions",
            "empty_list_info")

    private val headerAdapter: JsonAdapter<PageHeaderDto> = moshi.adapter(PageHeaderDto::class.java,
            emptySet(), "header")

    /**
     * The parameterized List type makes Moshi resolve an element adapter for AutoPullPermissionDto
     * rather than a raw list adapter.
     */
    private val permissionsAdapter: JsonAdapter<List<AutoPullPermissionDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AutoPullPermissionDto::class.java),
            emptySet(), "permissions")

    private val emptyListInfoAdapter: JsonAdapter<EmptyListInfoDto> =
            moshi.adapter(EmptyListInfoDto::class.java, emptySet(), "emptyListInfo")

    override fun fromJson(reader: JsonReader): Me2MeDebitGetAutoPullResultDto {
        var header: PageHeaderDto? = null
        var permissions: List<AutoPullPermissionDto>? = null
        var emptyListInfo: EmptyListInfoDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice in the input, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once rather than being treated as an absent
                // key.
                0 -> header = headerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_",
                        "header", reader)
                1 -> permissions = permissionsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("permissions", "permissions", reader)
                2 -> emptyListInfo = emptyListInfoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("emptyListInfo", "empty_list_info", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"header":{...},"permissions":[]} with no empty_list_info reaches this
        // point with emptyListInfo still null and throws a missing-property error. An empty
        // permissions list is accepted.
        return Me2MeDebitGetAutoPullResultDto(
                header = header ?: throw Util.missingProperty("header_", "header", reader),
                permissions = permissions ?: throw Util.missingProperty("permissions", "permissions",
                        reader),
                emptyListInfo = emptyListInfo ?: throw Util.missingProperty("emptyListInfo",
                        "empty_list_info", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Me2MeDebitGetAutoPullResultDto?) {
        // The parameter is nullable only because of the JsonAdapter signature. Callers that need
        // to write null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        headerAdapter.toJson(writer, value_.header)
        writer.name("permissions")
        permissionsAdapter.toJson(writer, value_.permissions)
        writer.name("empty_list_info")
        emptyListInfoAdapter.toJson(writer, value_.emptyListInfo)
        writer.endObject()
    }

    /**
     * The buildString argument is only an initial capacity and does not limit the length.
     */
    override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(")
            .append("Me2MeDebitGetAutoPullResultDto").append(')') }
}
