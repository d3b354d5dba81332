/*
 * Handles the server's answer to a cross-login setting change. A null result, or one without
 * success, puts the switch back to its state before the tap and shows an error dialog with the
 * result's error, or with null when there is no result. On success nothing is done, so the flipped
 * switch stays.
 */
package app.settings.account;

import com.yandex.mobile.drive.screens.settings.SettingsSwitch;

import app.ScreenActivity;
import app.ViewIds;
import app.api.ApiResult;
import app.keys.AlertDialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CrossLoginUpdate extends Lambda implements Function1 {
    /**
     * State of the switch before the tap, restored on failure.
     */
    public final boolean $enabled;
    public final AccountSettingsScreen.CrossLoginToggleAction $toggle;

    public CrossLoginUpdate(AccountSettingsScreen.CrossLoginToggleAction toggle, boolean wasChecked) {
        super(1);
        this.$toggle = toggle;
        this.$enabled = wasChecked;
    }

    @Override
    public Object invoke(Object value) {
        ApiResult result = (ApiResult) value;
        AccountSettingsScreen screen = this.$toggle.screenRef.get();
        if (screen != null) {
            if (result == null || !result.success) {
                ((SettingsSwitch) screen.view.findViewById(ViewIds.crosslogin)).setChecked(this.$enabled);
                // The activity comes from the toggle's enclosing screen, not from the weak
                // reference checked above.
                ScreenActivity ctx = this.$toggle.accountScreen.getActivity();
                if (ctx != null) {
                    AlertDialogHelper alertDialog = ctx.getAlertDialog();
                    if (alertDialog != null) {
                        AlertDialogHelper.showDialog$default(alertDialog, result != null ? result.error : null, 0, 0, null, 14);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
