/*
 * Describes an application status screen: a Status value, title and description texts, an optional
 * support link, an action deeplink, a themed image and buttons, all compared field by field.
 * DEFAULT is an UNKNOWN status with empty texts, no support link and an empty button list.
 */
package com.yandex.bank.sdk.common.entities

import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.feature.deeplink.api.Deeplink

class ApplicationStatusEntity(
    val status: Status,
    val title: Text,
    val description: Text,
    val supportUrl: String?,
    val action: Deeplink? = null,
    val image: Themes<String>? = null,
    val buttons: List<ApplicationButtonEntity>? = null
) {

    /**
     * networkStatus holds each constant's wire string, equal to its name; terminated is true only
     * for FAILED and SUCCESS, so UNKNOWN and PROCESSING are the non-final states.
     */
    enum class Status(val networkStatus: String, val terminated: Boolean) {
        UNKNOWN("UNKNOWN", terminated = false),
        PROCESSING("PROCESSING", terminated = false),
        FAILED("FAILED", terminated = true),
        SUCCESS("SUCCESS", terminated = true)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationStatusEntity) return false

        if (status != other.status) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (supportUrl != other.supportUrl) return false
        if (action != other.action) return false
        if (image != other.image) return false
        if (buttons != other.buttons) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0 at their step. An empty buttons list, as in DEFAULT, and a null list
        // are still unequal under equals.
        var result = status.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (supportUrl?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (buttons?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApplicationStatusEntity(status=$status, title=$title, description=$description, " +
                "supportUrl=$supportUrl, action=$action, image=$image, buttons=$buttons)"
    }

    companion object {
        @JvmField
        val DEFAULT = ApplicationStatusEntity(
            status = Status.UNKNOWN,
            title = Text.Empty,
            description = Text.Empty,
            supportUrl = null,
            buttons = emptyList()
        )
    }
}
