package com.yandex.strannik.internal.core.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.strannik.internal.ui.router.RouterActivity;

/**
 * Фабрика {@link Bundle} с ошибкой или с интентом перелогина.
 */
public class AuthBundles {
    /**
     * The bundle carries only the error code and message. The message is stored as given, null
     * included.
     */
    public static Bundle createErrorBundle(int code, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt(AccountManager.KEY_ERROR_CODE, code);
        bundle.putString(AccountManager.KEY_ERROR_MESSAGE, message);
        return bundle;
    }

    /**
     * Создаёт {@link Bundle} с {@link Intent} на {@link RouterActivity}
     * для перелогинивания аккаунта {@code account}.
     *
     * @param context - {@link Context}, в котором должен быть открыт логин
     * @param account - {@link Account} который будет показан пользователю в логине
     * @return {@link Bundle} с ссылкой на логин
     */
    public static Bundle createReloginBundle(Context context, Account account) {
        // The bundle holds only KEY_INTENT, so the AccountManager caller gets a screen to launch
        // instead of a token result.
        Intent intent = RouterActivity.createIntent(context);
        intent.setAction("com.yandex.auth.intent.RELOGIN");
        // account must not be null. "authAccount" is the key also used by
        // AccountManager.KEY_ACCOUNT_NAME.
        intent.putExtra("authAccount", account.name);
        Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }
}
