package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Pairs an experiment payload of any type T, read from "data", with its apply type, read from
 * "type". Both keys are required.
 */
@JsonClass(generateAdapter = true)
data class CommonExperiment<out T>(
    @field:Json(name = "data") val data: T,
    @field:Json(name = "type") val applyType: ExperimentApplyType
)
