/*
 * Transition style a FragmentScreen passes to its fragment, parcelled by name.
 */
package com.yandex.bank.core.navigation.cicerone.androidx

public enum class TransitionPolicyType {
    DEFAULT,
    POPUP,
    BOTTOM_UP,
    NONE
}
