/*
 * Settings-change body: agreement_id is required, while title, design, goal, should_delete_goal
 * and spendings_lock are nullable. The design key maps to themeId, and spendings_lock maps to
 * locked.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SavingsAccountSettingsRequest(
    @Json(name = "agreement_id")
    val agreementId: String,
    @Json(name = "title")
    val title: String?,
    @Json(name = "design")
    val themeId: String?,
    @Json(name = "goal")
    val goal: SavingsAccountGoalDto?,
    @Json(name = "should_delete_goal")
    val shouldDeleteGoal: Boolean?,
    @Json(name = "spendings_lock")
    val locked: Boolean?,
)
