package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.core.accounts.AccountsCoordinator;
import com.yandex.strannik.internal.core.accounts.AccountsRepository;
import com.yandex.strannik.internal.core.announcing.AccountsAnnouncer;
import com.yandex.strannik.internal.core.sync.SyncScheduler;
import com.yandex.strannik.internal.tokens.AccountPreferences;
import com.yandex.strannik.internal.tokens.AccountsCache;

/**
 * Builds a new AccountsCoordinator on each get(). The arguments are positional, so the order
 * repository, cache, scheduler, announcer, preferences, reporter must match the
 * AccountsCoordinator constructor.
 */
public final class AccountsManagerFactory implements i1.c.c {
  public final l1.a.a<AccountsRepository> accountsRepositoryProvider;

  public final l1.a.a<AccountsCache> storageProvider;

  public final l1.a.a<SyncScheduler> syncProvider;

  public final l1.a.a<AccountsAnnouncer> announcerProvider;

  public final l1.a.a<AccountPreferences> databaseProvider;

  public final l1.a.a<EventReporter> accountStorageProvider;

  public AccountsManagerFactory(
      EmptyModule module,
      l1.a.a<AccountsRepository> accountsRepositoryProvider,
      l1.a.a<AccountsCache> storageProvider,
      l1.a.a<SyncScheduler> syncProvider,
      l1.a.a<AccountsAnnouncer> announcerProvider,
      l1.a.a<AccountPreferences> databaseProvider,
      l1.a.a<EventReporter> accountStorageProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.storageProvider = storageProvider;
    this.syncProvider = syncProvider;
    this.announcerProvider = announcerProvider;
    this.databaseProvider = databaseProvider;
    this.accountStorageProvider = accountStorageProvider;
  }

  @Override
  public final Object get() {
    AccountsRepository repository = accountsRepositoryProvider.get();
    AccountsCache cache = storageProvider.get();
    SyncScheduler scheduler = syncProvider.get();
    // announcerProvider.get() is never called here. The provider itself goes to i1.c.b.a, unlike
    // the other five dependencies, which are resolved immediately.
    i1.a announcer = i1.c.b.a(announcerProvider);
    AccountPreferences preferences = databaseProvider.get();
    EventReporter reporter = accountStorageProvider.get();
    AccountsCoordinator coordinator =
        new AccountsCoordinator(repository, cache, scheduler, announcer, preferences, reporter);
    inject.internal.Preconditions.checkNotNull(coordinator, "Cannot return null from a non-@Nullable @Provides method");
    return coordinator;
  }
}
