/*
 * Shows a notice naming the stored account that was signed in automatically, with its subtitle, an
 * optional message and its avatar. onCreate parses the properties from the intent extras and reads
 * the uid from those same extras on its own. It closes early if parsing fails or the account is
 * missing. Because finish is overridden, every exit returns RESULT_OK together with the intent
 * that started the activity. Any avatar load still running is cancelled in onDestroy.
 */
package com.yandex.passport.internal.ui

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.res.ResourcesCompat
import com.yandex.passport.R
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.common.logger.LogLevel
import com.yandex.passport.common.logger.PassportLogger
import com.yandex.passport.common.logger.PassportLoggerErrors
import com.yandex.passport.common.url.UrlUtils
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.AutoLoginProperties
import com.yandex.passport.internal.ui.base.BaseAuthActivity
import com.yandex.passport.legacy.LegacyPreconditions
import com.yandex.passport.legacy.UiUtil
import com.yandex.passport.legacy.lx.ImageRequestHandle

class AutoLoginActivity : BaseAuthActivity() {

    private lateinit var properties: AutoLoginProperties
    private var avatarRequest: ImageRequestHandle? = null

    override fun getPassportTheme(): PassportTheme = properties.theme

    /**
     * Dismissing the notice is treated as success, not as a cancellation.
     */
    override fun onRestoreClicked() {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Every exit goes through here, including the early exits in onCreate, so the caller always
     * gets RESULT_OK and its own launch intent back.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Either a missing extras bundle or a parse failure falls back to default properties
            // and finishes immediately.
            properties = AutoLoginProperties.fromBundle(intent.extras!!)
        } catch (e: Exception) {
            properties = AutoLoginProperties.createDefault()
            super.onCreate(savedInstanceState)
            finish()
            if (PassportLoggerErrors.isEnabled()) {
                PassportLoggerErrors.error("", e)
            }
            return
        }
        super.onCreate(savedInstanceState)
        // Reports the shown event only on a first launch, not after the activity is recreated.
        if (savedInstanceState == null) {
            eventReporter.reportAutoLoginShown()
        }

        val component = PassportDi.getPassportProcessGlobalComponent()
        val imageLoadingClient = component.imageLoadingClient
        val masterAccounts = component.accountsRetriever.retrieve()
        // The uid is read from the extras rather than from the properties, goes through
        // checkNotNull, and sits outside the try block above.
        val uid = LegacyPreconditions.checkNotNull(Uid.from(intent.extras!!))
        val masterAccount = masterAccounts.getMasterAccount(uid)
        // A missing account still finishes with RESULT_OK because of the finish override.
        if (masterAccount == null) {
            finish()
            return
        }
        val publicName = masterAccount.publicName
        val userName =
            if (TextUtils.isEmpty(publicName)) masterAccount.displayName else publicName
        getTextTitle().text =
            getString(R.string.passport_autologin_text, userName)
        getTextSubtitle().text = masterAccount.secondaryDisplayName
        // This screen has no default text; setTextOrGone handles the case where no message is
        // supplied.
        UiUtil.setTextOrGone(getTextMessage(), properties.message)

        val uri = masterAccount.avatarUrl
        // Loads the avatar only for an absolute URL on an account whose avatar is not marked
        // empty.
        if (uri != null && UrlUtils.isAbsolute(uri) && !masterAccount.isAvatarEmpty) {
            avatarRequest = imageLoadingClient.loadImage(masterAccount.avatarUrl!!).toTask().subscribe(
                { bitmap: Bitmap? -> getImageAvatar().setImageBitmap(bitmap) },
                { error ->
                    if (PassportLogger.isEnabled()) {
                        PassportLogger.log(LogLevel.ERROR, null, "Error loading avatar", error)
                    }
                }
            )
        }
        getImageAvatar().setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.passport_ico_user, theme))
    }

    override fun onDestroy() {
        // Cancels any pending avatar load before teardown so its callback cannot touch views that
        // are gone.
        avatarRequest?.cancel()
        super.onDestroy()
    }
}
