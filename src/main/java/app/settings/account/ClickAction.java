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

/**
 * Click handler for the account screen; the id selects the action. Ids 0 and 5 take the screen
 * itself as target, and ids 1 to 4 take a WeakReference to it. Any other id throws a
 * NullPointerException.
 */
public final class ClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final int id;
    public final Object target;

    public ClickAction(int i, Object obj) {
        super(0);
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke() {
        int i = this.id;
        ScreenActivity accountSettingsScreen = null;
        // Copies the username and the stored uuid to the clipboard, formatted through a string
        // resource. A missing session or user leaves the username argument null.
        if (i == 0) {
            Context context = ((AccountSettingsScreen) this.target).view.getContext();
            Object[] objArr = new Object[2];
            Session m = AppPrefs.INSTANCE.getSession();
            Session.User user = m != null ? m.user : null;
            Session.UserDetails details = user != null ? user.getDetails() : null;
            objArr[0] = details != null ? details.getUsername() : null;
            objArr[1] = AppPrefs.INSTANCE.getUuid();
            String string = context.getString(R.string.secrect_button_content, objArr);

            Context context2 = ((AccountSettingsScreen) this.target).view.getContext();
            ClipboardManager clipboardManager = d.i.a.b.e.r.f.f(context2);
            // With no clipboard manager nothing is copied, but the toast still shows when the
            // activity exists.
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("secrect_data", string));
            }
            ScreenActivity activity = ((AccountSettingsScreen) this.target).getActivity();
            if (activity != null) {
                activity.showToast(R.string.secrect_button_click_message);
            }
        } else if (i == 1) {
            // Back pops this screen only while the screen and its activity still exist.
            BaseScreen accountSettingsScreen2 = (BaseScreen) ((WeakReference) this.target).get();
            if (accountSettingsScreen2 != null) {
                accountSettingsScreen = (ScreenActivity) accountSettingsScreen2.getActivity();
            }
            if (accountSettingsScreen != null) {
                accountSettingsScreen.popScreen(true);
            }
        } else if (i == 2) {
            BaseScreen accountSettingsScreen3 = (BaseScreen) ((WeakReference) this.target).get();
            if (accountSettingsScreen3 != null) {
                accountSettingsScreen = (ScreenActivity) accountSettingsScreen3.getActivity();
            }
            if (accountSettingsScreen != null) {
                accountSettingsScreen.showScreen((BaseScreen) new CardsListScreen(accountSettingsScreen, null), true);
            }
        } else if (i == 3) {
            // Save photos changes only after the write storage request reports back; see
            // SavePhotosToggle.
            BaseScreen accountSettingsScreen4 = (BaseScreen) ((WeakReference) this.target).get();
            if (accountSettingsScreen4 != null) {
                PermissionManager.instance.requestWriteStorage(new SavePhotosToggle((AccountSettingsScreen) accountSettingsScreen4));
            }
        } else if (i == 4) {
            AccountSettingsScreen accountSettingsScreen5 = (AccountSettingsScreen) ((WeakReference) this.target).get();
            if (accountSettingsScreen5 != null) {
                // Stores the inverse of what the switch shows, then re-reads the stored value into
                // the switch so that both agree.
                UserPreferences.instance.setSyncSaved(!((SettingsSwitch) accountSettingsScreen5.view.findViewById(ViewIds.syncSaved)).isChecked());
                ((SettingsSwitch) accountSettingsScreen5.view.findViewById(ViewIds.syncSaved)).setChecked(UserPreferences.instance.getSyncSaved());
            }
        } else if (i == 5) {
            ScreenActivity activity2 = ((AccountSettingsScreen) this.target).getActivity();
            if (activity2 != null) {
                AlertDialogHelper alertDialog = activity2.getAlertDialog2();
                if (alertDialog != null) {
                    // Asks for confirmation first. LogoutAction is bound to the yes button.
                    AlertDialogHelper.showAlert$default(alertDialog, Integer.valueOf(R.string.setting_logout_sure), null, null, null, null, null, null, Integer.valueOf(R.string.settings_logout_yes), LogoutAction.INSTANCE, null, Integer.valueOf(R.string.settings_logout_no), null, Integer.valueOf(R.drawable.vec_alert_failure), null, false, null, 60030);
                }
            }
        } else {
            throw null;
        }
        return Unit.INSTANCE;
    }
}
