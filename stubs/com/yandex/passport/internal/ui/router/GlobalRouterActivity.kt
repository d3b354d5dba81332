// Stand-in for the newer sign-in SDK's router screen (com.yandex.passport.internal.ui.router.GlobalRouterActivity),
// missing from this checkout: the sign-in router of this project is the older SDK copy's built RouterActivity, which
// the login intent opens with the same settings (environment, theme, preselected account, login hint).
package com.yandex.passport.internal.ui.router

import android.content.Context
import android.content.Intent
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.social.authenticators.StrannikScreens

object GlobalRouterActivity {
    @JvmStatic
    fun createLoginIntent(context: Context, loginProperties: LoginProperties): Intent =
        com.yandex.strannik.internal.ui.router.RouterActivity.createIntentWithProperties(
            context, StrannikScreens.loginProperties(context, loginProperties)
        )
}
