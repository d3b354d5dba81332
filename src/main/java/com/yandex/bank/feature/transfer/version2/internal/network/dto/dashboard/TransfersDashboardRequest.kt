/*
 * Empty request body; its adapter writes it as an empty JSON object.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.dashboard

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class TransfersDashboardRequest
