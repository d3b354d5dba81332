/*
 * Describes one auto-pull screen entry. It holds an agreement sheet item plus the page content
 * shown first and the content shown after success, and all three are required in JSON.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.transfer.version2.internal.network.dto.fpspay.AgreementSheetItemDto

@JsonClass(generateAdapter = true)
internal data class Me2MeDebitAutoPullScreenData(
    @Json(name = "agreement") val agreement: AgreementSheetItemDto,
    @Json(name = "initial_content") val initialContent: Me2MeDebitAutoPullPageContent,
    @Json(name = "success_content") val successContent: Me2MeDebitAutoPullPageContent
)
