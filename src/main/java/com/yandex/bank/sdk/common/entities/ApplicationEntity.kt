/*
 * Holds one application's id, status, agreement text and form map, with value equality over all
 * four fields, so equal contents compare and hash alike.
 */
package com.yandex.bank.sdk.common.entities

class ApplicationEntity(
    val applicationId: String,
    val status: ApplicationStatus,
    val agreement: String,
    val form: Map<String, Any>
) {

    enum class ApplicationStatus {
        CREATED, PROCESSING
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationEntity) return false

        if (applicationId != other.applicationId) return false
        if (status != other.status) return false
        if (agreement != other.agreement) return false
        if (form != other.form) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes fields in the same order that equals checks them, multiplying by 31 at each step;
        // the form map's hash depends only on its entries.
        var result = applicationId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + agreement.hashCode()
        result = 31 * result + form.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApplicationEntity(applicationId=$applicationId, status=$status, agreement=$agreement, form=$form)"
    }
}
