// Stand-ins for the bank SDK's code confirmation screen parameters (missing from this checkout;
// RegistrationFeature opens that screen with them): signing in with the code sent for a track, or
// confirming a phone change; the header the screen shows, and where it goes once the code is right.
package com.yandex.bank.sdk.screens.registration.codeconfirmation.presentation

import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams
import com.yandex.bank.core.utils.text.Text
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

sealed class CodeConfirmationParams : ScreenParams {

    @Parcelize
    data class Authorization(
        val headerText: HeaderText,
        val headerSubtitle: @RawValue Text?,
        val trackId: String,
        val headerImage: HeaderImage?,
        val showLogoutButton: Boolean,
        val avatarSignOutEnabled: Boolean,
        val message: Int?,
        val finishStrategy: CodeConfirmationFinishStrategy = CodeConfirmationFinishStrategy.None,
        val codeAutoFillEnabled: Boolean = true,
        val requestKey: String
    ) : CodeConfirmationParams()

    @Parcelize
    data class ChangePhone(
        val applicationId: String,
        val addChallengeArgumentToStatusEndpoints: Boolean,
        val forceNavigateToInitialViewModelOnResult: Boolean,
        val headerImage: HeaderImage?
    ) : CodeConfirmationParams()

    /** The title above the code field. */
    @Parcelize
    data class HeaderText(val text: @RawValue Text) : Parcelable

    sealed class HeaderImage : Parcelable {

        @Parcelize
        object CloseButton : HeaderImage()
    }
}

/** Where the code confirmation screen goes once the code is accepted. */
sealed class CodeConfirmationFinishStrategy : Parcelable {

    /** It only returns its result to the screen that opened it. */
    @Parcelize
    object None : CodeConfirmationFinishStrategy()

    /** It restarts the SDK from its initial screen. */
    @Parcelize
    object Initial : CodeConfirmationFinishStrategy()
}
