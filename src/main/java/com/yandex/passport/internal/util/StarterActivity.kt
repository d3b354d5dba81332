/*
 * Activity that closes itself as soon as it is created, showing nothing.
 */
package com.yandex.passport.internal.util

import android.app.Activity
import android.os.Bundle

class StarterActivity : Activity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
