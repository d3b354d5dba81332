/*
 * Fetches a client application's permission request for one account and chooses the next step from
 * the outcome. advance resolves a suggested language and queries the backend with the request data
 * from presenter.properties. On success it moves to WaitingAcceptState. An invalid master token
 * sends the flow back to account selection, and network, parsing and failed-response errors go to
 * the presenter and end the chain with null.
 */
package com.yandex.passport.internal.ui.authsdk

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.common.exception.NullValueException
import com.yandex.passport.data.exceptions.FailedResponseException
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.network.SuggestedLanguageResolver
import com.yandex.passport.internal.report.reporters.ReportPlace
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import java.io.IOException
import org.json.JSONException

class LoadPermissionsState(private val masterAccount: MasterAccount) : BaseState(), Parcelable {

    override fun getMasterAccount(): MasterAccount {
        return masterAccount
    }

    /**
     * Exceptions other than the four caught types propagate to the caller.
     */
    override fun advance(presenter: AuthSdkPresenter): BaseState? {
        return try {
            val language = SuggestedLanguageResolver.resolve(
                presenter.suggestedLanguageUseCase,
                SuggestedLanguageUseCase.Params(masterAccount.uid.environment, null)
            )
            val res = presenter.getBackendClient().getExternalApplicationPermissions(
                masterAccount.masterToken,
                presenter.properties.clientId,
                presenter.properties.scopes,
                language,
                presenter.properties.responseType,
                presenter.properties.callerFingerprint,
                presenter.properties.callerAppId,
                presenter.properties.getDecodedTurboAppIdentifier()
            )
            WaitingAcceptState(res, masterAccount)
        } catch (e: NullValueException) {
            presenter.reporter.reportInvalidToken(masterAccount, ReportPlace.AUTH_SDK_NATIVE)
            presenter.onTokenInvalidated(masterAccount.uid)
            WaitingAccountState(masterAccount.uid, true)
        } catch (e: IOException) {
            presenter.onError(e, masterAccount)
            null
        } catch (e: JSONException) {
            presenter.onError(e, masterAccount)
            null
        } catch (e: FailedResponseException) {
            presenter.onError(e, masterAccount)
            null
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the account is parceled; the presenter is passed to advance on each call and is not
        // stored in the state.
        out.writeParcelable(masterAccount, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoadPermissionsState> = object : Parcelable.Creator<LoadPermissionsState> {
            override fun createFromParcel(inParcel: Parcel): LoadPermissionsState {
                return LoadPermissionsState(
                    inParcel.readParcelable<MasterAccount>(LoadPermissionsState::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<LoadPermissionsState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
