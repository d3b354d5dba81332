/*
 * Handles the result of the write-storage permission request for the save-photos switch. When
 * permission is granted, the stored preference becomes the opposite of the switch and the switch
 * is then set from it; when denied, nothing changes. The screen is held strongly.
 */
package app.settings.account;

import com.yandex.mobile.drive.screens.settings.SettingsSwitch;

import app.ViewIds;
import app.internet.UserPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SavePhotosToggle extends Lambda implements Function1 {
    public final AccountSettingsScreen $screen;

    public SavePhotosToggle(AccountSettingsScreen accountSettingsScreen) {
        super(1);
        this.$screen = accountSettingsScreen;
    }

    @Override
    public Object invoke(Object granted) {
        if (((Boolean) granted).booleanValue()) {
            UserPreferences.instance.setSavePhotos(!((SettingsSwitch) this.$screen.view.findViewById(ViewIds.savePhotos)).isChecked());
            ((SettingsSwitch) this.$screen.view.findViewById(ViewIds.savePhotos)).setChecked(UserPreferences.instance.getSavePhotos());
        }
        return Unit.INSTANCE;
    }
}
