// Stand-in for the newer sign-in SDK's router screen (com.yandex.passport.internal.ui.router.GlobalRouterActivity),
// missing from this checkout: the sign-in router of this project is the older SDK copy's built RouterActivity, which
// the login intent opens with the same settings (environment, theme, preselected account, login hint). The newer
// copy's track authorization screen asks it in that RouterActivity's form (createIntentWithProperties, a builder of
// default properties, an intent without properties that the router fills with its defaults).
package com.yandex.passport.internal.ui.router

import android.content.Context
import android.content.Intent
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.Filter
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.social.authenticators.StrannikScreens

object GlobalRouterActivity {
    @JvmStatic
    fun createLoginIntent(context: Context, loginProperties: LoginProperties): Intent =
        com.yandex.strannik.internal.ui.router.RouterActivity.createIntentWithProperties(
            context, StrannikScreens.loginProperties(context, loginProperties)
        )

    @JvmStatic
    fun createIntentWithProperties(context: Context, loginProperties: LoginProperties): Intent =
        createLoginIntent(context, loginProperties)

    @JvmStatic
    fun createIntent(context: Context): Intent =
        com.yandex.strannik.internal.ui.router.RouterActivity.createIntent(context)

    /** The router's default properties (its accounts in the default environment, as the older copy's router has them). */
    @JvmStatic
    fun createLoginPropertiesBuilder(): LoginProperties.Builder =
        LoginProperties.Builder().setFilter(Filter(Environment.PRODUCTION, null))
}
