// Stand-ins for bank SDK server DTOs of this package (missing from this checkout). Their generated
// Moshi adapters (XJsonAdapter.kt beside them in src/main/java) are present and fix the JSON names,
// types, nullability and defaults written here; the enum values are those of the SDK's matching
// entities (ApplicationEntity, ApplicationSubmitCodeResponse, the second-document helper).
package com.yandex.bank.sdk.network.dto.changephone

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePhoneSubmitCodeResponse(
    @Json(name = "submit_status") val status: SubmitStatus,
    @Json(name = "attempts_left") val attemptsLeft: Int?,
) {
    enum class SubmitStatus {
        OK,
        FAILED,
    }
}
