// Stand-in for the newer sign-in SDK's notice screen base (com.yandex.passport.internal.ui.base.BaseAuthActivity),
// missing from this checkout; the same screen as the older SDK copy's BaseNotificationActivity: a small card with
// the account's avatar, a title, a subtitle, a message and an action button (its layout), shown in the theme the
// screen gives. A tap outside the card or Back dismisses it (onRestoreClicked); the screens fill in the card.
package com.yandex.passport.internal.ui.base

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.yandex.passport.R
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.analytics.AuthEventReporter
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.ui.util.ThemeUtils

abstract class BaseAuthActivity : AppCompatActivity() {

    protected val eventReporter: AuthEventReporter by lazy { PassportDi.getComponent().eventReporter }

    private lateinit var dialogContent: View
    private lateinit var imageAvatar: ImageView
    private lateinit var textTitle: TextView
    private lateinit var textSubtitle: TextView
    private lateinit var textMessage: TextView
    private lateinit var buttonAction: Button

    abstract fun getPassportTheme(): PassportTheme

    /** The user closed the notice without acting on it. */
    abstract fun onRestoreClicked()

    /** The action button's job in a notice that offers signing in again; a notice without one just closes. */
    open fun onLoginClick(displayLogin: String?) {
        onRestoreClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(ThemeUtils.getThemeResId(getPassportTheme(), this))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.passport_activity_notification)
        dialogContent = ActivityCompat.requireViewById<View>(this, R.id.dialog_content)
        imageAvatar = ActivityCompat.requireViewById<ImageView>(this, R.id.image_avatar)
        textTitle = ActivityCompat.requireViewById<TextView>(this, R.id.text_title)
        textSubtitle = ActivityCompat.requireViewById<TextView>(this, R.id.text_subtitle)
        textMessage = ActivityCompat.requireViewById<TextView>(this, R.id.text_message)
        buttonAction = ActivityCompat.requireViewById<Button>(this, R.id.button_action)
        ActivityCompat.requireViewById<View>(this, R.id.notification_root).setOnClickListener { onRestoreClicked() }
    }

    /** Closes the notice without an animation. */
    fun close() {
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        onRestoreClicked()
    }

    fun getDialogContent(): View = dialogContent
    fun getImageAvatar(): ImageView = imageAvatar
    fun getTextTitle(): TextView = textTitle
    fun getTextSubtitle(): TextView = textSubtitle
    fun getTextMessage(): TextView = textMessage
    fun getButtonAction(): Button = buttonAction
}
