// Stand-in for the payment SDK's missing e-mail validation (imported as validation.*): a validator checks the typed
// address and returns the error, or null when the address is accepted.
package validation

data class EmailInput(val value: String)

sealed class EmailValidationContext {
    object Default : EmailValidationContext()
}

data class ValidationError(val errorMessage: String?)

interface EmailValidator<C : EmailValidationContext> {
    fun validate(input: EmailInput): ValidationError?
}
