package com.yandex.strannik.internal.social;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.yandex.strannik.internal.Logger;

// Stand-in for the sign-in SDK's Smart Lock interface (the maker's, missing from the checkout): keeps
// and offers saved credentials. The sign-in screen calls it by other names; those delegate here.
public interface SocialBackend {
    void onStart(FragmentActivity activity);

    void onStop(FragmentActivity activity);

    void onSmartLockUnavailable(FragmentActivity activity, Listener callback);

    void handleActivityResult(Listener callback, int requestCode, int resultCode, Intent data);

    void onSmartLockError(FragmentActivity activity, Listener callback, SmartLockOptions options);

    void onTokenReceived(String value);

    default void attach(FragmentActivity activity) {
        onStart(activity);
    }

    default void detach(FragmentActivity activity) {
        onStop(activity);
    }

    /** Asks for saved credentials; the answer comes to the listener. */
    default void start(FragmentActivity activity, Listener listener) {
        onSmartLockUnavailable(activity, listener);
    }

    default void saveCredentials(FragmentActivity activity, Listener listener, Credentials credentials) {
        onSmartLockError(activity, listener, new SmartLockOptions());
    }

    default void deleteCredentials(String accountName) {
        Logger.debug("SocialBackend", "deleteCredentials: no saved credentials for " + accountName);
    }

    /** The screen that gets saved credentials, or the news that there are none. */
    interface Listener {
        void onCredentialsReceived(Credentials credentials, boolean autoLogin);

        void onCredentialsReadError(String message);

        void onCredentialsSaved(boolean success);
    }

    /** A saved login and password, with the avatar shown next to them. */
    final class Credentials {
        public final String login;
        public final String password;
        public final String avatarUrl;

        public Credentials(String login, String password, String avatarUrl) {
            this.login = login;
            this.password = password;
            this.avatarUrl = avatarUrl;
        }
    }
}
