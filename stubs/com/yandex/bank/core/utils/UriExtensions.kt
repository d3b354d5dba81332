// Stand-in for the bank SDK's URI logging helper (missing from this checkout; utils.toSafeString to
// its callers): the URI as it may be logged or reported, without its query and fragment, which can
// carry tokens.
package com.yandex.bank.core.utils

import android.net.Uri

fun Uri.toSafeString(): String = buildUpon().clearQuery().fragment(null).build().toString()
