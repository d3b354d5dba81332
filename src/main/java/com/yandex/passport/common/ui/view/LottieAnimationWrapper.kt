/*
 * Builds a LottieAnimationViewBuilder through ViewCreator using a context wrapped in themeRes. It
 * then sets the id, attaches the view to the receiver when the receiver is a ViewAttachable, and
 * finally runs init on it.
 */
package com.yandex.passport.common.ui.view

import androidx.annotation.AttrRes
import androidx.annotation.Keep
import androidx.annotation.StyleRes
import com.airbnb.lottie.LottieAnimationView
import ui.ContextProvider
import views.ThemeWrapper
import views.ViewAttachable

@Keep
fun ContextProvider.lottieProgressBar(
    id: Int,
    @StyleRes themeRes: Int,
    @AttrRes styleAttr: Int,
    @StyleRes styleRes: Int,
    init: LottieAnimationViewBuilder.() -> Unit
): LottieAnimationView = ViewCreator.createTypedView<LottieAnimationViewBuilder>(
    ThemeWrapper.wrap(ctx, themeRes),
    styleAttr,
    styleRes
).apply {
    // Passing -1 leaves the view's id unchanged.
    if (id != -1) this.id = id

    (this@lottieProgressBar as? ViewAttachable)?.attach(this)
    // init runs last, so its settings override the id set above.
    init.invoke(this)
}
