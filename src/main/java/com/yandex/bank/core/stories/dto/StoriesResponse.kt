/*
 * Stories payload decoded by Moshi: a story list, a legal agreement and an after-last-story action
 * string, each nullable when absent.
 */
package com.yandex.bank.core.stories.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoriesResponse(
    @Json(name = "stories")
    val storyItemsList: List<StoryItem>?,
    @Json(name = "legal_agreement")
    val legalAgreement: LegalAgreement?,
    @Json(name = "action_after_last_story")
    val actionAfterLast: String?
)
