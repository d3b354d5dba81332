package com.yandex.datasync;

import com.yandex.runtime.auth.Account;

/** Stand-in for the maker's DataSync DatabaseManager interface (missing from the checkout): the methods that its binding DatabaseManagerBinding implements. The Java host in stubs/com/yandex/datasync/internal/local does the work. */
public interface DatabaseManager {
    /** Told when a deleteDatabase request is done (the project passes none). */
    interface DeleteListener {
    }

    void initialize(String apiKey, String path);
    void requestDatabaseList(Account account);
    void setListListener(ListListener listener);
    void setListSyncInterval(long intervalSec, Account account);
    Database openDatabase(String databaseId, Account account);
    void deleteDatabase(String databaseId, DeleteListener deleteListener, Account account);
    void setForceLegacyFormat(boolean value);
    boolean isForceLegacyFormat();
    void onPause();
    void onResume();
    boolean isValid();
}

