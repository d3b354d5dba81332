/*
 * Moshi qualifier that marks a string holding raw JSON, kept at runtime so Moshi can see it
 * through reflection.
 */
package com.yandex.bank.core.common.data.network.adapters

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER
)
@Retention(AnnotationRetention.RUNTIME)
annotation class RawJsonString
