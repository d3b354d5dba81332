// Stand-in for the sign-in SDK's graph of the logout confirmation screen, missing from this checkout: made from the
// screen's module (the screen and its extras); the view model keeps how the account is to be logged out.
package com.yandex.passport.internal.ui.challenge.logout

import android.os.Bundle
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.challenge.ChallengeViewModel

internal class LogoutModule(val activity: LogoutActivity, val extras: Bundle)

internal class LogoutComponent(val module: LogoutModule)

internal fun PassportProcessGlobalComponent.createLogoutActivityComponent(module: LogoutModule) = LogoutComponent(module)

/** The confirmation of the account to log out (ChallengeViewModel's), with how it is to be logged out. */
internal class LogoutViewModel : ChallengeViewModel() {
    private var chosen: LogoutBehaviour = LogoutBehaviour.DROP_CLIENT_TOKEN

    val behaviour: LogoutBehaviour get() = chosen

    fun setBehaviour(behaviour: LogoutBehaviour) {
        chosen = behaviour
    }
}
