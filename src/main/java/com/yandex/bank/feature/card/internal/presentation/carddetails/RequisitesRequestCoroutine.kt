/*
 * Passes the request id, title, body and log tag straight to the model's repository
 * fetchRequisites and returns its Result unchanged, without touching view model state.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.RequestResult
import com.yandex.bank.feature.card.internal.presentation.carddetails.RequisitesData

internal suspend fun requisitesRequestCoroutine(
    model: CardDetailsViewModel,
    requestId: String,
    title: String,
    body: String,
    logTag: String,
): Result<RequestResult<RequisitesData>> = model.repository.fetchRequisites(
    requestId = requestId,
    title = title,
    body = body,
    logTag = logTag
)
