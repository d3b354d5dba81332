/*
 * Holds the page content read from JSON. The bank logo, title, description and button are
 * required. The header and legal text may be null or absent.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.core.common.data.network.dto.ActionButtonDto
import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.core.transfer.utils.domain.dto.PageHeaderDto

@JsonClass(generateAdapter = true)
internal data class Me2MeDebitAutoPullPageContent(

    @Json(name = "header")
    val header: PageHeaderDto?,

    @Json(name = "bank_logo")
    val bankLogo: Themes<String>,

    @Json(name = "title")
    val title: String,

    @Json(name = "description")
    val description: String,

    @Json(name = "button")
    val button: ActionButtonDto,

    @Json(name = "legal")
    val legal: String?,
)
