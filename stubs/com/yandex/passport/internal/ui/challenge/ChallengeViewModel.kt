// Stand-in for the sign-in SDK's view model of an account confirmation screen, missing from this checkout. The
// confirmation page (password or code) is the sign-in service's and is not rebuilt: an account stored on this
// device passes, an unknown one does not.
package com.yandex.passport.internal.ui.challenge

import androidx.lifecycle.ViewModel
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.Uid

open class ChallengeViewModel : ViewModel() {
    open suspend fun challenge(uid: Uid): Boolean =
        PassportDi.getPassportProcessGlobalComponent().accountsRetriever.retrieve().getMasterAccount(uid) != null
}
