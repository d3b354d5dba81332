/*
 * Describes a parcelable result that carries a master account, an optional client token, a login
 * action and optional follow-up data. A factory builds the default implementation and reads
 * results back out of a Bundle. toBundle stores the result under KEY_DOMIK_RESULT, and fromBundle
 * and fromBundleOrNull read from that same key, so both sides depend on it.
 */
package com.yandex.passport.internal.ui.domik

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.yandex.passport.api.LoginAction
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.network.response.PaymentAuthArguments
import java.util.EnumSet

/**
 * Parcelable result that is stored in a [Bundle] under the "domik-result" key.
 */
interface DomikResult : Parcelable {
    val masterAccount: MasterAccount
    val clientToken: ClientToken?
    val loginAction: LoginAction
    val additionalActionResponse: String?
    val paymentAuthArguments: PaymentAuthArguments?
    val skipFinishRegistrationActivities: EnumSet<SkipStage>

    fun toBundle(): Bundle = bundleOf(KEY_DOMIK_RESULT to this)

    companion object Factory {
        private const val KEY_DOMIK_RESULT: String = "domik-result"

        // @JvmOverloads gives Java callers overloads that leave out the trailing payment and
        // skip-stage arguments. The skip stages default to an empty set.
        @JvmOverloads
        fun create(
            masterAccount: MasterAccount,
            clientToken: ClientToken?,
            loginAction: LoginAction,
            paymentAuthRequiredArguments: PaymentAuthArguments? = null,
            skipFinishRegistrationActivities: EnumSet<SkipStage> = EnumSet.noneOf(SkipStage::class.java)
        ): DomikResult {
            // The constructor default applies here, so results built through create carry a null
            // additionalActionResponse.
            return DomikResultImpl(
                masterAccount,
                clientToken,
                loginAction,
                paymentAuthRequiredArguments,
                skipFinishRegistrationActivities = skipFinishRegistrationActivities
            )
        }

        fun fromBundle(bundle: Bundle): DomikResult {
            // Throws IllegalStateException when the key is missing. Callers that can handle an
            // absent result use fromBundleOrNull.
            return fromBundleOrNull(bundle) ?: error("no domik-result in the bundle")
        }

        fun fromBundleOrNull(bundle: Bundle): DomikResult? {
            return bundle.getParcelable(KEY_DOMIK_RESULT)
        }
    }
}
