/*
 * Holds two host strings, bound by Moshi to the JSON keys regular and pci_dss.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class HostsWithPciDss(
    @Json(name = "regular")
    val regular: String,
    @Json(name = "pci_dss")
    val pciDss: String
)
