// Stand-in for the bank SDK's DivKit data parsing (the DivKit renderer is the maker's and not in this
// checkout): a layout the server sent (its card JSON) as the DivData the bank's DivKit view takes,
// named by the card's log id; no card, no layout.
package com.yandex.bank.feature.divkit.api.dto

import com.yandex.div2.DivData
import org.json.JSONObject

fun DivDataDto.toDivData(): DivData? = card?.let { DivData(JSONObject(it).optString("log_id")) }
