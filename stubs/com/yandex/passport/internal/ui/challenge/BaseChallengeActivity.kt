// Stand-in for the sign-in SDK's base of its account confirmation screens (com.yandex.passport.internal.ui.challenge.
// BaseChallengeActivity), missing from this checkout: it reads the account from the extras, builds the screen's
// graph, confirms the account (prepareLogout: the view model's challenge; null means the user left) and ends with
// the screen's result, its code and extras. The confirmation page itself is the sign-in service's: not rebuilt.
package com.yandex.passport.internal.ui.challenge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Uid
import kotlinx.coroutines.launch

abstract class BaseChallengeActivity<R, C : Any> : AppCompatActivity() {

    abstract val viewModel: ChallengeViewModel

    protected lateinit var component: C

    abstract fun Bundle.readUid(): Uid

    abstract suspend fun resultOrNull(success: Boolean, input: Uid): R

    abstract fun resultExtras(result: R): Bundle?

    abstract fun resultCode(result: R): Int

    abstract fun PassportProcessGlobalComponent.createComponent(extras: Bundle): C

    /** Confirms the account: true when confirmed, false when not, null when the user left. */
    open suspend fun prepareLogout(input: Uid): Boolean? = viewModel.challenge(input)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        if (extras == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        component = PassportDi.getPassportProcessGlobalComponent().createComponent(extras)
        // A recreated screen confirms again: the earlier confirmation ended with the earlier instance's scope.
        val uid = extras.readUid()
        lifecycleScope.launch {
            val success = prepareLogout(uid)
            if (success == null) {
                setResult(Activity.RESULT_CANCELED)
            } else {
                val result = resultOrNull(success, uid)
                setResult(resultCode(result), resultExtras(result)?.let { Intent().putExtras(it) })
            }
            finish()
        }
    }
}
