// Stand-in for the sign-in SDK's base of its screens, missing from this checkout: an AppCompat activity with the
// SDK's reporter of sign-in screen events (set when the activity is created).
package com.yandex.passport.internal.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.yandex.passport.internal.analytics.AuthEventReporter
import com.yandex.passport.internal.di.PassportDi

open class BaseActivity : AppCompatActivity() {
    lateinit var eventReporter: AuthEventReporter

    override fun onCreate(savedInstanceState: Bundle?) {
        eventReporter = PassportDi.getComponent().eventReporter
        super.onCreate(savedInstanceState)
    }
}
