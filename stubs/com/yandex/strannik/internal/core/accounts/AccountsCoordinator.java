package com.yandex.strannik.internal.core.accounts;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.strannik.internal.AccountChanges;
import com.yandex.strannik.internal.AccountRecord;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.core.announcing.AccountsAnnouncer;
import com.yandex.strannik.internal.core.sync.SyncScheduler;
import com.yandex.strannik.internal.tokens.AccountPreferences;
import com.yandex.strannik.internal.tokens.AccountsCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dagger.Lazy;

// Stand-in for the sign-in SDK's accounts backuper (the maker's AccountsCoordinator, missing from the
// checkout): compares the accounts the account manager holds with the last backup of them and keeps
// the new state as the backup; the difference is what gets announced.
public final class AccountsCoordinator {
    private static final String BACKUP = "passport_accounts_backup";

    public final AccountsRepository accountsRepository;
    public final AccountsCache accountsCache;
    public final SyncScheduler syncScheduler;
    public final Lazy<AccountsAnnouncer> announcer;
    public final AccountPreferences preferences;
    public final EventReporter eventReporter;

    public AccountsCoordinator(AccountsRepository accountsRepository, AccountsCache accountsCache,
                               SyncScheduler syncScheduler, Lazy<AccountsAnnouncer> announcer,
                               AccountPreferences preferences, EventReporter eventReporter) {
        this.accountsRepository = accountsRepository;
        this.accountsCache = accountsCache;
        this.syncScheduler = syncScheduler;
        this.announcer = announcer;
        this.preferences = preferences;
        this.eventReporter = eventReporter;
    }

    public synchronized AccountChanges backup() {
        SharedPreferences backup = accountsRepository.context.getSharedPreferences(BACKUP, Context.MODE_PRIVATE);
        Map<String, ?> previous = backup.getAll();
        List<AccountRecord> added = new ArrayList<>();
        List<AccountRecord> updated = new ArrayList<>();
        List<AccountRecord> masterTokenUpdated = new ArrayList<>();
        List<AccountRecord> removed = new ArrayList<>();
        List<AccountRecord> skipped = new ArrayList<>();
        Map<String, String> current = new HashMap<>();
        Set<String> names = new HashSet<>();
        for (AccountRecord record : accountsRepository.getAccountRecords()) {
            String state = record.uid + "|" + record.userInfoBody + "|" + record.stash;
            String value = state + "|" + record.masterTokenValue;
            current.put(record.name, value);
            names.add(record.name);
            Object old = previous.get(record.name);
            if (old == null) {
                added.add(record);
            } else if (!old.equals(value)) {
                if (((String) old).startsWith(state + "|")) {
                    masterTokenUpdated.add(record);
                } else {
                    updated.add(record);
                }
            } else {
                skipped.add(record);
            }
        }
        for (String name : previous.keySet()) {
            if (!names.contains(name)) {
                removed.add(new AccountRecord(name, null, null, null, null, null, null, null, null));
            }
        }
        SharedPreferences.Editor editor = backup.edit().clear();
        for (Map.Entry<String, String> entry : current.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
        return new AccountChanges(added, updated, masterTokenUpdated, removed, skipped);
    }
}
