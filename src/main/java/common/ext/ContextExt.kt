package common.ext

import android.content.Context
import android.widget.TextView
import app.location.ui.Subscribable
import app.location.ui.TextViewBinder

private var appContext: Context? = null

/** Remembers the application context, the one localized() answers with. */
fun Context.initContext() {
    if (appContext == null) {
        appContext = applicationContext
    }
}

/** The context whose resources give the app's texts: the application's once initContext ran, else this one. */
fun Context.localized(): Context = appContext ?: this

/** The text of the view each time it changes. */
fun TextView.textChanges(): Subscribable<CharSequence> = Subscribable { listener ->
    TextViewBinder(this).watch { text -> listener.invoke(text) }
}
