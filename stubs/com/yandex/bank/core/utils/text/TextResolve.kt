// Stand-in for the bank SDK's Text resolving helpers (missing from this checkout beside Text itself):
// a Text becomes the characters it stands for in the given context. The callers use several names
// for the same resolution (resolve, resolveText, toCharSequence, getText, toAndroidString).
package com.yandex.bank.core.utils.text

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan

fun Text.resolve(context: Context): CharSequence = when (this) {
    Text.Empty -> ""
    is Text.Constant -> text
    is Text.Resource -> context.getText(stringResId)
    is Text.Plural -> context.resources.getQuantityString(pluralsResId, quantity, quantity)
    is Text.Formatted -> context.getString(stringResId, *args.map { it.resolve(context) }.toTypedArray())
    is Text.Join -> texts.joinTo(SpannableStringBuilder(), separator) { it.resolve(context) }
    is Text.WithHtmlLink -> {
        val origin = SpannableStringBuilder(origin.resolve(context))
        val linkText = textToLink.resolve(context).toString()
        val start = origin.indexOf(linkText)
        if (start >= 0 && linkText.isNotEmpty()) {
            origin.setSpan(URLSpan(link), start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        origin
    }
}

private fun Text.Formatted.Arg.resolve(context: Context): Any = when (this) {
    is Text.Formatted.Arg.StringArg -> arg
    is Text.Formatted.Arg.IntArg -> arg
    is Text.Formatted.Arg.TextArg -> arg.resolve(context)
}

fun Text.resolveText(context: Context): CharSequence = resolve(context)

fun Text.toCharSequence(context: Context): CharSequence = resolve(context)

fun Text.getText(context: Context): CharSequence = resolve(context)

fun Text.toAndroidString(context: Context): String = resolve(context).toString()

fun Text?.orEmpty(): Text = this ?: Text.Empty

fun CharSequence.toText(): Text = Text.Constant(this)
