// Stand-in for the sign-in SDK's sign-in interaction of a screen, missing from this checkout. The sign-in
// server is not part of this project; the compiled code only creates it and registers it with its view model.
package com.yandex.passport.internal.interaction

import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.helper.LoginHelper
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.EventError

class AuthInteractor(
    val loginHelper: LoginHelper,
    val errorMapper: ErrorMapper,
    val onSuccess: (AuthAccount) -> Unit,
    val onError: (EventError) -> Unit
) : Interaction()
