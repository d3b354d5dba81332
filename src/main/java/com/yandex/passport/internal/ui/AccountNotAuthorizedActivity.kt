/*
 * Shows a dialog for one stored account, named from its public or display name, that offers to
 * sign in to that account again or to back out. onCreate reads the properties from the intent
 * extras, looks the account up by uid and fills the title, subtitle, message and avatar, closing
 * at once if either step fails. Tapping the action button opens the global login flow with the
 * account preselected, and that flow's result is handed back unchanged as this activity's result.
 * The restore path returns RESULT_CANCELED instead, and onDestroy cancels any avatar load still
 * running.
 */
package com.yandex.passport.internal.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.yandex.passport.R
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.common.logger.LogLevel
import com.yandex.passport.common.logger.PassportLogger
import com.yandex.passport.common.logger.PassportLoggerErrors
import com.yandex.passport.common.url.UrlUtils
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.properties.AccountNotAuthorizedProperties
import com.yandex.passport.internal.ui.base.BaseAuthActivity
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.legacy.UiUtil
import com.yandex.passport.legacy.lx.ImageRequestHandle

class AccountNotAuthorizedActivity : BaseAuthActivity() {

    /**
     * Assigned before super.onCreate on both the success and the failure path, so getPassportTheme
     * can read it from then on.
     */
    private lateinit var properties: AccountNotAuthorizedProperties
    /**
     * Handle of the running avatar load, kept only so onDestroy can cancel it; it stays null when
     * no load was started.
     */
    private var avatarRequest: ImageRequestHandle? = null

    override fun getPassportTheme(): PassportTheme = properties.theme

    override fun onLoginClick(displayLogin: String?) {
        eventReporter.reportNotAuthorizedLogin()

        // Hides the dialog body while the login screen opens over this activity.
        getDialogContent().visibility = View.GONE
        // Preselect the account and prefill its login
        val loginProperties =
            properties.loginProperties.copy(
                selectedUid = properties.uid,
                loginHint = displayLogin ?: properties.loginProperties.loginHint
            )
        // The outcome returns through onActivityResult under REQUEST_LOGIN. If displayLogin is
        // null, the hint already in the properties is kept.
        startActivityForResult(
            GlobalRouterActivity.createLoginIntent(this, loginProperties),
            REQUEST_LOGIN
        )
    }

    override fun onRestoreClicked() {
        // Backing out reports a cancel event and returns RESULT_CANCELED with no data.
        eventReporter.reportNotAuthorizedCancel()

        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_LOGIN) {
            // Turns off the closing animation. The login flow's resultCode and data are forwarded
            // as they are, so the caller sees the login outcome directly.
            overridePendingTransition(0, 0)
            setResult(resultCode, data)
            close()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // A missing extras bundle fails on the non-null assertion and lands in the same catch
            // as a parse failure.
            properties = AccountNotAuthorizedProperties.fromBundle(intent.extras!!)
        } catch (e: Exception) {
            // Default properties give the base class a theme to work with before the activity
            // finishes without showing anything. The error is logged with an empty message.
            properties = AccountNotAuthorizedProperties.createDefault()
            super.onCreate(savedInstanceState)
            finish()
            if (PassportLoggerErrors.isEnabled()) {
                PassportLoggerErrors.error("", e)
            }
            return
        }
        super.onCreate(savedInstanceState)
        // A null savedInstanceState means a first launch rather than a recreation, so the shown
        // event is reported once per display.
        if (savedInstanceState == null) {
            eventReporter.reportNotAuthorizedShown()
        }
        val component = PassportDi.getPassportProcessGlobalComponent()
        val imageLoadingClient = component.imageLoadingClient
        val masterAccounts = component.accountsRetriever.retrieve()
        val masterAccount = masterAccounts.getMasterAccount(properties.uid)
        // If the uid is no longer among the stored accounts, the activity closes without setting a
        // result.
        if (masterAccount == null) {
            finish()
            return
        }
        val publicName = masterAccount.publicName
        // For example, an empty publicName makes the title use displayName instead.
        val userName =
            if (TextUtils.isEmpty(publicName)) masterAccount.displayName else publicName
        getTextTitle().text = getString(R.string.passport_account_not_authorized_title, userName)
        getTextSubtitle().text = masterAccount.secondaryDisplayName
        // Shows the caller's message, with the default not-authorized text as the fallback.
        UiUtil.setTextOrDefault(
            getTextMessage(),
            properties.message,
            R.string.passport_account_not_authorized_default_message
        )

        getButtonAction().setText(R.string.passport_account_not_authorized_action)

        val uri = masterAccount.avatarUrl
        // An avatar is fetched only for an absolute URL on an account whose avatar is not marked
        // empty; otherwise only the default icon is shown.
        if (uri != null && UrlUtils.isAbsolute(uri) && !masterAccount.isAvatarEmpty) {
            avatarRequest = imageLoadingClient.loadImage(masterAccount.avatarUrl!!).toTask().subscribe(
                { bitmap -> getImageAvatar().setImageBitmap(bitmap) },
                { error ->
                    if (PassportLogger.isEnabled()) {
                        PassportLogger.log(LogLevel.ERROR, null, "Error loading avatar", error)
                    }
                }
            )
        }
        getImageAvatar().setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.passport_ico_user, theme))

        getButtonAction().visibility = View.VISIBLE
        // The display login is captured once here and later becomes the login hint.
        getButtonAction().setOnClickListener { onLoginClick(masterAccount.displayLogin) }
    }

    override fun onDestroy() {
        // Stops a pending avatar callback from reaching the views of a destroyed activity.
        avatarRequest?.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Request code that marks results coming back from the login flow.
         */
        private const val REQUEST_LOGIN = 1
    }
}
