// Stand-ins for bank SDK server DTOs of this package (missing from this checkout). Their generated
// Moshi adapters (XJsonAdapter.kt beside them in src/main/java) are present and fix the JSON names,
// types, nullability and defaults written here; the enum values are those of the SDK's matching
// entities (ApplicationEntity, ApplicationSubmitCodeResponse, the second-document helper).
package com.yandex.bank.sdk.network.dto.simplifiedid

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SimplifiedIdApplicationResponse(
    @Json(name = "application_id") val applicationId: String,
    @Json(name = "status") val status: ApplicationStatus,
    @Json(name = "second_documents") val secondDocuments: List<SecondDocument>?,
    @Json(name = "agreement") val agreement: String?,
    @Json(name = "form") val form: SimplifiedIdApplicationForm?,
    @Json(name = "widgets") val widgets: List<SimplifiedIdWidget>?,
) {
    enum class ApplicationStatus {
        CREATED,
        PROCESSING,
    }

    // the second document the user may give besides the passport
    enum class SecondDocument {
        INN,
        SNILS,
    }
}
