/*
 * Builds navigation Screens for the phone-confirmation, code-confirmation, change-phone and
 * application-status flows by packing arguments into params objects and handing them to
 * ScreenFactory. Several flags are read from RemoteConfig or YandexBankSdkAdditionalParams at call
 * time, so two calls with the same arguments can produce different params. Fragment creation by
 * class name goes to a factory backed by the injected fragment map. The class also wraps two
 * repository calls: application-status polling and the fetch of follow-up deeplinks after
 * registration. A Parcelable Result, with Bundle helpers that share the key "result", carries the
 * outcome of the flow back to the caller.
 */
package com.yandex.bank.sdk.screens.registration

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.yandex.bank.core.navigation.cicerone.OpenScreenRequirement
import com.yandex.bank.core.navigation.cicerone.Screen
import com.yandex.bank.core.navigation.cicerone.androidx.FragmentScreen
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.feature.deeplink.api.Deeplink
import com.yandex.bank.sdk.api.YandexBankSdkAdditionalParams
import com.yandex.bank.sdk.api.entities.YandexBankProduct
import com.yandex.bank.sdk.api.pro.entities.RegistrationType
import com.yandex.bank.sdk.common.repositiories.applications.poller.PollerConfig
import com.yandex.bank.sdk.rconfig.RemoteConfig
import com.yandex.bank.sdk.screens.changephone.presentation.ChangePhoneStatusScreenParams
import com.yandex.bank.sdk.screens.registration.applicationstatus.presentation.RegistrationApplicationStatusScreenParams
import com.yandex.bank.sdk.screens.registration.codeconfirmation.presentation.CodeConfirmationFinishStrategy
import com.yandex.bank.sdk.screens.registration.codeconfirmation.presentation.CodeConfirmationParams
import com.yandex.bank.sdk.screens.registration.phoneconfirmation.presentation.PhoneConfirmationParams
import com.yandex.bank.sdk.screens.initial.deeplink.DeeplinkUris
import javax.inject.Provider
import kotlinx.parcelize.Parcelize
import com.yandex.bank.core.utils.Logger
import com.yandex.bank.core.navigation.MapFragmentFactory as PlusTrace
import com.yandex.bank.core.navigation.ScreenFragmentFactory
import com.yandex.bank.widgets.common.R.string as StringResources

/**
 * fragmentsMap is not kept as a field; it is used only to build fragmentFactory.
 */
