/*
 * Builds an AccountsCoordinator for the dependency graph from six injected dependencies. Each
 * get() call takes the repository, cache, scheduler, preferences and event reporter from their
 * providers in a fixed order. It wraps the announcer provider in a Lazy instead of resolving it,
 * passes all six to the coordinator's constructor and returns the result as Object. Every call
 * builds a new coordinator, so any sharing across calls has to come from the providers themselves.
 */
package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.core.accounts.AccountsCoordinator;
import com.yandex.strannik.internal.core.accounts.AccountsRepository;
import com.yandex.strannik.internal.core.announcing.AccountsAnnouncer;
import com.yandex.strannik.internal.core.sync.SyncScheduler;
import com.yandex.strannik.internal.tokens.AccountPreferences;
import com.yandex.strannik.internal.tokens.AccountsCache;

public final class AccountsManagerFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<AccountsRepository> accountsRepositoryProvider;

  /**
   * Supplies the AccountsCache, which the coordinator receives as its second argument.
   */
  public final javax.inject.Provider<AccountsCache> storageProvider;

  public final javax.inject.Provider<SyncScheduler> syncProvider;

  public final javax.inject.Provider<AccountsAnnouncer> announcerProvider;

  /**
   * Despite its name, this provider supplies AccountPreferences, not a database.
   */
  public final javax.inject.Provider<AccountPreferences> databaseProvider;

  /**
   * Despite its name, this provider supplies the EventReporter, which is the coordinator's last
   * argument.
   */
  public final javax.inject.Provider<EventReporter> accountStorageProvider;

  public AccountsManagerFactory(
      EmptyModule module,
      javax.inject.Provider<AccountsRepository> accountsRepositoryProvider,
      javax.inject.Provider<AccountsCache> storageProvider,
      javax.inject.Provider<SyncScheduler> syncProvider,
      javax.inject.Provider<AccountsAnnouncer> announcerProvider,
      javax.inject.Provider<AccountPreferences> databaseProvider,
      javax.inject.Provider<EventReporter> accountStorageProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.storageProvider = storageProvider;
    this.syncProvider = syncProvider;
    this.announcerProvider = announcerProvider;
    this.databaseProvider = databaseProvider;
    this.accountStorageProvider = accountStorageProvider;
  }

  @Override
  public final Object get() {
    // Providers are called one after another; if one throws, the later ones are not called and no
    // coordinator is built.
    AccountsRepository repository = accountsRepositoryProvider.get();
    AccountsCache cache = storageProvider.get();
    SyncScheduler scheduler = syncProvider.get();
    // announcerProvider.get() is never called here. The provider itself goes to dagger.internal.DoubleCheck.a, unlike
    // the other five dependencies, which are resolved immediately.
    dagger.Lazy announcer = dagger.internal.DoubleCheck.lazy(announcerProvider);
    AccountPreferences preferences = databaseProvider.get();
    EventReporter reporter = accountStorageProvider.get();
    AccountsCoordinator coordinator =
        new AccountsCoordinator(repository, cache, scheduler, announcer, preferences, reporter);
    // Throws NullPointerException with this message if the value is null, which keeps the non-null
    // contract of the provides method.
    dagger.internal.Preconditions.checkNotNull(coordinator, "Cannot return null from a non-@Nullable @Provides method");
    return coordinator;
  }
}
