/*
 * Static view helpers for the sign-in screens: show or hide the soft keyboard, round dp to pixels,
 * tint a progress bar, show text or hide the view or fall back to a default string, build a
 * non-cancellable progress dialog, pick the dark or light theme, read the first configured locale,
 * and build an html link with escaped url and text.
 */
package com.yandex.strannik.internal.ui.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yandex.strannik.R;
import com.yandex.strannik.api.PassportTheme;

import java.util.Locale;

import kotlin.Pair;

// Stand-in for the sign-in SDK's view helpers (the maker's UiUtil, missing from the checkout):
// keyboard, dp, progress tint, message text, theme, locale and link helpers its screens call.
public final class UiUtil {
    private UiUtil() {
    }

    public static void showKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static void tintProgressBar(Context context, ProgressBar progressBar, int colorRes) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
    }

    /** Shows the message, or hides the view when there is none. */
    public static void setTextOrHide(TextView view, String message) {
        if (TextUtils.isEmpty(message)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(message);
            view.setVisibility(View.VISIBLE);
        }
    }

    /** Shows the message, or the default string when there is none. */
    public static void setTextOrDefault(TextView view, String message, int defaultRes) {
        if (TextUtils.isEmpty(message)) {
            view.setText(defaultRes);
        } else {
            view.setText(message);
        }
    }

    public static Dialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        return dialog;
    }

    public static int themeResource(PassportTheme theme) {
        return theme == PassportTheme.DARK ? R.style.Passport_Theme_Dark : R.style.Passport_Theme_Light;
    }

    public static Locale getCurrentLocale(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }

    /** An html link with the pair's url (first) and text (second). */
    public static String htmlLink(Pair<String, String> urlAndText) {
        return "<a href=\"" + TextUtils.htmlEncode(urlAndText.getFirst()) + "\">"
                + TextUtils.htmlEncode(urlAndText.getSecond()) + "</a>";
    }
}
