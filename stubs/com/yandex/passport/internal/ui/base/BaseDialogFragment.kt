// Stand-in for the sign-in SDK's base of its bottom-sheet dialogs, missing from this checkout.
package com.yandex.passport.internal.ui.base

import androidx.fragment.app.DialogFragment

open class BaseDialogFragment : DialogFragment()
