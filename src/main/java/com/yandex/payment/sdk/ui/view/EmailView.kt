/*
 * An email input view that re-validates its text after every edit and whenever the field loses
 * focus, and keeps the last valid address in a private field. Typing validates without showing
 * errors, while losing focus validates and shows them. Both paths reset the stored address first
 * and call the finish-editing callback at the end. setValidator must be called before non-blank
 * text is validated, since the validator is lateinit.
 */
package com.yandex.payment.sdk.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.EmailLayoutBinding
import resources.StringResources
import validation.EmailInput
import validation.EmailValidationContext
import validation.EmailValidator

internal class EmailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = EmailLayoutBinding.inflate(LayoutInflater.from(context), this)

    // Last accepted email; null while the input is empty or invalid.
    private var currentEmail: String? = null

    var email: String?
        get() = currentEmail
        set(value) {
            currentEmail = value
            // setText triggers the text watcher, which re-validates and may reset currentEmail to
            // null if the value fails validation.
            binding.inputLayout.editText?.setText(value)
        }

    private lateinit var validator: EmailValidator<EmailValidationContext.Default>

    private var callback: () -> Unit = {}

    var onFocusChanged: (Boolean) -> Unit = {}

    init {
        orientation = VERTICAL
        binding.inputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Passing false updates currentEmail without showing an error, so errors appear
                // only on focus loss or an explicit call.
                validateEmail(false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        binding.inputLayout.editText?.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            onFocusChanged(hasFocus)
            if (!hasFocus) {
                validateEmail()
            }
        }
    }

    /**
     * True only after a non-blank value passed the validator.
     */
    fun hasEmail(): Boolean = !currentEmail.isNullOrBlank()

    fun setCallback(onEmailFinishEditing: () -> Unit) {
        callback = onEmailFinishEditing
    }

    fun setValidator(emailValidator: EmailValidator<EmailValidationContext.Default>) {
        validator = emailValidator
    }

    fun validateEmail(showError: Boolean = true) {
        // Resetting first means empty, blank or failing input all leave currentEmail null; for
        // example, "  " skips the validator entirely.
        currentEmail = null
        binding.inputLayout.isErrorEnabled = false
        binding.inputLayout.error = null
        val emailValue = binding.inputLayout.editText?.text?.toString().orEmpty()
        if (emailValue.isNotBlank()) {
            val error = validator.validate(EmailInput(emailValue))
            if (error != null) {
                if (showError) {
                    binding.inputLayout.isErrorEnabled = true
                    // Falls back to the default string resource when the error has no message.
                    binding.inputLayout.error = error.errorMessage ?: resources.getString(StringResources.defaultError)
                }
            } else {
                currentEmail = emailValue
            }
        }
        // Runs on every validation, including each text change, whatever the outcome.
        callback()
    }
}
