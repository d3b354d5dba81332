// Stand-in for the sign-in SDK's base of its screens, missing from this checkout: an AppCompat activity.
package com.yandex.passport.internal.ui

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
