/*
 * Builds the alert-button configurations for the support menu's email, phone and Telegram entries.
 * Each one pairs a label string and an icon with a click handler that runs the caller's action.
 */
package app.keys;

import app.accounts.AlertButtonConfig;
import app.drive.common.DrawableIds;
import app.drive.common.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SupportAlertOptions {

    // 185 marks the constructor arguments left at their defaults
    public final AlertButtonConfig createEmailItem(Function0<Unit> function0) {
        // The three builders differ only in label, handler class and icon. The handler discards
        // the clicked item and button, so the given action receives no arguments.
        return new AlertButtonConfig(null, Integer.valueOf(StringResources.support_email), new EmailClickAction(function0), 0, null, null, Integer.valueOf(DrawableIds.vec_email), null, 185);
    }

    public final AlertButtonConfig createPhoneItem(Function0<Unit> function0) {
        return new AlertButtonConfig(null, Integer.valueOf(StringResources.support_phone), new PhoneClickAction(function0), 0, null, null, Integer.valueOf(DrawableIds.ic_call), null, 185);
    }

    public final AlertButtonConfig createTelegramItem(Function0<Unit> function0) {
        return new AlertButtonConfig(null, Integer.valueOf(StringResources.support_teleg), new TelegramClickAction(function0), 0, null, null, Integer.valueOf(DrawableIds.vec_tg), null, 185);
    }
}
