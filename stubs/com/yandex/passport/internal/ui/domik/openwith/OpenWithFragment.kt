// Stand-in for the sign-in SDK's "open with" app chooser sheet, missing from this checkout (the sign-in screens
// are not part of it): a plain dialog fragment; its arguments come through setArguments.
package com.yandex.passport.internal.ui.domik.openwith

import com.yandex.passport.internal.ui.base.BaseDialogFragment

class OpenWithFragment : BaseDialogFragment()
