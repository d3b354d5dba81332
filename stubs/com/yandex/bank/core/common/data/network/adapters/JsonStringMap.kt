// Stand-in for the bank SDK's string map payload (missing from this checkout; jsonmap.JsonStringMap and
// payload.JsonStringMap to its callers): a JSON object read into string keys and string values by
// JsonStringMapAdapter.
package com.yandex.bank.core.common.data.network.adapters

data class JsonStringMap(val map: Map<String, String>)
