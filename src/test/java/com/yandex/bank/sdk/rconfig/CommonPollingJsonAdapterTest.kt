/*
 * Reads one JSON object through CommonPollingJsonAdapter and checks what each timeout getter
 * returns: an integer string, a plain number, a fractional string and a nested object, all in one
 * read.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonReader
import com.yandex.bank.sdk.rconfig.adapters.CommonPollingJsonAdapter
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The remote config's polling timeouts: integer values are read, anything else falls back to the defaults. */
class CommonPollingJsonAdapterTest {

    private fun read(json: String) = CommonPollingJsonAdapter.fromJson(JsonReader.of(Buffer().writeUtf8(json)))

    @Test
    fun integerStringsAndNumbersAreReadOtherValuesKeepTheDefaults() {
        val configs = read(
            """{"transfer_status_timeout_ms":"20000","qr_payment_timeout_ms":5000,""" +
                """"bank_check_interval_ms":"1.5","card_limit_timeout_ms":{"ms":1}}"""
        )

        assertEquals(20_000, configs.getTransferStatusTimeoutMs())
        assertEquals(5_000, configs.getQrPaymentTimeoutMs())
        // The fractional string "1.5" is not taken, so the expected 1,000 is the interval's
        // default; the object under card_limit_timeout_ms likewise leaves the expected 60,000.
        assertEquals(1_000, configs.getBankCheckIntervalMs())
        assertEquals(60_000, configs.getCardLimitTimeoutMs())
    }
}
