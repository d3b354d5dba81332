// Stand-in for the sign-in SDK's graph of the "set the current account" confirmation screen, missing from this
// checkout: made from the screen's module (the screen and its extras).
package com.yandex.passport.internal.ui.challenge.changecurrent

import android.os.Bundle
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.challenge.ChallengeViewModel

internal class SetCurrentAccountModule(val activity: SetCurrentAccountActivity, val extras: Bundle)

internal class SetCurrentAccountComponent(val module: SetCurrentAccountModule)

internal fun PassportProcessGlobalComponent.createSetCurrentAccountActivityComponent(module: SetCurrentAccountModule) =
    SetCurrentAccountComponent(module)

/** The confirmation of the account to make current (ChallengeViewModel's). */
internal class SetCurrentAccountViewModel : ChallengeViewModel()
