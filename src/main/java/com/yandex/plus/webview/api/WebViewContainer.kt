/*
 * Hosts a WebView inside a ConstraintLayout. The init block inflates the container layout into
 * this view. The webView property then resolves the R.id.web_view child through a LazyView
 * delegate.
 */
package com.yandex.plus.webview.api

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout

import views.LazyView
import views.ViewBindingException
import views.inflate

internal class WebViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    val webView: WebView by LazyView { property ->
        try {
            // If that child is another view type, the cast fails and is rethrown as
            // ViewBindingException, carrying the delegated property.
            findViewById<View>(R.id.web_view) as WebView
        } catch (e: ClassCastException) {
            throw ViewBindingException(property, e)
        }
    }

    init {
        inflate(R.layout.web_view_container)
    }
}
