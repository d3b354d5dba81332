/*
 * Open base type for a command outcome, with a Success that carries signatures and an Error that
 * carries a string.
 */
package com.yandex.mobile.drive.rent.bluetooth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class CommandResult {

    @JsonClass(generateAdapter = true)
    class Success(
        @Json val signatures: Signatures? = null,
    ) : CommandResult()

    @JsonClass(generateAdapter = true)
    class Error(
        @Json val error: String? = null,
    ) : CommandResult()

    companion object {

        /**
         * Shared Error instances that name three fixed error strings.
         */
        val off = Error("off")
        val restricted = Error("restricted")
        val unsupported = Error("unsupported")
    }

}
