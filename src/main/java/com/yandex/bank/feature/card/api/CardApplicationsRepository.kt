/*
 * Card application contract: a token from generateIdempotencyToken goes to createApplication, and
 * the applicationId it returns then drives submitApplication, fetchApplicationState and
 * observeApplication. The observed flow may emit null.
 */
package com.yandex.bank.feature.card.api

import kotlinx.coroutines.flow.Flow

interface CardApplicationsRepository {

    suspend fun generateIdempotencyToken(): String

    suspend fun createApplication(idempotencyToken: String): Result<CreateApplicationResponse>

    suspend fun submitApplication(applicationId: String): CardIssueResult

    suspend fun fetchApplicationState(applicationId: String)

    fun observeApplication(applicationId: String): Flow<ApplicationState?>

    enum class CardIssueResult {
        SUCCESS, FAIL
    }

    data class CreateApplicationResponse(val applicationId: String, val agreement: String)

}
