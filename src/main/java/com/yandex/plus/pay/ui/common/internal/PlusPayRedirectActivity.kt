package com.yandex.plus.pay.ui.common.internal

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Activity that finishes itself right after creation.
 */
class PlusPayRedirectActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishes before any content is set, so nothing is shown.
        finish()
    }

}
