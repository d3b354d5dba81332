/*
 * Sets a view's translationY to a fixed value when run.
 */
package app.promocode

import android.view.View

class SetTranslationYRunnable(
        private val view: View, private val translationY: Float): Runnable {
    override fun run() {
        view.translationY = translationY
    }
}
