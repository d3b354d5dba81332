/*
 * An activity that closes itself as soon as it is created, without showing any content.
 */
package com.yandex.plus.paymentsdk.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

internal class PlusSbpRedirectActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
