/*
 * Hosts one bottom sheet dialog that is chosen from the intent extras. createIntent packs the
 * dialog type, the caller's arguments and the theme into one intent. onCreate applies the theme,
 * and on first creation builds the fragment through the DialogType creator. That creator receives
 * the whole extras bundle, including the type and theme keys.
 */
package com.yandex.passport.internal.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.ui.BaseActivity
import com.yandex.passport.internal.ui.domik.openwith.OpenWithFragment
import com.yandex.passport.internal.ui.util.ThemeUtils

/**
 * Activity used to show bottom sheet.
 */
class BottomSheetActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The intent must carry extras and a PassportTheme under extra_theme; if either is
        // missing, the cast or !! throws.
        setTheme(ThemeUtils.getThemeResId(intent.extras!!.getSerializable("extra_theme") as PassportTheme, this))

        // After recreation, the fragment manager restores the existing sheet, so showing it again
        // would add a second one.
        if (savedInstanceState == null) {
            val bottomSheetFragment =
                (intent.extras!!.getSerializable("extra_dialog_type") as DialogType).creator(intent.extras!!)
            bottomSheetFragment.show(
                supportFragmentManager,
                TAG
            )
        }
    }

    enum class DialogType(val creator: (Bundle) -> BaseDialogFragment) {
        OPEN_WITH({
            OpenWithFragment().apply {
                arguments = it
            }
        })
    }

    companion object {
        @JvmField
        val TAG = BottomSheetActivity::class.java.canonicalName

        fun createIntent(
            context: Context,
            dialogType: DialogType,
            theme: PassportTheme,
            arguments: Bundle
        ) = Intent(context, BottomSheetActivity::class.java).apply {
            // Keys are written in order, so a caller argument named extra_dialog_type replaces the
            // type. A caller argument named extra_theme is replaced by the theme.
            putExtra("extra_dialog_type", dialogType)
            putExtras(arguments)
            putExtra("extra_theme", theme)
        }
    }
}
