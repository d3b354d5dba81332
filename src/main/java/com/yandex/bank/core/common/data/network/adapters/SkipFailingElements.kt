/*
 * Moshi qualifier kept at runtime that can be placed on fields and parameters.
 */
package com.yandex.bank.core.common.data.network.adapters

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER
)
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipFailingElements
