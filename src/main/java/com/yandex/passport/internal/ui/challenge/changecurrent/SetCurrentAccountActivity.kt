/*
 * Runs the set-current-account challenge through the hooks of BaseChallengeActivity. It reads the
 * target Uid from SetCurrentAccountProperties in the extras. It returns that Uid as the result
 * only when the challenge succeeded, and turns the outcome into a result code and extras bundle.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.SetCurrentAccountProperties
import com.yandex.passport.internal.ui.challenge.BaseChallengeActivity

internal class SetCurrentAccountActivity : BaseChallengeActivity<Uid?, SetCurrentAccountComponent>() {

    override val viewModel: SetCurrentAccountViewModel by viewModels()

    override fun Bundle.readUid(): Uid = SetCurrentAccountProperties.fromBundle(this).uid

    /**
     * On success the input Uid passes straight through as the result. On failure the result is
     * null, so resultCode returns 6 and resultExtras returns no bundle.
     */
    override suspend fun resultOrNull(success: Boolean, input: Uid): Uid? = input.takeIf { success }

    override fun resultExtras(result: Uid?) = result?.toBundle()

    override fun resultCode(result: Uid?): Int = if (result != null) {
        Activity.RESULT_OK
    } else {
        6
    }

    override fun PassportProcessGlobalComponent.createComponent(extras: Bundle) =
        createSetCurrentAccountActivityComponent(SetCurrentAccountModule(this@SetCurrentAccountActivity, extras))

}
