/*
 * Joins an input filter and text watcher with value, completeness and validity queries.
 */
package com.yandex.auth.wallet.ui;

import android.text.InputFilter;
import android.text.TextWatcher;

public interface ValidatedInput extends InputFilter, TextWatcher {
    String getValue();

    boolean isComplete();

    boolean isValid();
}
