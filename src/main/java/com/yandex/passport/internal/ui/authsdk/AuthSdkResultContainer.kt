/*
 * Holds the outcome of a finished auth SDK login so it can be parceled between components. It
 * stores the login result, the account uid, the client id, an optional JWT and a merged list of
 * scope codes. create builds it from the already granted and newly requested scope lists.
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.yandex.passport.internal.ui.authsdk

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.entities.JwtToken
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.response.ExternalApplicationPermissionsResult
import com.yandex.passport.internal.network.response.LoginSdkResult

class AuthSdkResultContainer(
    val result: LoginSdkResult,
    val uid: Uid,
    val clientId: String,
    val jwtToken: JwtToken?,
    val scopeCodes: ArrayList<String>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable writes the class name before the data, so reading needs a class loader,
        // which createFromParcel supplies.
        out.writeParcelable(result, flags)
        // Uid is written inline without a class name, so the reader must call Uid.CREATOR directly
        // at the same position.
        uid.writeToParcel(out, flags)
        out.writeString(clientId)
        // A 0/1 flag comes before the optional token, matching the check in createFromParcel.
        jwtToken.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        out.writeStringList(scopeCodes)
    }

    companion object Factory {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthSdkResultContainer> = object : Parcelable.Creator<AuthSdkResultContainer> {
            override fun createFromParcel(inParcel: Parcel): AuthSdkResultContainer {
                return AuthSdkResultContainer(
                    result = inParcel.readParcelable<LoginSdkResult>(AuthSdkResultContainer::class.java.classLoader)!!,
                    uid = Uid.CREATOR.createFromParcel(inParcel),
                    clientId = inParcel.readString()!!,
                    jwtToken = if (inParcel.readInt() == 0) null else JwtToken.CREATOR.createFromParcel(inParcel),
                    scopeCodes = inParcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<AuthSdkResultContainer?> {
                return arrayOfNulls(size)
            }
        }

        fun create(
            result: LoginSdkResult,
            uid: Uid,
            clientId: String,
            jwtToken: JwtToken?,
            alreadyGrantedScopes: List<ExternalApplicationPermissionsResult.Scope>,
            requestedScopes: List<ExternalApplicationPermissionsResult.Scope>,
        ): AuthSdkResultContainer {
            // Granted codes come first, and distinct keeps the first occurrence of each. For
            // example, granted [a, b] plus requested [b, c] gives [a, b, c].
            val totalScopes = alreadyGrantedScopes.toScopeCodes() +
                    requestedScopes.toScopeCodes()
            return AuthSdkResultContainer(
                result = result,
                uid = uid,
                clientId = clientId,
                jwtToken = jwtToken,
                scopeCodes = ArrayList(totalScopes.distinct())
            )
        }
    }
}
