/*
 * Runs the logout challenge through the hooks of BaseChallengeActivity. It reads the target Uid
 * from LogoutProperties in the extras and reports the success flag itself as the result: RESULT_OK
 * for true, 6 for false, and never any extras. Before the base logout preparation runs, it pushes
 * a LogoutBehaviour from the launching intent into the view model. createIntent builds that intent
 * by merging the properties and behaviour bundles.
 */
package com.yandex.passport.internal.ui.challenge.logout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.LogoutProperties
import com.yandex.passport.internal.ui.challenge.BaseChallengeActivity
import util.IntentFactory

internal class LogoutActivity : BaseChallengeActivity<Boolean, LogoutComponent>() {

    override val viewModel: LogoutViewModel by viewModels()

    override fun Bundle.readUid(): Uid = LogoutProperties.fromBundle(this).uid

    override suspend fun resultOrNull(success: Boolean, input: Uid): Boolean = success

    override fun resultExtras(result: Boolean) = null

    override fun resultCode(result: Boolean): Int = if (result) {
        Activity.RESULT_OK
    } else {
        6
    }

    override fun PassportProcessGlobalComponent.createComponent(extras: Bundle) =
        createLogoutActivityComponent(LogoutModule(this@LogoutActivity, extras))

    override suspend fun prepareLogout(input: Uid): Boolean? {
        // If the intent has no extras, the behaviour falls back to DROP_CLIENT_TOKEN. It is set on
        // the view model before super.prepareLogout is called.
        viewModel.setBehaviour(
            intent.extras?.let {
                LogoutBehaviour.fromBundle(it)
            } ?: LogoutBehaviour.DROP_CLIENT_TOKEN
        )

        return super.prepareLogout(input)
    }

    companion object {
        fun createIntent(
            context: Context,
            properties: LogoutProperties,
            behaviour: LogoutBehaviour
        ): Intent {
            // Merge the properties and the behaviour into a single extras bundle
            val bundle = Bundle()
            // putAll overwrites existing keys, so where a key appears in both bundles the
            // behaviour bundle's value wins, because it is added last.
            for (part in arrayOf(properties.toBundle(), behaviour.toBundle())) {
                bundle.putAll(part)
            }
            return IntentFactory.createIntent(context, LogoutActivity::class.java, bundle)
        }
    }
}
