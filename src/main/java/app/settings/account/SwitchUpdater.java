/*
 * Runnable posted by refresh to set one switch from stored state, chosen by id: 0 for save photos,
 * 1 for sync, 2 for cross-login; other ids throw.
 */
package app.settings.account;

import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.screens.settings.SettingsSwitch;

import app.ViewIds;
import app.drive.common.AppPrefs;
import app.internet.UserPreferences;
import app.keys.PermissionManager;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchUpdater implements Runnable {
    public final int id;
    public final Object target;

    public SwitchUpdater(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.id;
        boolean checked = true;
        // Save photos shows on only when the preference is on and write-storage permission is
        // held. For example, a stored true with the permission revoked shows it off.
        if (i == 0) {
            ((SettingsSwitch) ((AccountSettingsScreen) this.target).view.findViewById(ViewIds.savePhotos)).setChecked(!UserPreferences.instance.getSavePhotos() || !PermissionManager.instance.hasWriteStoragePermission() ? false : checked);
        } else if (i == 1) {
            ((SettingsSwitch) ((AccountSettingsScreen) this.target).view.findViewById(ViewIds.syncSaved)).setChecked(UserPreferences.instance.getSyncSaved());
        } else if (i == 2) {
            SettingsSwitch crosslogin = (SettingsSwitch) ((AccountSettingsScreen) this.target).view.findViewById(ViewIds.crosslogin);
            Session session = AppPrefs.INSTANCE.getSession();
            // Checked unless the session says cross-login is disabled, so no session or a null
            // answer shows the switch on.
            crosslogin.setChecked(!Intrinsics.areEqual(session != null ? session.isCrossLoginDisabled() : null, Boolean.valueOf(true)));
        } else {
            throw null;
        }
    }
}
