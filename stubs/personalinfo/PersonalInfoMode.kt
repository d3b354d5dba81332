// Stand-in for the payment SDK's missing PersonalInfoMode: when the payment form asks the payer
// for name, phone and e-mail (see PersonalInfoConfig / PersonalInfoVisibility).
package personalinfo

enum class PersonalInfoMode {
    HIDE,
    SHOW,
    SHOW_IF_NOT_AUTHORIZED,
    SHOW_IF_HAS_NO_EMAIL,
}
