// Stand-in for the sign-in SDK's kind of logout (com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour),
// missing from this checkout: only the kind the files name; it travels in the extras by name.
package com.yandex.passport.internal.ui.challenge.logout

import android.os.Bundle

enum class LogoutBehaviour {
    DROP_CLIENT_TOKEN;

    fun toBundle(): Bundle = Bundle().apply { putString(KEY, name) }

    companion object {
        private const val KEY = "passport-logout-behaviour"

        @JvmStatic
        fun fromBundle(bundle: Bundle): LogoutBehaviour? =
            bundle.getString(KEY)?.let { name -> values().firstOrNull { it.name == name } }
    }
}