internal class RegistrationFeature(
    private val screenFactory: ScreenFactory,
    private val yandexBankSdkAdditionalParams: YandexBankSdkAdditionalParams,
    private val registrationRepository: RegistrationRepository,
    private val remoteConfig: RemoteConfig,
    private val onboardingRepository: OnboardingRepository,
    private val deeplinkParser: DeeplinkUris,
    fragmentsMap: Map<Class<out Fragment>, @JvmSuppressWildcards Provider<Fragment>>,
) : ScreenFragmentFactory {

    private val fragmentFactory: PlusTrace =
        PlusTrace(fragmentsMap)

    /**
     * The nullable return comes straight from PlusTrace, so callers must handle a class name it
     * cannot create.
     */
    override fun createFragment(className: String): Fragment? = fragmentFactory.createFragment(className)

    /**
     * Exposes most PhoneConfirmationParams fields but always sets showTopUpHeader to false;
     * createInitialPhoneConfirmationScreen is the only builder here that sets it to true.
     */
    fun createPhoneConfirmationScreen(
        product: YandexBankProduct,
        additionalRegistrationParams: Map<String, String> = emptyMap(),
        ongoingOperation: RegistrationType.OngoingOperation = RegistrationType.OngoingOperation.REGISTRATION,
        showAgreement: Boolean = true,
        registrationDeeplink: String?,
    ): FragmentScreen {
        return screenFactory.createPhoneConfirmationScreen(
            PhoneConfirmationParams(
                product = product,
                additionalRegistrationParams = additionalRegistrationParams,
                ongoingOperation = ongoingOperation,
                showTopUpHeader = false,
                showAgreement = showAgreement,
                registrationDeeplink = registrationDeeplink
            )
        )
    }

    /**
     * The general Authorization builder, with every field open to the caller. Its requestKey
     * default is the same string used by the two other authorization builders, so their results
     * arrive under the same key unless it is overridden.
     */
    fun createCodeConfirmationScreen(
        header: CodeConfirmationParams.HeaderText,
        trackId: String,
        headerImage: CodeConfirmationParams.HeaderImage? = null,
        headerSubtitle: Text? = null,
        showLogoutButton: Boolean,
        message: Int? = null,
        finishStrategy: CodeConfirmationFinishStrategy = CodeConfirmationFinishStrategy.None,
        codeAutoFillEnabled: Boolean = true,
        requestKey: String = "request_key_authorization",
        requirements: OpenScreenRequirement,
        avatarSignOutEnabled: Boolean = false,
    ): Screen =
        screenFactory.createCodeConfirmationScreen(
            CodeConfirmationParams.Authorization(
                headerText = header,
                headerSubtitle = headerSubtitle,
                trackId = trackId,
                headerImage = headerImage,
                showLogoutButton = showLogoutButton,
                avatarSignOutEnabled = avatarSignOutEnabled,
                message = message,
                finishStrategy = finishStrategy,
                codeAutoFillEnabled = codeAutoFillEnabled,
                requestKey = requestKey
            ),
            requirements
        )

    /**
     * The deeplinks are passed in the repository's own order, registrationDeeplink before
     * originDeeplink, which differs from this function's parameter order.
     */
    suspend fun getRegistrationNext(
        originDeeplink: String,
        registrationDeeplink: String,
        actionAfterRegistration: String,
    ): kotlin.Result<List<Deeplink>> = onboardingRepository.fetchRegistrationNext(
        registrationDeeplink,
        originDeeplink,
        actionAfterRegistration
    ).run {
        // On failure, the exception is logged and returned as a new failure, so getOrThrow() on
        // the next branch is reached only when there is no exception. Each string is parsed into a
        // Uri and given to parseDeeplink with true, and null results are dropped. For example,
        // three strings with one unrecognised give a success list of two, and an empty data list
        // gives an empty success.
        exceptionOrNull()?.let {
            Logger.error(
                "Exception while getRegistrationNext() in RegistrationApplicationStatusViewModel",
                it
            )
            kotlin.Result.failure(it)
        } ?: kotlin.Result.success(
            getOrThrow().data.mapNotNull { deeplink ->
                Uri.parse(deeplink).let { uri ->
                    deeplinkParser.parseDeeplink(uri, true)
                }
            }
        )
    }

    /**
     * An authorization screen with a logout button, the Initial finish strategy and no open
     * requirements.
     */
    fun createAuthorizationScreen(
        header: CodeConfirmationParams.HeaderText,
        trackId: String,
        requestKey: String = "request_key_authorization",
    ): Screen =
        screenFactory.createCodeConfirmationScreen(
            CodeConfirmationParams.Authorization(
                headerText = header,
                headerSubtitle = null,
                trackId = trackId,
                headerImage = null,
                showLogoutButton = true,
                avatarSignOutEnabled = false,
                message = StringResources.codeConfirmationMessage.takeIf {
                    // The message resource is set only while this remote flag is enabled;
                    // otherwise message is null. The flag is checked on each call.
                    remoteConfig.codeConfirmationMessageFlag().isEnabled()
                },
                finishStrategy = CodeConfirmationFinishStrategy.Initial,
                requestKey = requestKey
            ),
            OpenScreenRequirement.WithoutRequirements
        )

    /**
     * Unlike createAuthorizationScreen, this hides the logout button, omits finishStrategy so the
     * params default applies, and requires WithUid to open.
     */
    fun createAuthorizationWithUidScreen(
        header: CodeConfirmationParams.HeaderText,
        trackId: String,
        headerImage: CodeConfirmationParams.HeaderImage? = null,
        requestKey: String = "request_key_authorization",
    ): Screen = screenFactory.createCodeConfirmationScreen(
        CodeConfirmationParams.Authorization(
            headerText = header,
            headerSubtitle = null,
            trackId = trackId,
            headerImage = headerImage,
            showLogoutButton = false,
            avatarSignOutEnabled = false,
            message = StringResources.codeConfirmationMessage.takeIf {
                // Applies the same flag-dependent message rule as createAuthorizationScreen.
                remoteConfig.codeConfirmationMessageFlag().isEnabled()
            },
            requestKey = requestKey
        ),
        OpenScreenRequirement.WithUid
    )

    /**
     * Passes the call straight through to the repository; the polling behaviour is set entirely by
     * config.
     */
    suspend fun pollApplicationStatus(
        applicationId: String,
        config: PollerConfig,
    ) = registrationRepository.pollApplicationStatus(applicationId, config)

    /**
     * A fixed registration entry point: the top-up header is shown, there are no extra
     * registration params, and showAgreement keeps the params default.
     */
    fun createInitialPhoneConfirmationScreen(
        product: YandexBankProduct,
        registrationDeeplink: String?,
    ): Screen {
        return screenFactory.createPhoneConfirmationScreen(
            PhoneConfirmationParams(
                product = product,
                additionalRegistrationParams = emptyMap(),
                ongoingOperation = RegistrationType.OngoingOperation.REGISTRATION,
                showTopUpHeader = true,
                registrationDeeplink = registrationDeeplink
            )
        )
    }

    fun createChangePhoneScreen(
        applicationId: String,
        forceNavigateToInitialViewModelOnResult: Boolean,
    ): Screen {
        // isChallengeEnabled() is read twice and drives two fields in opposite directions. When it
        // is enabled, the challenge argument is true and headerImage is null. When it is disabled,
        // the argument is false and a CloseButton header is used.
        return screenFactory.createCodeConfirmationScreen(
            CodeConfirmationParams.ChangePhone(
                applicationId = applicationId,
                addChallengeArgumentToStatusEndpoints = yandexBankSdkAdditionalParams.isChallengeEnabled(),
                forceNavigateToInitialViewModelOnResult = forceNavigateToInitialViewModelOnResult,
                headerImage = CodeConfirmationParams.HeaderImage.CloseButton
                    .takeIf { !yandexBankSdkAdditionalParams.isChallengeEnabled() }
            ),
            OpenScreenRequirement.WithUid
        )
    }

    fun createChangePhoneStatusScreen(
        applicationId: String,
        forceInitialScreenOnResult: Boolean = true,
        showStatus: ChangePhoneStatusScreenParams.Status,
    ): Screen {
        // shouldUpdateStatusWithChallenge follows the same challenge flag as
        // createChangePhoneScreen, so both halves of the change-phone flow agree.
        return screenFactory.createChangePhoneStatusScreen(
            ChangePhoneStatusScreenParams(
                applicationId = applicationId,
                forceInitialScreenOnResult = forceInitialScreenOnResult,
                shouldUpdateStatusWithChallenge = yandexBankSdkAdditionalParams.isChallengeEnabled(),
                status = showStatus
            )
        )
    }

    /**
     * Application-status screen in polling mode, keyed by applicationId; the registration deeplink
     * may be null here.
     */
    fun createStatusPollingScreen(
        product: YandexBankProduct,
        applicationId: String,
        ongoingOperation: RegistrationType.OngoingOperation,
        registrationDeeplink: String?,
    ): Screen = screenFactory.createApplicationStatusScreen(
        RegistrationApplicationStatusScreenParams.StatusPolling(
            applicationId = applicationId,
            type = ongoingOperation,
            product = product,
            registrationDeeplink = registrationDeeplink
        )
    )

    /**
     * The same status screen in open-product mode, which has no applicationId but takes extra
     * params and a non-null registration deeplink.
     */
    fun createOpenProductScreen(
        product: YandexBankProduct,
        additionalParams: Map<String, String>,
        registrationDeeplink: String,
    ): Screen = screenFactory.createApplicationStatusScreen(
        RegistrationApplicationStatusScreenParams.OpenProduct(
            product = product,
            additionalParams = additionalParams,
            registrationDeeplink = registrationDeeplink
        )
    )

    /**
     * Outcomes placed in result Bundles: a cancel, or the verification token produced by a
     * completed confirmation.
     */
    sealed class Result : Parcelable {
        @Parcelize
        data object Cancel : Result()

        @Parcelize
        data class VerificationToken(val verificationToken: String) : Result()
    }

    companion object {
        /**
         * Both builders and parseResult depend on the key "result"; renaming it in only one place
         * would make parseResult return null.
         */
        fun cancelResult(): Bundle = Bundle().apply {
            putParcelable("result", Result.Cancel)
        }

        fun verificationTokenResult(verificationToken: String): Bundle = Bundle().apply {
            putParcelable("result", Result.VerificationToken(verificationToken))
        }

        /**
         * Returns null when the bundle has no entry under "result".
         */
        fun parseResult(bundle: Bundle): Result? {
            return bundle.getParcelable("result")
        }
    }
}
