/*
 * Supplies the Application by asking the NetworkModule for its context's application context, cast
 * to Application. Each get() repeats that lookup rather than keeping the first result.
 */
package com.yandex.auth.wallet.di;

import android.app.Application;

import inject.internal.Factory;

public final class ApplicationFactory implements Factory<Application> {
  public final NetworkModule module;

  public ApplicationFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  private Application resolveApplication() {
    Application provided = module.getApplication();
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<Application> create(NetworkModule module) {
    return new ApplicationFactory(module);
  }

  /**
   * Static variant taking the module directly; it skips the null check.
   */
  public static Application provideApplication(NetworkModule instance) {
    return instance.getApplication();
  }

  @Override
  public Application get() {
    // getApplication casts context.getApplicationContext(), so a context whose application context
    // is not an Application throws ClassCastException before this check runs.
    Application provided = module.getApplication();
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
