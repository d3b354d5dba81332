/*
 * Builds analytics events for the login and registration screens and hands them to the reporter.
 * Each event name is formed as "domik.<screen>.<event>" from the enums' string values, and its
 * parameters are enriched in buildParams with the session state held in the public fields.
 * showScreen records the current screen, which the reporting methods without a screen argument
 * then use. The session state can be saved with toBundle and put back with restoreState, while
 * reset starts a new session with a fresh random hash.
 */
package com.yandex.strannik.internal.analytics;

import android.os.Bundle;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.yandex.strannik.internal.ui.EventError;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class DomikTracker {
    /**
     * Current screen, set by showScreen and restoreState and returned to NONE by reset; events
     * that take no explicit screen are reported against it.
     */
    public Screen screen;
    /**
     * Random UUID per session, attached to every event built through buildParams as session_hash.
     */
    public String sessionHash;
    public boolean fromAuthSdk;
    public boolean fromLoginRepair;
    public String background;
    public String source;
    /** Where the registration was started from, copied from the registration track. */
    public String regOrigin;
    public com.yandex.strannik.internal.analytics.AuthEnvironment reporter;

    /**
     * The string value becomes the middle segment of the event name. toBundle stores the ordinal,
     * so reordering constants changes which screen a saved ordinal maps back to.
     */
    public enum Screen {
        NONE("none"),
        IDENTIFIER("identifier"),
        CAROUSEL("carousel"),
        PASSWORD_ENTRY("password"),
        PASSWORD_CREATION("credentials"),
        PHONE_ENTRY("phone"),
        SMS_CODE_ENTRY("smscode"),
        PERSONAL_INFO_ENTRY("name"),
        CAPTCHA_ENTRY("captcha"),
        SUGGEST_ACCOUNT("accountsuggest"),
        TOTP("totp"),
        RELOGIN("relogin"),
        SOCIAL_REG_USERNAME("social.reg.username"),
        SOCIAL_REG_PHONE("social.reg.phone"),
        SOCIAL_REG_SMSCODE("social.reg.smscode"),
        SOCIAL_REG_CREDENTIALS("social.reg.credentials"),
        BIND_PHONE_NUMBER("bind_phone.number"),
        BIND_PHONE_SMS("bind_phone.sms"),
        EXTERNAL_ACTION("external_action"),
        CHOOSE_LOGIN("choose_login"),
        CHOOSE_PASSWORD("choose_password");

        public final String value;

        Screen(String value) {
            this.value = value;
        }
    }

    /**
     * The string value becomes the last name segment; for example SMS_CODE_ENTRY with RESEND_SMS
     * gives "domik.smscode.send_again".
     */
    public enum Event {
        OPEN_SCREEN("open"),
        CLOSE_SCREEN("close"),
        BACK_PRESSED("back"),
        NEXT_PRESSED("next"),
        REGISTRATION("create_account"),
        FORGOT_LOGIN("forgot_login"),
        CHANGE_LOGIN("change_login"),
        SOCIAL_AUTH_START("social"),
        SOCIAL_AUTH_SUCCESS("social.success"),
        ACCOUNT_SELECTED("choose_account"),
        ADD_ACCOUNT("add_account"),
        REMOVE_ACCOUNT("remove_account"),
        FORGOT_PASSWORD("forgot_password"),
        RESEND_SMS("send_again"),
        EULA_CLICKED("legal"),
        EXISTING_SUGGESTION_SELECTED("select_account"),
        CONFIDENTIAL_CLICKED("confidential"),
        MONEY_EULA_CLICKED("money_legal"),
        TAXI_EULA_CLICKED("taxi_legal"),
        SMS_RETRIEVER_TRIGGERED("get_sms_from_retriever"),
        AUTH_SUCCESS("auth_success"),
        SOCIAL_REGISTRATION_SKIP("social_registration_skip"),
        EXTERNAL_ACTION_AUTH("external_action_auth"),
        EXTERNAL_ACTION_AUTH_SUCCESS("external_action_auth_success"),
        EXTERNAL_ACTION_AUTH_CANCEL("external_action_auth_cancel"),
        SUCCESS_CHANGE_PASSWORD("success_change_password"),
        CANCEL_CHANGE_PASSWORD("cancel_change_password"),
        SMARTLOCK_IMPORT_SUCCESS("smartlock_import_success");

        public final String value;

        Event(String value) {
            this.value = value;
        }
    }

    /**
     * reset runs after the reporter is assigned, generating the first session hash; source is not
     * set here and starts null.
     */
    public DomikTracker(final com.yandex.strannik.internal.analytics.AuthEnvironment analyticsEnvironment) {
        screen = Screen.NONE;
        reporter = analyticsEnvironment;
        reset();
    }

    public final void reportAuthSuccess(Screen screen) {
        reportEvent(screen, Event.AUTH_SUCCESS);
    }

    public final void reportChangeLogin() {
        reportEvent(Screen.PASSWORD_CREATION, Event.CHANGE_LOGIN);
    }

    /**
     * Sent under the shared error event name instead of the domik naming, and without buildParams,
     * so no session hash or source is attached. IOExceptions carry only the error code and
     * message, while other exceptions also carry the full stack trace.
     */
    public final void reportError(EventError eventError) {
        Map<String, String> params = new ArrayMap<>();
        params.put("error_code", eventError.errorCode);
        params.put("message", eventError.exception.getMessage());
        Throwable exception = eventError.exception;
        if (!(exception instanceof IOException)) {
            params.put("error", Log.getStackTraceString(exception));
        }

        reporter.reportEvent(AnalyticsEvents.ErrorEvents.SHOW_ERROR, params);
    }

    public final void reportEvent(
        Screen screen,
        Event event
    ) {
        sendEvent(screen, event, Collections.emptyMap());
    }

    public final void reportEvent(Screen screen, Event event, Map<String, String> params) {
        sendEvent(screen, event, params);
    }

    public final void reportSuggestionSelected() {
        reportEvent(screen, Event.EXISTING_SUGGESTION_SELECTED);
    }

    public final void reportNextPressed() {
        sendEvent(screen, Event.NEXT_PRESSED, new HashMap<>());
    }

    public final void reportRegistration() {
        reportEvent(Screen.SUGGEST_ACCOUNT, Event.REGISTRATION);
    }

    public final void reportSocialRegistrationSkip() {
        reportEvent(screen, Event.SOCIAL_REGISTRATION_SKIP);
    }

    /**
     * Starts a new session. source and regOrigin keep their values across a reset.
     */
    public final void reset() {
        this.screen = Screen.NONE;
        this.fromAuthSdk = false;
        this.fromLoginRepair = false;
        this.sessionHash = UUID.randomUUID().toString();
        this.background = null;
    }

    /**
     * The screen is replaced only when "current_screen" is present, and its saved ordinal indexes
     * Screen.values(). The other keys fall back to the Bundle defaults, null or false, when
     * absent.
     */
    public final void restoreState(Bundle bundle) {
        this.sessionHash = bundle.getString("session_hash");
        this.fromAuthSdk = bundle.getBoolean("from_auth_sdk");
        this.fromLoginRepair = bundle.getBoolean("from_login_repair");

        if (bundle.containsKey("current_screen")) {
            this.screen = Screen.values()[bundle.getInt("current_screen")];
        }

        this.background = bundle.getString("background");
        this.source = bundle.getString("source");
    }

    public final Bundle toBundle() {
        final Bundle bundle = new Bundle();

        bundle.putInt("current_screen", this.screen.ordinal());
        bundle.putString("session_hash", this.sessionHash);
        bundle.putBoolean("from_auth_sdk", this.fromAuthSdk);
        bundle.putBoolean("from_login_repair", this.fromLoginRepair);
        bundle.putString("background", this.background);
        bundle.putString("source", this.source);

        return bundle;
    }

    /**
     * Locale.US keeps the name formatting independent of the device locale. For example,
     * PASSWORD_ENTRY with NEXT_PRESSED gives "domik.password.next".
     */
    public final void sendEvent(
            Screen screen,
            Event event,
            Map<String, String> eventParams
    ) {
        final String eventName = String.format(
                Locale.US,
                "domik.%s.%s",
                screen.value,
                event.value
        );

        reporter.reportEvent(eventName, buildParams(screen, eventParams));
    }

    public final void showScreen(
            Screen screen,
            Map<String, String> params
    ) {
        // The current screen is updated before sending, so the open event and every later
        // screen-less report use it. The params pass through buildParams twice, here and in
        // sendEvent. The second pass rewrites the same keys with the same values.
        this.screen = screen;

        sendEvent(screen, Event.OPEN_SCREEN, buildParams(screen, params));
    }

    public final Map<String, String> buildParams(
            Screen screen,
            Map<String, String> params
    ) {
        // Copying first leaves the caller's map untouched, which matters because reportEvent
        // passes the immutable Collections.emptyMap().
        final Map<String, String> newParams = new HashMap<>(params);
        newParams.put("session_hash", this.sessionHash);
        // "sdk" when the flow came from the auth SDK, otherwise "app".
        newParams.put("from", this.fromAuthSdk ? ("sdk") : "app");
        newParams.put("background", this.background);
        // Only these screens report whether the flow came from login repair
        if (screen == Screen.PHONE_ENTRY
            || screen == Screen.SMS_CODE_ENTRY
            || screen == Screen.SUGGEST_ACCOUNT
            || screen == Screen.PERSONAL_INFO_ENTRY) {
            newParams.put("from_login_repair", String.valueOf(this.fromLoginRepair));
        }
        // Put unconditionally, so the key is present even when source is null.
        newParams.put("source", source);

        return newParams;
    }
}
