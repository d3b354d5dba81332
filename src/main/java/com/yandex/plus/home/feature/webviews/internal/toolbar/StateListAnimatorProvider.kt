/*
 * On each call, loads a StateListAnimator from the toolbar animator resource using the held
 * context.
 */
package com.yandex.plus.home.feature.webviews.internal.toolbar

import android.animation.AnimatorInflater
import android.animation.StateListAnimator
import android.content.Context

import uiresources.Animators

internal class StateListAnimatorProvider(
    private val context: Context
) : () -> StateListAnimator {

    override fun invoke(): StateListAnimator {
        return AnimatorInflater.loadStateListAnimator(context, Animators.toolbar_state_list_animator)
    }
}
