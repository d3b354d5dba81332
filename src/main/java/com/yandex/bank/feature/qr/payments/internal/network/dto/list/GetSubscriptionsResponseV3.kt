/*
 * Top-level subscriptions list response holding a page header, the agreements with their
 * subscriptions, and empty_list_info; all three are required and non-null.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.transfer.utils.domain.dto.EmptyListInfoDto
import com.yandex.bank.core.transfer.utils.domain.dto.PageHeaderDto

@JsonClass(generateAdapter = true)
internal data class GetSubscriptionsResponseV3(
    @Json(name = "header")
    val header: PageHeaderDto,
    @Json(name = "agreements")
    val agreements: List<AgreementDto>,
    @Json(name = "empty_list_info")
    val emptyListInfo: EmptyListInfoDto,
)
