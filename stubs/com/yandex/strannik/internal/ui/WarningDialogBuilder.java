package com.yandex.strannik.internal.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

// Stand-in for the sign-in SDK's WarningDialogBuilder (the maker's, missing from the checkout; never taken from a
// registry): collects a warning's title, message and two buttons, then builds the dialog.
public class WarningDialogBuilder {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;

    public WarningDialogBuilder(Context context) {
        this.context = context;
    }

    public WarningDialogBuilder setMessage(int messageId) {
        message = context.getText(messageId);
        return this;
    }

    public WarningDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        positiveButtonText = context.getText(textId);
        positiveButtonListener = listener;
        return this;
    }

    public Dialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        if (positiveButtonText != null) {
            builder.setPositiveButton(positiveButtonText, positiveButtonListener);
        }
        if (negativeButtonText != null) {
            builder.setNegativeButton(negativeButtonText, negativeButtonListener);
        }
        return builder.create();
    }
}
