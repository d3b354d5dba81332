// Stand-in for the bank SDK's DivKit data parsing (the DivKit renderer is the maker's and not in this
// checkout): a layout the server sent (its card JSON) as the DivData the bank's DivKit view takes;
// no card, no layout.
package com.yandex.bank.feature.divkit.api.dto

import com.yandex.div2.DivData

fun DivDataDto.toDivData(): DivData? = card?.let { DivData(it) }
