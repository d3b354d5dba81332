/*
 * Runs one of six settings-screen taps, chosen by the id given at construction, with target cast
 * to what that id expects: the screen itself for ids 0 and 5, and a WeakReference to it for ids 1
 * to 4. Id 0 copies account details to the clipboard, 1 leaves the screen, 2 opens the card list,
 * 3 and 4 toggle the save-photos and sync preferences, and 5 asks for logout confirmation.
 */
package app.settings.account;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.screens.settings.SettingsSwitch;

import app.ScreenActivity;
import app.ViewIds;
import app.drive.common.AppPrefs;
import app.internet.UserPreferences;
import app.keys.AlertDialogHelper;
import app.keys.PermissionManager;
import app.screens.doc.BaseScreen;
import app.card.bind.CardsListScreen;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClickAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Selects the branch in invoke; an id outside 0 to 5 throws.
     */
    public final int id;
    /**
     * Screen or WeakReference, depending on id; a mismatched pair fails with a ClassCastException
     * at tap time.
     */
    public final Object target;

    public ClickAction(int id, Object target) {
        super(0);
        this.id = id;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        int i = this.id;
        ScreenActivity screenActivity = null;
        if (i == 0) {
            Context context = ((AccountSettingsScreen) this.target).view.getContext();
            Object[] formatArgs = new Object[2];
            Session session = AppPrefs.INSTANCE.getSession();
            Session.User user = session != null ? session.user : null;
            Session.UserDetails details = user != null ? user.getDetails() : null;
            // Username is null when there is no session, user or details, and is passed to the
            // format as null alongside the stored uuid.
            formatArgs[0] = details != null ? details.getUsername() : null;
            formatArgs[1] = AppPrefs.INSTANCE.getUuid();
            String content = context.getString(R.string.secrect_button_content, formatArgs);

            ClipboardManager clipboardManager = d.i.a.b.e.r.f.f(((AccountSettingsScreen) this.target).view.getContext());
            // Without a clipboard manager the copy is skipped, but the toast below is still shown.
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("secrect_data", content));
            }
            ScreenActivity activity = ((AccountSettingsScreen) this.target).getActivity();
            if (activity != null) {
                activity.showToast(R.string.secrect_button_click_message);
            }
        } else if (i == 1) {
            BaseScreen screen = (BaseScreen) ((WeakReference) this.target).get();
            if (screen != null) {
                screenActivity = screen.getActivity();
            }
            if (screenActivity != null) {
                screenActivity.popScreen(true);
            }
        } else if (i == 2) {
            BaseScreen screen = (BaseScreen) ((WeakReference) this.target).get();
            if (screen != null) {
                screenActivity = screen.getActivity();
            }
            if (screenActivity != null) {
                screenActivity.showScreen((BaseScreen) new CardsListScreen(screenActivity, null), true);
            }
        } else if (i == 3) {
            BaseScreen screen = (BaseScreen) ((WeakReference) this.target).get();
            if (screen != null) {
                // The preference only changes after the write-storage request calls back into
                // SavePhotosToggle.
                PermissionManager.instance.requestWriteStorage(new SavePhotosToggle((AccountSettingsScreen) screen));
            }
        } else if (i == 4) {
            AccountSettingsScreen screen = (AccountSettingsScreen) ((WeakReference) this.target).get();
            if (screen != null) {
                // The stored preference becomes the opposite of the switch, and the switch is then
                // set from the stored value, so it mirrors what was saved.
                UserPreferences.instance.setSyncSaved(!((SettingsSwitch) screen.view.findViewById(ViewIds.syncSaved)).isChecked());
                ((SettingsSwitch) screen.view.findViewById(ViewIds.syncSaved)).setChecked(UserPreferences.instance.getSyncSaved());
            }
        } else if (i == 5) {
            ScreenActivity activity = ((AccountSettingsScreen) this.target).getActivity();
            if (activity != null) {
                AlertDialogHelper alertDialog = activity.getAlertDialog();
                if (alertDialog != null) {
                    // Confirmation dialog whose yes button runs the shared LogoutAction.
                    AlertDialogHelper.showAlert$default(alertDialog, Integer.valueOf(R.string.setting_logout_sure), null, null, null, null, null, null, Integer.valueOf(R.string.settings_logout_yes), LogoutAction.INSTANCE, null, Integer.valueOf(R.string.settings_logout_no), null, Integer.valueOf(R.drawable.vec_alert_failure), null, false, null, 60030);
                }
            }
        } else {
            throw null;
        }
        return Unit.INSTANCE;
    }
}
