// Stand-in for the bank SDK's fragment-argument helpers (missing from this checkout; named
// fragmentargs.* and arguments.fragmentArgs by their callers): a screen's parameters, transition
// policy and opening requirement are kept in the fragment's arguments Bundle and read back from it.
package com.yandex.bank.core.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.yandex.bank.core.navigation.cicerone.OpenScreenRequirement
import com.yandex.bank.core.navigation.cicerone.androidx.TransitionPolicyType
import kotlin.properties.ReadOnlyProperty

private const val KEY_SCREEN_PARAMS = "bank_screen_params"
private const val KEY_TRANSITION_POLICY = "bank_transition_policy"
private const val KEY_REQUIREMENT = "bank_open_screen_requirement"

private fun Fragment.argumentsOrNew(): Bundle = arguments ?: Bundle().also { arguments = it }

fun Fragment.setScreenParams(params: ScreenParams?) {
    argumentsOrNew().putParcelable(KEY_SCREEN_PARAMS, params)
}

fun Fragment.setTransitionPolicy(policy: TransitionPolicyType) {
    argumentsOrNew().putString(KEY_TRANSITION_POLICY, policy.name)
}

val Fragment.transitionPolicy: TransitionPolicyType
    get() = arguments?.getString(KEY_TRANSITION_POLICY)?.let(TransitionPolicyType::valueOf)
        ?: TransitionPolicyType.DEFAULT

var Fragment.requirement: OpenScreenRequirement?
    get() = arguments?.getParcelable(KEY_REQUIREMENT)
    set(value) {
        argumentsOrNew().putParcelable(KEY_REQUIREMENT, value)
    }

@Suppress("DEPRECATION")
fun <T : Parcelable> Fragment.screenParams(): T? = arguments?.getParcelable<Parcelable>(KEY_SCREEN_PARAMS) as T?

/** The screen's parameters as set by [setScreenParams]; reading them before they are set throws. */
fun <T : Parcelable> fragmentArgs(): ReadOnlyProperty<Fragment, T> = ReadOnlyProperty { fragment, property ->
    fragment.screenParams<T>() ?: error("${fragment.javaClass.name} has no screen params for ${property.name}")
}
