/*
 * Page payload for a me2me debit result: header, bank info, title and description, all non-null,
 * so a response missing any of them cannot be decoded.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.transfer.utils.domain.dto.BankDto
import com.yandex.bank.core.transfer.utils.domain.dto.PageHeaderDto

@JsonClass(generateAdapter = true)
data class Me2MeDebitResultPageDto(
    @Json(name = "header")
    val header: PageHeaderDto,
    @Json(name = "bank_info")
    val bankInfo: BankDto,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String
)
