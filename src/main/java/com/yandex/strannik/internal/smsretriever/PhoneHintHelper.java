/*
 * Builds a phone-number-only hint picker from the Google Play services credentials API, and parses
 * the picker's returned Intent back into a phone number. getPhoneHintIntent produces the
 * IntentSender a caller launches. getPhoneNumberFromResult takes the resulting code and data and
 * yields the number or null. The static log hooks report how starting the SMS retriever went, and
 * SuccessLogListener uses them.
 */
package com.yandex.strannik.internal.smsretriever;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.text.TextUtils;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.tokens.AccountPreferences;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.regex.Pattern;

public class PhoneHintHelper {
    public static final Pattern DIGITS_PATTERN = Pattern.compile("(\\d+)");

    public final Context context;
    public final AccountPreferences clientDelegate;

    public PhoneHintHelper(Context context, AccountPreferences clientDelegate) {
        this.context = context;
        this.clientDelegate = clientDelegate;
    }

    /**
     * Returns the credential id only on RESULT_OK with non-null data, a Credential extra and a
     * non-empty id; every other path returns null. Code 1002 only adds a no-hints log line, and
     * other codes such as RESULT_CANCELED return null without logging anything.
     */
    public static String getPhoneNumberFromResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && (data != null)) {
            Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");

            if (credential != null) {
                String phoneNumber = credential.getId();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    return phoneNumber;
                } else {
                    Logger.log("a", "Phone number from credential empty");
                }
            } else {
                Logger.log("a", "Credential null");
            }
        } else if (resultCode == 1002) {
            Logger.log("a", "No hints available");
        }
        return null;
    }

    public final IntentSender getPhoneHintIntent() {
        // The picker shows a cancel button but no add-account button, and the hint request asks
        // for phone numbers only, never e-mail addresses.
        CredentialPickerConfig pickerConfig = new CredentialPickerConfig.Builder()
            .setShowAddAccountButton(false)
            .setShowCancelButton(true)
            .setPrompt(CredentialPickerConfig.Prompt.SIGN_IN)
            .build();
        HintRequest hintRequest = new HintRequest.Builder()
            .setHintPickerConfig(pickerConfig)
            .setEmailAddressIdentifierSupported(false)
            .setPhoneNumberIdentifierSupported(true)
            .build();

        // The client is built but not connected here; it is used only to obtain the picker
        // PendingIntent, and only that intent's IntentSender is returned.
        GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(com.google.android.gms.auth.api.Auth.CREDENTIALS_API).build();
        PendingIntent phoneHintIntent = com.google.android.gms.auth.api.Auth.CredentialsApi.getHintPickerIntent(client, hintRequest);
        return phoneHintIntent.getIntentSender();
    }

    public static void logStartSuccess() {
        Logger.log("a", "Success starting sms retriever");
    }

    public static void logStartError(Exception exception) {
        Logger.error("a", "Error starting sms retriever", exception);
    }
}
