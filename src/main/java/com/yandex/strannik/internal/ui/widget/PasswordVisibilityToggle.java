/*
 * Switches a password field between masked and plain text on each click, using the clicked view's
 * selected state as the flag.
 */
package com.yandex.strannik.internal.ui.widget;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * Listener that toggles password <em>text</em> visibility and keeps cursor position.
 *
 * @see EditText#setTransformationMethod(android.text.method.TransformationMethod)
 */
public final class PasswordVisibilityToggle implements View.OnClickListener {
    public final EditText editText;

    public PasswordVisibilityToggle(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onClick(View v) {
        // After the flip, unselected masks the text and selected shows it.
        v.setSelected(!v.isSelected());
        // Only the start is restored, so a highlighted range collapses to a cursor at its start.
        int selectionStart = editText.getSelectionStart();
        if (!v.isSelected()) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        editText.setSelection(selectionStart);
    }
}
