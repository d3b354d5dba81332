/*
 * Declares the contract for biometric authentication: check whether it can be used, build a
 * BiometricPrompt that routes its outcome to success, cancel or error callbacks, then show that
 * prompt with a crypto object. The prompt passed to showPrompt comes from createPrompt, so
 * createPrompt must run first for the same activity. PromptMode says whether the crypto object is
 * used to encrypt or decrypt. PromptContent supplies the text shown in the dialog, taken from
 * string resources.
 */
package com.yandex.bank.feature.pin.api.entities

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.yandex.bank.core.utils.text.Text
import androidx.biometric.BiometricPrompt.CryptoObject
import com.yandex.bank.widgets.common.R.string as Strings

public interface BiometricHelper {

    public fun isAvailable(): Boolean

    public fun createPrompt(
        activity: FragmentActivity,
        onSuccess: (BiometricPrompt.AuthenticationResult) -> Unit,
        onCancel: () -> Unit,
        onError: (code: Int) -> Unit
    ): BiometricPrompt

    public fun showPrompt(
        fragment: Fragment,
        encryptMode: PromptMode,
        prompt: BiometricPrompt,
        promptContent: PromptContent,
        cryptoObject: CryptoObject,
        onFailure: (ex: Throwable) -> Unit
    )

    public enum class PromptMode {
        Encrypt, Decrypt
    }

    /**
     * Each entry pairs a title with negative button text; Add and Verify differ only in their
     * titles and share the same negative button resource.
     */
    public enum class PromptContent(
        public val title: Text,
        public val negativeButtonText: Text
    ) {
        Add(
            title = Text.fromResource(Strings.biometric_add_title),
            negativeButtonText = Text.fromResource(Strings.biometric_negative_button)
        ),
        Verify(
            title = Text.fromResource(Strings.biometric_verify_title),
            negativeButtonText = Text.fromResource(Strings.biometric_negative_button)
        )
    }
}
